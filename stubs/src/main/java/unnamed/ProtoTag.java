// Stand-in for a library tag.
package unnamed;

public final class ProtoTag {
    public ProtoTag(int kind) {
    }
}
