package recycler

/** An item with a rank (ItemComparator kind 8 orders by it, lowest first); declared in no file. */
interface Ranked {
    val rank: Int
}
