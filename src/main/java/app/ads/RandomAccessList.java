/*
 * A KeyedListView that adds the RandomAccess marker, passing all four constructor arguments
 * straight to the superclass.
 */
package app.ads;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends KeyedListView implements RandomAccess {
    public RandomAccessList(GroupedMap track, Object parent, List list, KeyedListView child) {
        super(track, parent, list, child);
    }
}
