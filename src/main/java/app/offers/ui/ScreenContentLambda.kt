package app.offers.ui

/** What a payment screen reports back to the view that opened it: an event with its value, or a dismissal (false). */
fun interface ScreenContentLambda {
    fun onEvent(show: Boolean, event: String, value: String)
}
