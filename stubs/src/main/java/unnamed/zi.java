// Stand-in for a disk LRU cache editor.
package unnamed;

public final class zi {
}
