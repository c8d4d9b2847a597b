/*
 * Orders Strings by their index in ModifierCompanion.priorityOrder, earlier first; absent strings
 * get -1 and sort before every listed one, e.g. with ["a","b"], compare("b","a") = 1 - 0 = 1.
 */
package ads;

import java.util.Comparator;
import java.util.List;

import adsdk.ModifierCompanion;

public final class ListOrderComparator implements Comparator {
	public static final ListOrderComparator INSTANCE = new ListOrderComparator();

	@Override // java.util.Comparator
	public final int compare(Object left, Object right) {
		String type = (String) right;
		String type2 = (String) left;
		List<String> priorityList = ModifierCompanion.priorityOrder;
		return priorityList.indexOf(type2) - priorityList.indexOf(type);
	}
}
