package app.delivery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import components.AppText

/**
 * The customer's card of the checkout's order summary (app/actions5 renderOrderSummary), declared in no file: written
 * from that call (the values it passes, each on a line when given). app/ixvivan PaymentScreenLambda kind 9
 * (renderContactCard) has the same parameter types but reads a shipping name and a city where this call passes the
 * delivery charges and the CNIC, so it is not taken for this card.
 */
@Composable
fun DeliveryInformationCard(
    name: String,
    phone: String,
    deliveryCharges: String,
    viewModel: CheckoutViewModel,
    labels: Lazy<LocalizedLabels>,
    address: String,
    cnic: String
) = Column(Modifier.padding(AppHelpers.scaledDp(15))) {
    AppText(labels.value.getLabel("CHECKOUT_SCREEN_lbl_contact_detail"), MaterialTheme.typography.headlineSmall)
    listOf(name, phone, cnic, address).filter { it.isNotEmpty() }.forEach { AppText(it, MaterialTheme.typography.bodyMedium) }
}
