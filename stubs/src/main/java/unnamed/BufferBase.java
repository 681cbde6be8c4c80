// Stand-in for a growable buffer base.
package unnamed;

public abstract class BufferBase {
    public abstract Object copyOfContents();

    public abstract void ensureCapacity(int minimumCapacity);

    public abstract int getLength();
}
