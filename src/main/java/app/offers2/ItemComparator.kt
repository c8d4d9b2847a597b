/*
 * Implements one Comparator whose ordering is chosen by the kind number fixed at construction, so
 * a single class serves many different list sorts. Most kinds read a string field (rating, weight,
 * position, price, level, sortOrder, order or wallet id), parse it as a number and compare the two
 * results, with a null field or null parse result counting as zero. Several kinds are identical
 * apart from their number. Instances hold no state beyond kind, so one can be shared, as
 * LONG_ORDER is.
 */
package app.offers2

import parsing.IntParser
import app.rewards.ui.ScreenUtils
import ixsavex.response.IxsaVexItemResponse
import ixsavex.response.OfferInnerResponseItem
import ixsavex.response.ReceiptProductResponseListResponse
import ixsavex.response.ResourceResponseItem
import app.recharge.SavedCardItemListResponse
import app.helpsupport.videodetail.ListDetailItemResponse
import app.network.Sized
import app.reorder2.ReorderableItem
import data.dashboard.MenuItemResponse
import recycler.Ranked
import app.lifecycle2.Countable
import android.view.View

/**
 * Picks one ordering per kind (kind 9, RecyclerView's prefetch-task order that R8 merged in, is in
 * ItemComparatorLibraryMembers, left out). Each kind casts both arguments to a fixed type, so mixing types
 * throws a ClassCastException; kinds using non-null casts also throw on null.
 */
class ItemComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        // Any kind without a branch, such as 9, falls back to the elements' natural Comparable
        // ordering, which needs a to be Comparable.
        return when (kind) {
            // Kinds 0 and 1 parse rating or weight as floats, and missing attributes or a null
            // parse result count as 0f, so a rating of "4.5" against an absent rating compares
            // 4.5f with 0f.
            0 -> ScreenUtils.compareNullable((a as OfferInnerResponseItem?)?.attributes?.rating?.let { IntParser.parseFloatOrNull(it) } ?: 0f, (b as OfferInnerResponseItem?)?.attributes?.rating?.let { IntParser.parseFloatOrNull(it) } ?: 0f)
            1 -> ScreenUtils.compareNullable((a as OfferInnerResponseItem?)?.attributes?.weight?.let { IntParser.parseFloatOrNull(it) } ?: 0f, (b as OfferInnerResponseItem?)?.attributes?.weight?.let { IntParser.parseFloatOrNull(it) } ?: 0f)
            // Kinds 2 to 5 pass b before a, so they run opposite to kinds 0, 1 and 20; position is
            // parsed as an integer, price as a float.
            2 -> ScreenUtils.compareNullable((b as OfferInnerResponseItem?)?.attributes?.position?.let { IntParser.parseIntOrNull(it) } ?: 0, (a as OfferInnerResponseItem?)?.attributes?.position?.let { IntParser.parseIntOrNull(it) } ?: 0)
            3 -> ScreenUtils.compareNullable((b as OfferInnerResponseItem?)?.price?.let { IntParser.parseFloatOrNull(it) } ?: 0f, (a as OfferInnerResponseItem?)?.price?.let { IntParser.parseFloatOrNull(it) } ?: 0f)
            4 -> ScreenUtils.compareNullable((b as OfferInnerResponseItem?)?.attributes?.rating?.let { IntParser.parseFloatOrNull(it) } ?: 0f, (a as OfferInnerResponseItem?)?.attributes?.rating?.let { IntParser.parseFloatOrNull(it) } ?: 0f)
            5 -> ScreenUtils.compareNullable((b as OfferInnerResponseItem?)?.attributes?.weight?.let { IntParser.parseFloatOrNull(it) } ?: 0f, (a as OfferInnerResponseItem?)?.attributes?.weight?.let { IntParser.parseFloatOrNull(it) } ?: 0f)
            // Kinds 6 and 7 compare sortOrder as it stands, without parsing; ListUpdater sorts its
            // offers list with 6 and its bundle list with 7, so both lists come out in the same
            // order.
            6 -> ScreenUtils.compareNullable((a as IxsaVexItemResponse?)?.sortOrder, (b as IxsaVexItemResponse?)?.sortOrder)
            7 -> ScreenUtils.compareNullable((a as IxsaVexItemResponse?)?.sortOrder, (b as IxsaVexItemResponse?)?.sortOrder)
            // Returns the plain rank difference, for example rank 3 against rank 5 gives -2,
            // placing a first.
            8 -> (a as Ranked).rank - (b as Ranked).rank
            // Kinds 10, 11, 12, 19, 21 and 27 are the same sortOrder comparison on
            // ResourceResponseItem, parsed as integers with 0 for null.
            10 -> ScreenUtils.compareNullable((a as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0)
            11 -> ScreenUtils.compareNullable((a as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0)
            12 -> ScreenUtils.compareNullable((a as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0)
            // Wallet ids are compared with b first, so higher ids sort earlier; the casts here are
            // non-null.
            13 -> ScreenUtils.compareNullable((b as SavedCardItemListResponse).savedWalletId?.let { IntParser.parseIntOrNull(it) } ?: 0, (a as SavedCardItemListResponse).savedWalletId?.let { IntParser.parseIntOrNull(it) } ?: 0)
            // Compares whether isPrimary is exactly the string "1", again with b's flag passed
            // first.
            14 -> ScreenUtils.compareNullable((b as SavedCardItemListResponse).isPrimary == "1", (a as SavedCardItemListResponse).isPrimary == "1")
            // Orders views by their top coordinate; top 40 against top 10 gives 30, placing a
            // after b.
            15 -> (a as View).top - (b as View).top
            16 -> ScreenUtils.compareNullable((a as ReorderableItem).index, (b as ReorderableItem).index)
            17 -> ScreenUtils.compareNullable((a as MenuItemResponse).sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as MenuItemResponse).sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0)
            18 -> ScreenUtils.compareNullable((a as MenuItemResponse).sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as MenuItemResponse).sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0)
            19 -> ScreenUtils.compareNullable((a as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0)
            20 -> ScreenUtils.compareNullable((a as OfferInnerResponseItem?)?.attributes?.level?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as OfferInnerResponseItem?)?.attributes?.level?.let { IntParser.parseIntOrNull(it) } ?: 0)
            21 -> ScreenUtils.compareNullable((a as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0)
            22 -> ScreenUtils.compareNullable((a as ReceiptProductResponseListResponse?)?.order?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as ReceiptProductResponseListResponse?)?.order?.let { IntParser.parseIntOrNull(it) } ?: 0)
            23 -> (a as Long).compareTo(b as Long)
            24 -> ScreenUtils.compareNullable((a as ListDetailItemResponse?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as ListDetailItemResponse?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0)
            // The casts only check the type; the two constants are equal, so every matching pair
            // ties.
            25 -> {
                b as Sized
                a as Sized
                ScreenUtils.compareNullable(2, 2)
            }
            26 -> {
                b as Countable
                a as Countable
                ScreenUtils.compareNullable(0, 0)
            }
            27 -> ScreenUtils.compareNullable((a as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as ResourceResponseItem?)?.sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0)
            28 -> ScreenUtils.compareNullable((a as data.dashboard.ChildMenuResponse).sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0, (b as data.dashboard.ChildMenuResponse).sortOrder?.let { IntParser.parseIntOrNull(it) } ?: 0)
            else -> @Suppress("UNCHECKED_CAST") (a as Comparable<Any?>).compareTo(b)
        }
    }

    /**
     * LONG_ORDER is a shared kind-23 instance that orders non-null Long values ascending.
     */
    companion object {
        @JvmField
        val LONG_ORDER = ItemComparator(23)
    }
}
