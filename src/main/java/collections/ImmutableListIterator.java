/*
 * Read-only bidirectional iterator over an ImmutableListBase. The cursor sits between elements and
 * runs from 0 to the size captured at construction. next reads at the cursor and then advances;
 * previous steps back and then reads. add and set always throw.
 */
package collections;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator<E> extends IteratorBase<E>
    implements ListIterator<E> {

  @Override
  public final void add(E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return cursor < size;
  }

  @Override
  public final boolean hasPrevious() {
    return cursor > 0;
  }

  @Override
  public final E next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // With size 2 and cursor 0, next returns element 0 and leaves the cursor at 1. previous then
    // returns element 0 again and restores the cursor to 0.
    return getElement(cursor++);
  }

  @Override
  public final int nextIndex() {
    return cursor;
  }

  @Override
  public final E previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return getElement(--cursor);
  }

  @Override
  public final int previousIndex() {
    return cursor - 1;
  }

  @Override
  public final void set(E element) {
    throw new UnsupportedOperationException();
  }

  public final int size;
  public int cursor;
  public final ImmutableListBase<E> list;

  public ImmutableListIterator(ImmutableListBase<E> list, int index) {
    int size = list.size();
    // An index equal to size is allowed and starts the iterator at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(
          Preconditions.checkPositionIndex(index, size, "index"));
    }
    this.size = size;
    this.cursor = index;
    this.list = list;
  }

  public final E getElement(int i) {
    return list.get(i);
  }
}
