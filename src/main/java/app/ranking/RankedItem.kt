package app.ranking

/** Written from its one caller (app.billpay.ui.SortComparator kind 8, which orders items by rank): no file declares it. */
class RankedItem(val rank: Int)
