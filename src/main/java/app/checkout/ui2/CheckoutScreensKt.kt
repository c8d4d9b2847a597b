/*
 * Builds the checkout details form as a lazy column. It resolves LocalizedLabels through Koin and
 * reads four placeholder labels. It takes the validation state and the landline connect request
 * from the view model. It switches payment on once, then passes all of it to validationFields,
 * which emits the list's items. The request fields and the validation fields are unpacked here so
 * that validationFields receives each one separately.
 */
package app.checkout.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import checkoutmodel.ConnectionCheckoutData
import checkoutstatus.CheckoutStatusDialogs
import components.AppText
import app.language.LocalizedLabels
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import paymentdialog.PaymentLoadingDialog
import spacing.AppSpacer
import theme.DefaultTextColor
import theme.DividerColor
import app.sync.CheckoutViewModel
import z0.k

@Composable
fun CheckoutForm(
    modifier: Modifier = Modifier,
    viewModel: CheckoutViewModel
) {
    // inject returns a Kotlin Lazy, so LocalizedLabels is resolved from Koin only on the first
    // value access below; the Lazy itself is also passed on to validationFields.
    val labels = inject<LocalizedLabels>(LocalizedLabels::class.java)

    val subTitle = labels.value.getLabel("RECHARGE_SCREEN_lbl_number_place_holder")
    val emailHint = labels.value.getLabel("SHOP_CONNECTION_SCREEN_txt_email_placeholder")
    val cnicHint = labels.value.getLabel("SHOP_CONNECTION_SCREEN_txt_cnic_placeholder")
    val nameHint = labels.value.getLabel("CHECKOUT_SCREEN_txt_enter_your_name")

    // Read as a plain value, unlike the request on the next line.
    val state = viewModel.validationState.value
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission recomposes this form with the latest request.
    val checkoutRequest = viewModel.landlineConnectDataState.collectAsStateWithLifecycle().value
    val role = checkoutRequest.role
    val currentNumber = checkoutRequest.currentNumber
    val connectionId = checkoutRequest.connectionId
    val divisionId = checkoutRequest.divisionId

    val ownerData = state.ownerData
    val savedform = state.savedForm
    val isAllDetails = state.isAllDetails

    // The Unit key runs this once each time CheckoutForm enters composition, not on recomposition;
    // leaving and coming back enables payment again.
    LaunchedEffect(Unit) {
        viewModel.setPaymentEnabled(true)
    }

    LazyColumn(modifier = modifier) {

        // Runs inside the LazyColumn's item block with fifteen positional arguments, so their
        // order must match the parameter order of validationFields.
        validationFields(
            ownerData,
            role,
            viewModel,
            checkoutRequest,
            state,
            nameHint,
            labels,
            savedform,
            currentNumber,
            subTitle,
            connectionId,
            emailHint,
            divisionId,
            isAllDetails,
            cnicHint
        )

    }

}
