/*
 * Orders several unrelated response and model types. The kind chosen at construction decides which
 * type both arguments are cast to and which field is compared. Most kinds parse a numeric string
 * with IntParser.toIntOrNull, substitute a default when the string or the parse result is null,
 * and then delegate to Kotlin's compareValues. Some kinds read the second argument first and so
 * sort in descending order. Passing elements of the wrong type for the kind throws
 * ClassCastException.
 */
package app.home;

import app.analytics4.AnalyticsTracker;
import app.dto.transition.FrequentTransitionItemResponse;
import app.bottomnav.NavBottomMenuItemModel;
import app.recharge.SavedCardItemListResponse;
import data.dashboard.ChildMenuResponse;
import parsing.IntParser;
import app.reorder2.ReorderableItems;

import app.helpsupport.videodetail.ListDetailItemResponse;
import app.helpsupport.videodetail.VideoDetailItem;

import java.util.Comparator;
import java.util.HashMap;

import static kotlin.comparisons.ComparisonsKt.compareValues;

public final class SortComparator implements Comparator {
    /**
     * Chooses the branch in compare; any value without its own case, for example 8 or 23, uses the
     * default ordering by orderId.
     */
    public final int kind;

    public SortComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            // Descending by isPrimary, with missing values counted as 0: with o at "1" and o2 at
            // "0" the call is compareValues(0, 1), which is negative, so primary cards come first.
            case 0:
                Integer primaryValue = 0;
                final String isPrimary = ((SavedCardItemListResponse)o2).isPrimary();
                Integer firstPrimary;
                if (isPrimary == null || (firstPrimary = IntParser.toIntOrNull(isPrimary)) == null) {
                    firstPrimary = primaryValue;
                }
                final String isPrimary2 = ((SavedCardItemListResponse)o).isPrimary();
                if (isPrimary2 != null) {
                    final Integer parsedPrimary = IntParser.toIntOrNull(isPrimary2);
                    if (parsedPrimary != null) {
                        primaryValue = parsedPrimary;
                    }
                }
                return compareValues(firstPrimary, primaryValue);
            // Descending by savedWalletId, with a null string or a null parse result counted as 0.
            case 1:
                final String savedWalletId = ((SavedCardItemListResponse)o2).getSavedWalletId();
                int walletValue = 0;
                Integer firstWallet;
                if (savedWalletId != null) {
                    firstWallet = IntParser.toIntOrNull(savedWalletId);
                }
                else {
                    firstWallet = null;
                }
                if (firstWallet == null) {
                    firstWallet = walletValue;
                }
                final String savedWalletId2 = ((SavedCardItemListResponse)o).getSavedWalletId();
                if (savedWalletId2 != null) {
                    final Integer parsedWallet = IntParser.toIntOrNull(savedWalletId2);
                    if (parsedWallet != null) {
                        walletValue = parsedWallet;
                    }
                }
                return compareValues((int)firstWallet, walletValue);
            // Ascending by sortOrder; a missing value becomes -1, so such entries sort ahead of an
            // entry with order 0.
            case 2:
                final String displayOrder = ((ChildMenuResponse)o).getSortOrder();
                int orderValue = -1;
                final Integer noOrder = null;
                Integer firstOrder;
                if (displayOrder != null) {
                    firstOrder = IntParser.toIntOrNull(displayOrder);
                }
                else {
                    firstOrder = null;
                }
                if (firstOrder == null) {
                    firstOrder = orderValue;
                }
                final String displayOrder2 = ((ChildMenuResponse)o2).getSortOrder();
                Integer parsedOrder = noOrder;
                if (displayOrder2 != null) {
                    parsedOrder = IntParser.toIntOrNull(displayOrder2);
                }
                if (parsedOrder != null) {
                    orderValue = parsedOrder;
                }
                return compareValues((int)firstOrder, orderValue);
            // Descending by index, the reverse of case 4.
            case 3:
                return compareValues(((ReorderableItems)o2).getIndex(), ((ReorderableItems)o).getIndex());
            case 4:
                return compareValues(((ReorderableItems)o).getIndex(), ((ReorderableItems)o2).getIndex());
            // Ascending by sortOrder parsed with Integer.parseInt, which throws
            // NumberFormatException on a non-numeric string; a null sortOrder stays null, and
            // compareValues places null before any number.
            case 5:
                final String sortOrder = ((ChildMenuResponse)o).getSortOrder();
                Integer firstSort;
                if (sortOrder != null) {
                    firstSort = Integer.parseInt(sortOrder);
                }
                else {
                    firstSort = null;
                }
                final String sortOrder2 = ((ChildMenuResponse)o2).getSortOrder();
                Integer secondSort = null;
                if (sortOrder2 != null) {
                    secondSort = Integer.parseInt(sortOrder2);
                }
                return compareValues(firstSort, secondSort);
            // Ascending by sortOrder like case 5, but a parse that yields null keeps the null
            // instead of throwing, so those entries sort first.
            case 6:
                final String channelOrder = ((ChildMenuResponse)o).getSortOrder();
                final Integer noChannelOrder = null;
                Integer firstChannel;
                if (channelOrder != null) {
                    firstChannel = IntParser.toIntOrNull(channelOrder);
                }
                else {
                    firstChannel = null;
                }
                final String channelOrder2 = ((ChildMenuResponse)o2).getSortOrder();
                Integer secondChannel = noChannelOrder;
                if (channelOrder2 != null) {
                    secondChannel = IntParser.toIntOrNull(channelOrder2);
                }
                return compareValues(firstChannel, secondChannel);
            // Ascending by uniqueId. If reading it from either item throws, a getUniqueIdEvent
            // analytics event records the exception message, or "UniqueID" when the message is
            // null, and that item counts as 0.
            case 7:
                final String s = "UniqueID";
                // Starts at 0 so that a failed read of the second item leaves 0 without an
                // explicit reset.
                int secondUniqueId = 0;
                int uniqueId;
                try {
                    uniqueId = ((NavBottomMenuItemModel)o).getUniqueId();
                }
                catch (Exception ex) {
                    final AnalyticsTracker instance = AnalyticsTracker.instance;
                    String message;
                    if ((message = ex.getMessage()) == null) {
                        message = s;
                    }
                    final HashMap hashMap = new HashMap();
                    hashMap.put("error", message);
                    instance.trackEvent("getUniqueIdEvent", hashMap);
                    // Lets the comparison go on after the failure instead of the exception
                    // escaping from the sort.
                    uniqueId = 0;
                }
                final Integer firstUniqueId = uniqueId;
                try {
                    secondUniqueId = ((NavBottomMenuItemModel)o2).getUniqueId();
                }
                catch (Exception ex) {
                    final AnalyticsTracker instance2 = AnalyticsTracker.instance;
                    String message2;
                    if ((message2 = ex.getMessage()) == null) {
                        message2 = s;
                    }
                    final HashMap hashMap2 = new HashMap();
                    hashMap2.put("error", message2);
                    instance2.trackEvent("getUniqueIdEvent", hashMap2);
                }
                return compareValues(firstUniqueId, secondUniqueId);
            // Ascending by sortOrder (the help dashboard's entries, then its tutorials). A missing or
            // non-numeric value counts as 0.
            case 21:
                return compareValues(sortOrderOf(((ListDetailItemResponse)o).getSortOrder()), sortOrderOf(((ListDetailItemResponse)o2).getSortOrder()));
            case 22:
                return compareValues(sortOrderOf(((VideoDetailItem)o).getSortOrder()), sortOrderOf(((VideoDetailItem)o2).getSortOrder()));
            // Descending by orderId of FrequentTransitionItemResponse, with a null string or a
            // null parse result counted as 0.
            default:
                final String orderId = ((FrequentTransitionItemResponse)o2).getOrderId();
                int orderIdValue = 0;
                Integer firstOrderId;
                if (orderId != null) {
                    firstOrderId = IntParser.toIntOrNull(orderId);
                }
                else {
                    firstOrderId = null;
                }
                if (firstOrderId == null) {
                    firstOrderId = orderIdValue;
                }
                final String orderId2 = ((FrequentTransitionItemResponse)o).getOrderId();
                if (orderId2 != null) {
                    final Integer parsedOrderId = IntParser.toIntOrNull(orderId2);
                    if (parsedOrderId != null) {
                        orderIdValue = parsedOrderId;
                    }
                }
                return compareValues((int)firstOrderId, orderIdValue);
        }
    }

    /**
     * A null string is never handed to the parser; either a null string or a null parse result
     * yields 0.
     */
    private static int sortOrderOf(final String sortOrder) {
        final Integer value = sortOrder == null ? null : IntParser.toIntOrNull(sortOrder);
        return value == null ? 0 : value;
    }
}
