/*
 * Adds a fixed offset to a source value and keeps the result as a float position between 0 and
 * count - 1. It falls back to 0 when the result is out of range.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModuloIndexProvider implements Function0 {
  public final int offset;
  public final Function0 source;
  public final int count;

  public ModuloIndexProvider(int offset, int count, Function0 source) {
    this.offset = offset;
    this.source = source;
    this.count = count;
  }

      @Override
      public final Object invoke() {
        float f = ((Number)this.source.invoke()).floatValue();
        float x = this.offset + f;
        float limit = this.count - 1;
        // Keep a position exactly on the last index just below it
        if (x == limit) {
          x = limit - 0.0001F;
        }
        int base = (int)x;
        // Example: offset 2, source 0.5 and count 5 give 2.5. An x of 4.5 gives base 4, and
        // because 5 > 4 the result is 0. A negative x such as -0.5 truncates to base 0 and returns
        // -0.5.
        if (base + 1 <= limit && base >= 0) {
          int safe = base;
          float frac = x % 1;
          return Float.valueOf(safe + frac);
        }
        return Float.valueOf(0.0F);
      }
}
