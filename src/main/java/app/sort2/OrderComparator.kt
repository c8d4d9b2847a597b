/*
 * Compares two list elements by a key chosen by kind, first casting both to the element type that
 * kind expects. Most kinds parse a String sort field with toIntOrNull, fall back to 0 and pass
 * both keys to compareNullable. Some kinds put the second element's key first, which reverses the
 * result. A value of the wrong type throws ClassCastException, so kind must match the list being
 * sorted.
 */
package app.sort2

import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.catalog.Item
import ixsavex.response.IxsaVexItemResponse as Section
import data.dashboard.ChildMenuResponse as ChannelRequest
import app.codec3.CumulativeUsageResponse
import dashboard.usage.ptcl.UsageTabsResponse as HistoryItem
import app.login.scoreboard.ScoreBoardItemResponse
import app.recharge.SavedCardItemListResponse
import app.rewards.ui.compareNullable
import data.dashboard.ChildMenuResponse
import work.space.superapp.data.remote.dto.helpandsupport.faq.FAQListDetailsResponse as FaqListDetailsResponse
import videotutorials.VideoTutorialsItemResponse

// Sort orders for several lists; kind picks the key and the direction.
class OrderComparator(private val kind: Int) : Comparator<Any?> {
    /**
     * Any kind outside 0 to 28 uses the savedWalletId rule.
     */
    override fun compare(first: Any?, second: Any?) = when (kind) {
        // Null items and unparsable keys both count as 0: sortKey "7" against "x" compares 7 with
        // 0.
        0 -> ((first as Item?)?.attributes?.sortKey?.toIntOrNull() ?: 0)
            .compareNullable((second as Item?)?.attributes?.sortKey?.toIntOrNull() ?: 0)
        // The second element's key leads, so sortOrder "1" on first and "5" on second compares 5
        // with 1, the reverse of the kinds that put first first.
        1 -> ((second as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((first as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
        // A non-null cast, so a null element throws instead of counting as 0.
        2 -> ((first as ChildMenuResponse).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((second as ChildMenuResponse).sortOrder?.toIntOrNull() ?: 0)
        // toInt has no fallback, so non-numeric text throws NumberFormatException, while a null
        // sortOrder stays null for compareNullable.
        3 -> (first as ChildMenuResponse).sortOrder?.toInt()
            .compareNullable((second as ChildMenuResponse).sortOrder?.toInt())
        // sortOrder is compared as stored, with no parsing or fallback.
        4 -> (first as CumulativeUsageResponse).sortOrder
            .compareNullable((second as CumulativeUsageResponse).sortOrder)
        5 -> (first as CumulativeUsageResponse).sortOrder
            .compareNullable((second as CumulativeUsageResponse).sortOrder)
        // The element and its sortOrder may both be null, and a null key goes to compareNullable
        // as it is.
        6 -> (first as HistoryItem?)?.sortOrder
            .compareNullable((second as HistoryItem?)?.sortOrder)
        7 -> ((second as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((first as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
        8 -> ((second as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((first as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
        9 -> ((second as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((first as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
        // Orders by index parsed as an Int, with 0 when it is missing or not numeric.
        10 -> ((first as ScoreBoardItemResponse).index?.toIntOrNull() ?: 0)
            .compareNullable((second as ScoreBoardItemResponse).index?.toIntOrNull() ?: 0)
        11 -> (first as FaqListDetailsResponse?)?.sortOrder
            .compareNullable((second as FaqListDetailsResponse?)?.sortOrder)
        12 -> ((first as Section?)?.sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((second as Section?)?.sortOrder?.toIntOrNull() ?: 0)
        13 -> ((first as Section?)?.sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((second as Section?)?.sortOrder?.toIntOrNull() ?: 0)
        14 -> ((first as Section?)?.sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((second as Section?)?.sortOrder?.toIntOrNull() ?: 0)
        // Unlike kinds 0 and 21, a null Item throws here.
        15 -> ((first as Item).attributes?.sortKey?.toIntOrNull() ?: 0)
            .compareNullable((second as Item).attributes?.sortKey?.toIntOrNull() ?: 0)
        16 -> ((first as Section?)?.sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((second as Section?)?.sortOrder?.toIntOrNull() ?: 0)
        17 -> ((first as ChannelRequest).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((second as ChannelRequest).sortOrder?.toIntOrNull() ?: 0)
        18 -> ((first as ChannelRequest).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((second as ChannelRequest).sortOrder?.toIntOrNull() ?: 0)
        19 -> ((first as Section).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((second as Section).sortOrder?.toIntOrNull() ?: 0)
        20 -> ((second as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((first as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
        21 -> ((first as Item?)?.attributes?.sortKey?.toIntOrNull() ?: 0)
            .compareNullable((second as Item?)?.attributes?.sortKey?.toIntOrNull() ?: 0)
        22 -> ((second as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((first as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
        // The second card's id leads: "12" on first and "3" on second compares 3 with 12.
        23 -> ((second as SavedCardItemListResponse).savedWalletId?.toIntOrNull() ?: 0)
            .compareNullable((first as SavedCardItemListResponse).savedWalletId?.toIntOrNull() ?: 0)
        // Keys are Booleans, true only where isPrimary is exactly "1", with the second card's flag
        // first.
        24 -> ((second as SavedCardItemListResponse).isPrimary == "1")
            .compareNullable((first as SavedCardItemListResponse).isPrimary == "1")
        25 -> ((first as VideoTutorialsItemResponse).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((second as VideoTutorialsItemResponse).sortOrder?.toIntOrNull() ?: 0)
        26 -> ((second as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((first as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
        27 -> ((second as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((first as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
        // Same reversed carousel rule as kinds 1, 7, 8, 9, 20, 22, 26 and 27.
        28 -> ((second as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
            .compareNullable((first as CarousalItem).sortOrder?.toIntOrNull() ?: 0)
        else -> ((second as SavedCardItemListResponse).savedWalletId?.toIntOrNull() ?: 0)
            .compareNullable((first as SavedCardItemListResponse).savedWalletId?.toIntOrNull() ?: 0)
    }
}
