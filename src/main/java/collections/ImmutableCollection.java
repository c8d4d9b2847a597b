/*
 * Base for read-only collections. Every mutator is final and throws UnsupportedOperationException,
 * and subclasses supply size, contains and copyInto. toArray(T[]) copies a slice of a backing
 * array when a subclass exposes one together with its start and end indices. Otherwise it
 * allocates or reuses an array and lets copyInto fill it.
 */
package collections;

import app.input.PlatformBridge;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;

public abstract class ImmutableCollection<E>
    extends AbstractCollection<E>
    implements Serializable {

  @Override
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /**
   * The base version throws. Any subclass that returns a backing array must override this and
   * getStartIndex, because toArray copies exactly that range.
   */
  public int getEndIndex() {
    throw new UnsupportedOperationException();
  }

  public int getStartIndex() {
    throw new UnsupportedOperationException();
  }

  /** Array that directly holds the elements, or null when there is none. */
  public Object[] getBackingArray() {
    return null;
  }

  /**
   * Writes the elements into dst starting at index 0. toArray relies on this to fill the array it
   * prepared.
   */
  public abstract int copyInto(Object[] dst);

  @Override
  public abstract boolean contains(Object object);

  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Spliterator<E> spliterator() {
    return PlatformBridge.createSpliteratorFor(this);
  }

  public static final Object[] EMPTY_ARRAY = {};

  @Override
  public final Object[] toArray() {
    // For an empty collection, size 0 is not larger than length 0, so this returns the shared
    // EMPTY_ARRAY itself.
    return toArray(EMPTY_ARRAY);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final <T> T[] toArray(T[] dst) {
    int actualSize = size();
    int preLength = dst.length;

    T[] dest;
    // A too-small array takes the backing-array shortcut when one is available. The result has
    // dst's runtime type, so for size 3 and a String[0] it returns a new String[3].
    if (preLength < actualSize) {
      Object[] backingArray = getBackingArray();
      if (backingArray != null) {
        return (T[])
            Arrays.copyOfRange(
                backingArray, getStartIndex(), getEndIndex(), dst.getClass());
      }
      // Otherwise a zero-length template of dst's type is widened to actualSize. This gives a
      // null-filled array of the right type for copyInto.
      T[] dest0 = (preLength == 0 ? dst : Arrays.copyOf(dst, 0));
      dest = Arrays.copyOf(dest0, actualSize);
    } else {
      dest = dst;

      // When dst is longer, the slot just past the last element is set to null. For example, size
      // 3 into length 5 leaves elements at 0..2 and null at 3.
      if (preLength > actualSize) {
        dest[actualSize] = null;
      }
    }
    copyInto(dest);
    return dest;
  }
}
