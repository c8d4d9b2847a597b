/*
 * Sorts many unrelated item lists through one Comparator: the mode fixed at construction picks the
 * type both arguments are cast to and the key that is compared. Most modes hand their keys to
 * ScreenUtils.compareNullable, and the modes that pass b before a reverse its order. String keys
 * are parsed with toIntOrNull, so a missing or non-numeric key falls back to 0 or -1 depending on
 * the mode. Modes that cast to a non-null type need non-null arguments of that type, and a
 * mismatched argument throws.
 */
package app.billpay.ui

import ixsavex.response.IxsaVexItemResponse
import ixsavex.response.OfferInnerResponseItem
import android.view.View
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.codec3.CumulativeUsageResponse
import app.customize.CustomizeDashboardData
import app.dto.dashboard.GetWidgetListItemResponse
import app.helpsupport.videodetail.ListDetailItemResponse
import app.helpsupport.videodetail.VideoDetailItem
import app.options.OptionItem
import app.ranking.RankedItem
import app.recharge.SavedCardItemListResponse
import app.rewards.ui.ScreenUtils
import app.views.ViewCache
import androidx.core.view.ViewCompat
import dashboard.usage.ptcl.UsageTabsResponse
import data.dashboard.ChildMenuResponse
import data.dashboard.MenuItemResponse
import java.util.Comparator
import myob.response.SavedOffersItemResponse
import navigation.savable.UserProfileDetails
import payment.response.TransactionHistoryItemResponse

class SortComparator(private val mode: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        // The mode is checked on every call, so one instance always sorts by one rule.
        return when (mode) {
            // Compares the flags isPrimary == "1" with b first, so the primary versus non-primary
            // split is reversed from compareNullable's order.
            0 -> ScreenUtils.compareNullable((b as SavedCardItemListResponse).isPrimary == "1", (a as SavedCardItemListResponse).isPrimary == "1")
            1 -> ScreenUtils.compareNullable((a as OptionItem).label, (b as OptionItem).label)
            // A null item or a non-numeric sortOrder counts as 0, so "3" against "x" compares 3
            // with 0.
            2 -> ScreenUtils.compareNullable((a as UsageTabsResponse?)?.sortOrder?.toIntOrNull() ?: 0, (b as UsageTabsResponse?)?.sortOrder?.toIntOrNull() ?: 0)
            // Passes b first; modes 10 and 19 repeat this exact rule.
            3 -> ScreenUtils.compareNullable((b as CarousalItem).sortOrder?.toIntOrNull() ?: 0, (a as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            4 -> ScreenUtils.compareNullable((a as TransactionHistoryItemResponse?)?.sortId?.toIntOrNull() ?: 0, (b as TransactionHistoryItemResponse?)?.sortId?.toIntOrNull() ?: 0)
            5 -> ScreenUtils.compareNullable((a as CumulativeUsageResponse?)?.sortOrder?.toIntOrNull() ?: 0, (b as CumulativeUsageResponse?)?.sortOrder?.toIntOrNull() ?: 0)
            6 -> ScreenUtils.compareNullable((a as CustomizeDashboardData).index, (b as CustomizeDashboardData).index)
            7 -> ScreenUtils.compareNullable((a as UserProfileDetails).sortOrder, (b as UserProfileDetails).sortOrder)
            // Returns the raw difference of ranks: rank 2 against rank 5 returns -3, placing the
            // rank-2 item first.
            8 -> (a as RankedItem).rank - (b as RankedItem).rank
            // A missing or unparsable sortOrder becomes -1, which compares below any parsed key of
            // 0 or more.
            9 -> ScreenUtils.compareNullable((a as ChildMenuResponse).sortOrder?.toIntOrNull() ?: -1, (b as ChildMenuResponse).sortOrder?.toIntOrNull() ?: -1)
            10 -> ScreenUtils.compareNullable((b as CarousalItem).sortOrder?.toIntOrNull() ?: 0, (a as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            // Same rule as mode 16: b is passed first, and a missing or non-numeric sortOrder
            // becomes -1.
            11 -> ScreenUtils.compareNullable((b as OfferInnerResponseItem).sortOrder?.toIntOrNull() ?: -1, (a as OfferInnerResponseItem).sortOrder?.toIntOrNull() ?: -1)
            // Modes 12 and 13 compare sortOrder as stored, without parsing, and a null item yields
            // a null key.
            12 -> ScreenUtils.compareNullable((a as IxsaVexItemResponse?)?.sortOrder, (b as IxsaVexItemResponse?)?.sortOrder)
            13 -> ScreenUtils.compareNullable((a as IxsaVexItemResponse?)?.sortOrder, (b as IxsaVexItemResponse?)?.sortOrder)
            14 -> ScreenUtils.compareNullable((b as GetWidgetListItemResponse).sortOrder?.toIntOrNull() ?: 0, (a as GetWidgetListItemResponse).sortOrder?.toIntOrNull() ?: 0)
            15 -> ScreenUtils.compareNullable((a as MenuItemResponse).sortOrder?.toIntOrNull() ?: 0, (b as MenuItemResponse).sortOrder?.toIntOrNull() ?: 0)
            16 -> ScreenUtils.compareNullable((b as OfferInnerResponseItem).sortOrder?.toIntOrNull() ?: -1, (a as OfferInnerResponseItem).sortOrder?.toIntOrNull() ?: -1)
            // Unlike modes 12 and 13, this mode parses sortOrder and maps any failure to -1.
            17 -> ScreenUtils.compareNullable((a as IxsaVexItemResponse?)?.sortOrder?.toIntOrNull() ?: -1, (b as IxsaVexItemResponse?)?.sortOrder?.toIntOrNull() ?: -1)
            // A null item, null attributes or an unparsable attributes.sortOrder all give 0.
            18 -> ScreenUtils.compareNullable((a as OfferInnerResponseItem?)?.attributes?.sortOrder?.toIntOrNull() ?: 0, (b as OfferInnerResponseItem?)?.attributes?.sortOrder?.toIntOrNull() ?: 0)
            19 -> ScreenUtils.compareNullable((b as CarousalItem).sortOrder?.toIntOrNull() ?: 0, (a as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            // Returns the length difference: a 4-byte array against a 10-byte one returns -6.
            20 -> (a as ByteArray).size - (b as ByteArray).size
            21 -> ScreenUtils.compareNullable((a as ListDetailItemResponse?)?.sortOrder?.toIntOrNull() ?: 0, (b as ListDetailItemResponse?)?.sortOrder?.toIntOrNull() ?: 0)
            22 -> ScreenUtils.compareNullable((a as VideoDetailItem?)?.sortOrder?.toIntOrNull() ?: 0, (b as VideoDetailItem?)?.sortOrder?.toIntOrNull() ?: 0)
            23 -> {
                val viewA = a as View
                val viewB = b as View
                val views = ViewCache.views
                // ViewCompat.getZ gives elevation plus translationZ, so either property affects
                // the order.
                val elevationA = ViewCompat.getZ(viewA)
                val elevationB = ViewCompat.getZ(viewB)
                // Higher elevation sorts first
                if (elevationA > elevationB) -1 else if (elevationA < elevationB) 1 else 0
            }
            else -> ScreenUtils.compareNullable((b as SavedOffersItemResponse?)?.id?.toIntOrNull() ?: -1, (a as SavedOffersItemResponse?)?.id?.toIntOrNull() ?: -1)
        }
    }
}
