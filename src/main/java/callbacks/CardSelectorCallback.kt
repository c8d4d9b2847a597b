package callbacks

/**
 * The click of a top-bar card in the customize list (MenuCardContent kind 0, contentCard's onClick), written from that
 * one call (no file holds it): the call hands it neither the card nor any state, so a tap changes nothing there.
 */
class CardSelectorCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
