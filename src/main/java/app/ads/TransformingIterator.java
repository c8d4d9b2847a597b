/*
 * Wraps an iterator and passes each element through transform; hasNext and remove go straight to
 * the delegate.
 */
package app.ads;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
  public final Iterator delegate;

  public TransformingIterator(Iterator delegate) {
    // Forces a NullPointerException for a null delegate.
    delegate.getClass();
    this.delegate = delegate;
  }

  public abstract Object transform(Object value);

  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  public final Object next() {
    return this.transform(this.delegate.next());
  }

  public final void remove() {
    this.delegate.remove();
  }
}
