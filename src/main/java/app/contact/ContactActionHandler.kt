/*
 * Handles a tap on a support contact option. The option name, lowercased, selects one action: open
 * the FAQ screen with the click value, call navigation's copyContacts, navigate to the store
 * locator, open the chat page through the UriHandler, or open the dialer with the contact's
 * number. A name that matches no branch does nothing beyond the tracker call.
 */
package app.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.session7.SupportViewModel
import app.helpsupport.videodetail.ListDetailItemResponse
import app.screens3.HelpAndSupportFAQsScreen
import app.screens3.StoreLocatorScreen
import app.helpsupport.StringActionHandler
import c1.k
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.UriHandler
import unnamed.ScreenArgumentMapper

class ContactActionHandler(
    val index: Int,
    val navigation: SupportViewModel,
    val context: Context,
    val contactInfo: ListDetailItemResponse,
    val eventLogger: UriHandler,
    val tracker: MutableIntState,
) : Function2<String, String, Unit> {
    override fun invoke(
        selectedIdentifier: String,
        click: String
    ) {
        // Runs before the when, so tracker.k receives index even when the option matches no
        // branch.
        tracker.k(index)
        when (selectedIdentifier.lowercase()) {
            "faq" -> {
                HelpAndSupportFAQsScreen.instance.route.open(
                    ScreenArgumentMapper(click, 13),
                    StringActionHandler(navigation, 3)
                )
            }

            "videotutorials" -> {
                navigation.copyContacts()
            }

            "locateus" -> {
                navigation.sessionLazy.value.navigate(StoreLocatorScreen.instance.destination.route(), null, false, "Store Locator Screen")
            }

            "livechat" -> {
                eventLogger.openUri("https://webchat01.support.example/webchat/?username=&msisdn=&email=&CT=&AT=&GUID=")
            }

            "callus" -> {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. A null dialerCode gives a bare "tel:" URI.
                val phoneNumber = contactInfo.dialerCode ?: ""
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:".plus(phoneNumber))
                context.startActivity(intent, null)
            }
        }
    }
}
