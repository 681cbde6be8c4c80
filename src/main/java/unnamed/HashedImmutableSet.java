/*
 * Immutable set that holds its elements twice: in elements for copying and listing, and in the
 * open-addressed hashTable for contains. Only the first elementCount slots of elements are used,
 * and the hash code is supplied to the constructor rather than computed here.
 */
package unnamed;

import java.util.Iterator;

/** A {@link BaseImmutableSet} that contains a collection of object type elements. */
public final class HashedImmutableSet extends BaseImmutableSet {
  public static final Object[] EMPTY_ELEMENTS = {};

  /**
   * Shared empty instance; its zero-length table makes contains return false without probing.
   */
  public static final HashedImmutableSet EMPTY_SET =
      new HashedImmutableSet(
          0,
          0,
          0,
          EMPTY_ELEMENTS,
          EMPTY_ELEMENTS);

  public final transient Object[] elements;
  public final transient int hashCodeValue;
  public final transient Object[] hashTable;
  /**
   * Mask applied to each probe index. With a power-of-two table it is the length minus one, for
   * example 7 for 8 slots.
   */
  public final transient int tableMask;
  public final transient int elementCount;

  public HashedImmutableSet(
      int hashCodeValue, int tableMask, int elementCount, Object[] elements, Object[] hashTable) {
    this.elements = elements;
    this.hashCodeValue = hashCodeValue;
    this.hashTable = hashTable;
    this.tableMask = tableMask;
    this.elementCount = elementCount;
  }

  @Override
  public final int copyIntoArray(Object[] destination)
  {
    Object[] arrayOfObject = elements;
    int count = elementCount;
    // destination must have at least elementCount slots from index 0, and the number copied is
    // returned.
    System.arraycopy(arrayOfObject, 0, destination, 0, count);
    return count;
  }

  @Override
  public final int getElementCount()
  {
    return elementCount;
  }

  @Override
  public final int internalOffset()
  {
    return 0;
  }

  @Override
  public final boolean contains(Object obj)
  {
    // A null argument is never contained.
    if (obj != null)
    {
      Object[] tableRef = hashTable;
      if (tableRef.length != 0)
      {
        // Open addressing with linear probing.
        int index = HashSpreader.spread(obj.hashCode());
        while (true)
        {
          index &= tableMask;
          Object candidate = tableRef[index];
          // An empty slot ends the search, so the table must keep at least one null slot, or a
          // missing element would probe forever.
          if (candidate == null)
            return false;
          if (candidate.equals(obj))
            return true;
          // Probing wraps: with mask 7, index 7 becomes 8 here and then 0 at the top of the loop.
          index++;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    return hashCodeValue;
  }

  @Override
  public final Iterator iterator() {
    return listView().listIterator(0);
  }

  @Override
  public final Object[] internalArray()
  {
    return elements;
  }

  @Override
  public final int size() {
    return elementCount;
  }

  @Override
  public final BaseImmutableList asList()
  {
    Object[] array = elements;
    int len = elementCount;
    return BaseImmutableList.fromArray(array, len);
  }
}
