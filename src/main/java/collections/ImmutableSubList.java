/*
 * Presents a window of length elements, starting at offset, within a parent list, and maps every
 * index onto the parent. Its start and end indices add the parent's start, so toArray can copy
 * straight from the parent's backing array.
 */
package collections;

public final class ImmutableSubList<E> extends ImmutableListBase<E> {
  public final transient int length;
  public final transient int offset;
  public final ImmutableListBase parent;

  public ImmutableSubList(ImmutableListBase parent, int offset, int length) {
    this.parent = parent;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final E get(int index) {
    Preconditions.checkElementIndex(index, length);
    return (E) parent.get(index + offset);
  }

  @Override
  public final int getEndIndex() {
    // With parent start 0, offset 2 and length 3, this returns 5, so the slice covers parent slots
    // 2 to 4.
    return parent.getStartIndex() + offset + length;
  }

  @Override
  public final int getStartIndex() {
    return parent.getStartIndex() + offset;
  }

  @Override
  public final Object[] getBackingArray() {
    return parent.getBackingArray();
  }

  @Override
  public final ImmutableListBase<E> subList(int fromIndex, int toIndex) {
    Preconditions.checkFromToIndex(fromIndex, toIndex, length);
    int base = offset;
    // Slicing a slice re-slices the parent with shifted bounds, so windows do not nest. For
    // example, offset 2 and subList(1, 2) becomes parent.subList(3, 4).
    return parent.subList(fromIndex + base, toIndex + base);
  }

  @Override
  public final int size() {
    return length;
  }
}
