package inputfilters

/** The contact number field's filter of the typed text (updateContactForm, kind 12), written from its call: keeps the digits. */
class DigitFilter(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(typed: Any?): Any? = (typed as String).filter(Char::isDigit)
}
