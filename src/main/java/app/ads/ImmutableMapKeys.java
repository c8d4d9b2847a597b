/*
 * Multimap view over a SharedMap with a fixed entry count: values come from a ValuesView, the
 * backing map is returned directly, and building an entry set always throws.
 */
package app.ads;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public class ImmutableMapKeys extends BaseMultimap implements Serializable {
  /**
   * Transient, so default serialization skips this field and backingMap.
   */
  public final transient int entryCount;
  public final transient SharedMap backingMap;
  public transient KeySetView keySetCache;

  public ImmutableMapKeys(SharedMap backingMap, int entryCount) {
    super(0);
    this.backingMap = backingMap;
    this.entryCount = entryCount;
    Object[] emptyArray = SharedMaps.EMPTY_ARRAY;
  }

  @Override
  public final Collection createValues() {
    return new ValuesView(this);
  }

  @Override
  public Map getBackingMap() {
    return this.backingMap;
  }

  @Override
  public final Map createEntrySet() {
    throw new AssertionError("should never be called");
  }

  @Override
  public final boolean containsKey(Object key) {
    // A null key returns false without consulting the superclass.
    return key != null && super.containsKey(key);
  }
}
