/*
 * Iterates over a ByteInput by index, from 0 up to the size read when the iterator was built,
 * returning one byte per call and advancing position.
 */
package unnamed;

public final class ByteSourceIterator extends AbstractByteIterator {
    public final int size;
    public int position;
    public final ByteInput source;

    public ByteSourceIterator(ByteInput source) {
        super(8);
        this.source = source;
        this.position = 0;
        // Size is read once here, so a later change in the source's size is not seen.
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int current = this.position;
        if(current < this.size) {
            this.position = current + 1;
            return this.source.byteAt(current);
        } else {
            // Past the end, position stays put and Errors.noSuchElement is called; the 0 is
            // returned only if that call comes back.
            Errors.noSuchElement();
            return 0;
        }
    }
}
