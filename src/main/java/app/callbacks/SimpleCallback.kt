package app.callbacks

/**
 * A capture-less change callback in compiled form, written from its call (ComplaintsFormLambda kind 1, kind 11: the
 * saved card's primary switch). It is given nothing to change: the switch shows the card's flag as the card's holder
 * sets it (the call's own note).
 */
class SimpleCallback(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}
