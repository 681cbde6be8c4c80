package unnamed;

import java.util.Objects;

/**
 * A read-only view of length entries over a shared array; the constructor stores the array itself,
 * so later writes to it show through.
 */
public final class ImmutableArrayList extends ImmutableListBase {
   public final transient Object[] elements;
   public final transient int offset;
   public final transient int length;

   public ImmutableArrayList(Object[] elements, int offset, int length) {
      this.elements = elements;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object get(int index) {
      IndexChecks.checkElementIndex(index, this.length);
      // Entries are interleaved in the backing array, so every second slot from the offset belongs to this view.
      int position = index * 2 + this.offset;
      Object element = this.elements[position];
      // A null slot inside the view throws instead of being returned.
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
