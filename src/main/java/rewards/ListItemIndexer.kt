/*
 * Serves as the content-type function for LazyListScope.items and is called with an item index.
 * Each branch only reads list[index], which throws IndexOutOfBoundsException for an index outside
 * 0 until list.size. The kind does not change the result.
 */
package rewards

/** Content-type lookup for lazy items: reads the item at the index and reports no content type. */
class ListItemIndexer(
    private val kind: Int,
    private val list: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> list[index]
            1 -> list[index]
            2 -> list[index]
            3 -> list[index]
            4 -> list[index]
            5 -> list[index]
            6 -> list[index]
            7 -> list[index]
            8 -> list[index]
            9 -> list[index]
            10 -> list[index]
            11 -> list[index]
            12 -> list[index]
            13 -> list[index]
            14 -> list[index]
            15 -> list[index]
            16 -> list[index]
            17 -> list[index]
            18 -> list[index]
            19 -> list[index]
            20 -> list[index]
            21 -> list[index]
            22 -> list[index]
            23 -> list[index]
            24 -> list[index]
            25 -> list[index]
            26 -> list[index]
            27 -> list[index]
            28 -> list[index]
            else -> list[index]
        }
        // Because every index yields null, all items share one content type, so Compose may reuse
        // any row's composition for any other row.
        return null
    }
}
