/*
 * HeadersBuilder subclass that passes capacity upward and answers self() with this same instance.
 */
package app.ads2;

import builders.HeadersBuilder;

public final class SelfReturningBase extends HeadersBuilder {
  public SelfReturningBase(int capacity) {
    super(capacity);
  }

  @Override
  public final HeadersBuilder self() {
    return this;
  }
}
