package filters

/** The e-mail field's filter of the typed text (UpdateEmailScreen, kind 7), written from its call: drops spaces. */
class InputFilters(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(typed: Any?): Any? = (typed as String).filterNot(Char::isWhitespace)
}
