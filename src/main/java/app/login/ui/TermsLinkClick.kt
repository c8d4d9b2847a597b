package app.login.ui

import app.contactinfo.ContactDetailsViewModel
import app.navhost.NavHostState
import app.screens3.PrivacyRoute
import androidx.compose.ui.text.AnnotatedString

/**
 * Tap on the terms text: a tap on the privacy-policy or terms label (their "PrivacyPolicy" /
 * "TermsConditions" annotations) opens that page in the privacy route, titled with the label.
 * Taps elsewhere do nothing.
 */
class TermsLinkClick(
    private val text: AnnotatedString,
    private val viewModel: ContactDetailsViewModel,
    private val privacyLabel: String,
    private val termsLabel: String
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        val tapped = text.getStringAnnotations(offset, offset).firstOrNull() ?: return
        val (title, identifier) = when (tapped.tag) {
            "PrivacyPolicy" -> privacyLabel to "privacy_policy"
            "TermsConditions" -> termsLabel to "terms_and_conditions"
            else -> return
        }
        PrivacyRoute.instance.destination.navigate({ it["titleSend"] = title; it["identifierSend"] = identifier; it }) { route ->
            NavHostState.navigate(viewModel.getNavigator(), route)
        }
    }
}
