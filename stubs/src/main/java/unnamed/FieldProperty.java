// Stand-in for a library field property.
package unnamed;

public final class FieldProperty {
}
