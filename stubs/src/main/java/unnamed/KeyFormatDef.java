// Stand-in for Tink key format definition.
package unnamed;

public final class KeyFormatDef {
}
