package callbacks

/**
 * A click that only takes the tap (app/family/PreferredActionSheet.kt: `EmptyCallback(24)` on the sheet's content so
 * taps on it do not reach the tap-outside click, `EmptyCallback(23)` on the loader overlay). No file declares it.
 */
class EmptyCallback(private val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}
