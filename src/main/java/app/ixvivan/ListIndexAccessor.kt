/*
 * Converts its argument to an Int index and looks it up in items. Every kind, including unlisted
 * ones, performs the same lookup, and invoke then returns null.
 */
package app.ixvivan

public final class ListIndexAccessor(
    @JvmField val kind: Int,
    @JvmField val items: List<Any?>
) : Function1<Any?, Any?> {
    public override fun invoke(o: Any?): Any? {
        // o must be a Number. An index outside items throws IndexOutOfBoundsException; for
        // example, 3 on a three-element list.
        var value = (o as Number).toInt()
        when (kind) {
            0 -> items.get(value)
            1 -> items.get(value)
            2 -> items.get(value)
            3 -> items.get(value)
            4 -> items.get(value)
            5 -> items.get(value)
            6 -> items.get(value)
            7 -> items.get(value)
            8 -> items.get(value)
            9 -> items.get(value)
            10 -> items.get(value)
            11 -> items.get(value)
            12 -> items.get(value)
            13 -> items.get(value)
            14 -> items.get(value)
            15 -> items.get(value)
            16 -> items.get(value)
            17 -> items.get(value)
            18 -> items.get(value)
            19 -> items.get(value)
            20 -> items.get(value)
            21 -> items.get(value)
            22 -> items.get(value)
            23 -> items.get(value)
            24 -> items.get(value)
            25 -> items.get(value)
            26 -> items.get(value)
            27 -> items.get(value)
            28 -> items.get(value)
            else -> items.get(value)
        }
        return null
    }
}
