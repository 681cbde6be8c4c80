// Stand-in for emoji2 MetadataList.
package unnamed;

public final class MetadataView {
    public Object buffer;
    public int tableStart;
    public int vtable;
    public int vtableSize;
}
