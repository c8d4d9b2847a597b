package nb0

/** R8's class `a_2` (written from its caller, MiscUtils.showVasItem): a tap that hands [item] to [onClick], if any. */
@Suppress("UNCHECKED_CAST")
class ItemClick(private val onClick: Function1<*, *>?, private val item: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (onClick as ((Any?) -> Any?)?)?.invoke(item)
    }
}
