// Stand-in for androidx SimpleArrayMap.
package unnamed;

public final class ArrayMapSource {
}
