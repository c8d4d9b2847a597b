/*
 * Receives a string and acts by kind: kind 0 passes it to analytics.navigate. Any other kind
 * stores it as both the custom offer text and the query, or restores the default label.
 */
package app.calvivo.screen

import kotlinx.coroutines.flow.update

class ValueUpdater(private val kind: Int, private val owner: OfferViewModel) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> owner.analytics.navigate(p1 as String)
            else -> {
                val s = p1 as String
                val st = owner.customOfferText
                // A non-empty string not starting with a space goes into both states. Either "" or
                // " 5GB" brings back the MYOB_SCREEN_text_custom_offer label and leaves queryState
                // unchanged.
                if (s.length > 0 && (!s.startsWith("") || !s.startsWith(" "))) {
                    st.update { s }
                    owner.queryState.update { s }
                } else {
                    st.update { owner.strings.getLabel("MYOB_SCREEN_text_custom_offer") }
                }
            }
        }
    }
}
