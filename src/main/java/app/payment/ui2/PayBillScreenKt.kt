/*
 * Builds the first step of the bill payment flow in Compose, where the user types or picks a phone
 * number, sees matching saved favourites, and gets an amount summary card. PayBillRoute and
 * PayBillScaffold each set up a Scaffold with the app bar and call initialize on the bill payment
 * view model before drawing. PayBillContent and PayBillTopBar fetch their own view model through
 * ComposeScreens.lazyInject rather than taking it as a parameter. Typed text, favourite taps and
 * picked contacts all go through validateMobileInput, and the field, border and error text redraw
 * from the view model's state flows.
 */
package app.payment.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import android.text.TextUtils
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.billpayment.BillPaymentViewModel
import app.contacts.ContactPicker
import app.dimens.scaledDp
import app.favourites.FavouritesList
import app.helpsupport.ui.AnalyticsScreenLogger
import app.helpsupport.ui.ContactsCleanupTask
import app.language.LocalizedLabels as LabelTranslationManager
import app.model.orders.ManageFavouriteListItemResponse
import app.navhost.NavHostState
import app.screens.common.CommonScreenEffects
import app.screens2.ComposeScreens
import spacing.Gap
import app.stepper.PayBillStepper
import app.stepper.ProgressStep
import app.theme.ColorTokens
import components.AppText
import components.AppTextField
import app.forms.ValidationPatterns
import com.telmetec.R
import org.koin.androidx.compose.koinViewModel

/**
 * Used as the Scaffold bottomBar in PayBillScaffold, so there the amount summary card sits below
 * the content.
 */
private val contentLambda: @Composable () -> Unit = {
    PayBillTopBar()
}

/**
 * Content slot for PayBillRoute; it applies the Scaffold's inner padding so the form is not drawn
 * under the app bar or submit bar.
 */
private val contentLambdaPreview: @Composable (PaddingValues) -> Unit = { padding ->
    PayBillContent(Modifier.padding(padding))
}

/**
 * Collects amount, bill account number and selected payment option as Compose state, so the card
 * recomposes whenever any of them changes. It passes them, with the view model, context and
 * labels, to PayBillAmountSummary inside a flat, square-cornered elevated card.
 */
@Composable
fun PayBillTopBar() {
    val viewModel = ComposeScreens.lazyInject(BillPaymentViewModel::class.java)
    val context = LocalContext.current
    val amount = viewModel.value.amount.collectAsState().value
    val billAccountNumber = viewModel.value.billAccountNumber.collectAsState().value
    val labels = ComposeScreens.lazyInject(LabelTranslationManager::class.java)
    val paymentOption = viewModel.value.selectedPaymentOption.collectAsState().value
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.elevatedCardColors(containerColor = ColorTokens.surface),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = scaledDp(5)),
    ) {
        PayBillAmountSummary(paymentOption, viewModel.value, context, labels.value, amount, billAccountNumber)
    }
}

/**
 * Screen variant that also collects the CVV loading flag for PayBillAmountContent and shows the
 * amount summary card as its bottom bar.
 */
@Composable
fun PayBillScaffold() {
    val labelTranslationManager = ComposeScreens.lazyInject(LabelTranslationManager::class.java)
    val navHostState = ComposeScreens.lazyInject(NavHostState::class.java)
    val viewModel = ComposeScreens.lazyInject(BillPaymentViewModel::class.java)
    val isCvvLoading = viewModel.value.isCvvLoading.collectAsState().value
    // This sits in the composable body, so it runs on every recomposition of PayBillScaffold, for
    // example each time isCvvLoading changes, not only the first time.
    viewModel.value.initialize()
    val context = LocalContext.current
    // Keyed on Unit, so the screen view is logged once each time this composable enters
    // composition, not on recompositions.
    LaunchedEffect(Unit) {
        AnalyticsScreenLogger().run()
    }
    CommonScreenEffects()

    Scaffold(
        topBar = {
            PayBillAppBar(navHostState.value, labelTranslationManager.value)
        },
        bottomBar = contentLambda,
        content = { padding ->
            PayBillAmountContent(padding, viewModel.value, context, isCvvLoading, labelTranslationManager.value)
        },
    )
}

/**
 * Gets the view model from Koin, scoped to the current ViewModelStoreOwner. The submit bar
 * receives that instance directly, while the content slot, through PayBillContent, fetches its own
 * through ComposeScreens.lazyInject.
 */
@Composable
fun PayBillRoute() {
    val navHostState = ComposeScreens.lazyInject(NavHostState::class.java)
    val viewModel = koinViewModel<BillPaymentViewModel>()
    val labelTranslationManager = ComposeScreens.lazyInject(LabelTranslationManager::class.java)
    // As in PayBillScaffold, this runs on each recomposition.
    viewModel.initialize()
    val containerColor = ColorTokens.surface
    Scaffold(
        topBar = {
            PayBillAppBar(navHostState.value, labelTranslationManager.value)
        },
        bottomBar = {
            PayBillSubmitBar(viewModel, labelTranslationManager.value)
        },
        containerColor = containerColor,
        content = contentLambdaPreview,
    )
}

/**
 * Phone number form with a label row, the number field and contact button, and the filtered
 * favourites list; ContactPicker is added after the inner column while its flag is set.
 */
@Composable
fun PayBillContent(modifier: Modifier) {
    val viewModel = ComposeScreens.lazyInject(BillPaymentViewModel::class.java)
    // Keyed on a constant, so the favourites refresh starts once when the form enters composition
    // and is cancelled if the form leaves before it finishes.
    LaunchedEffect(true) {
        ContactsCleanupTask(viewModel).run()
    }
    // A null list from the store counts as no favourites, so the filter loop below produces an
    // empty list.
    val favouritesList = viewModel.value.cardListStore.value.items.collectAsState().value ?: emptyList()
    val labelTranslationManager = ComposeScreens.lazyInject(LabelTranslationManager::class.java)
    // Remembered only across recompositions, so the picker starts closed again if the form leaves
    // composition and comes back.
    val showContactPicker = remember { mutableStateOf(false) }
    // Border turns green once the entered number is accepted
    val isNumberValid = !viewModel.value.mobileNumberErrorState.collectAsState().value && viewModel.value.mobileNumberState.collectAsState().value.isNotEmpty()
    // Both conditions must hold. An error flag or an empty mobileNumberState keeps the neutral
    // outline, even while the field shows text from the separate mobileNumber flow.
    val borderColor = if (isNumberValid) Color.Green else ColorTokens.outline

    Column(modifier = modifier.fillMaxWidth()) {
        // Marks this screen as the first step of the pay bill progress indicator.
        PayBillStepper(ProgressStep.FIRST)
        Column(modifier = Modifier.fillMaxWidth()) {
            Gap(height = 20)
            Row(modifier = Modifier.fillMaxWidth()) {
                AppText(
                    text = labelTranslationManager.value.getLabel("COMMON_SCREEN_lbl_phone_no"),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(start = scaledDp(17)),
                )
                Gap(width = 2)
                // Secondary hint in the outline colour, shown beside the main phone label.
                AppText(
                    text = labelTranslationManager.value.getLabel("PAY_BILL_SCREEN_lbl_phone_number_on_paid"),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(end = scaledDp(17)),
                    color = ColorTokens.outline,
                    textAlign = TextAlign.Start,
                )
            }
            Gap(height = 10)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = scaledDp(17), end = scaledDp(17)),
                verticalAlignment = Alignment.Top,
            ) {
                // The field takes 0.8 of the row weight, and the contact square beside it keeps a
                // fixed 44 scaled size. The keyboard action calls validateMobileNumber rather than
                // validateMobileInput, and the testTag gives UI tests a stable handle on this
                // field.
                AppTextField(
                    modifier = Modifier.fillMaxWidth().weight(0.8f).border(1.dp, borderColor, RoundedCornerShape(10.dp)).testTag("payBillNumber"),
                    placeholder = labelTranslationManager.value.getLabel("COMMON_SCREEN_lbl_all_number_place_holder"),
                    value = viewModel.value.mobileNumber.collectAsState().value,
                    keyboardType = KeyboardType.Phone,
                    isError = viewModel.value.mobileNumberErrorState.collectAsState().value,
                    errorText = viewModel.value.mobileNumberErrorMessage.collectAsState().value,
                    // Text that is not all digits is ignored.
                    onValueChange = { if (TextUtils.isDigitsOnly(it)) viewModel.value.validateMobileInput(it) },
                    onImeAction = { viewModel.value.validateMobileNumber() },
                    onFocusChanged = { },
                    pattern = ValidationPatterns.localPhonePattern,
                )
                Gap(width = 13)
                // A click anywhere in the square opens the contact picker by setting the
                // remembered flag, and the Button role tells accessibility services that it acts
                // as a button.
                Box(
                    modifier = Modifier
                        .border(BorderStroke(1.dp, ColorTokens.outline), RoundedCornerShape(10.dp))
                        .clickable { showContactPicker.value = true }
                        .clip(RoundedCornerShape(10.dp))
                        .background(ColorTokens.surface, RoundedCornerShape(10.dp))
                        .height(scaledDp(44))
                        .width(scaledDp(44))
                        .semantics { role = Role.Button },
                ) {
                    // The content description is a fixed string, not a translated label.
                    Image(
                        painter = painterResource(R.drawable.contact_item),
                        contentDescription = "CONTACT_SELECTION",
                        modifier = Modifier.size(scaledDp(21)).align(Alignment.Center),
                    )
                }
            }
            Gap(height = 15)
            // Only postpaid numbers and PTCL lines can have a bill paid
            val finalFavoritesList = mutableListOf<ManageFavouriteListItemResponse>()
            // Keeps an entry when its subscriber type contains "postpaid" in any case, or its
            // network matches the given string ignoring case. A "Postpaid" subscriber on any
            // network is kept, while a "prepaid" one is kept only on that network. A null
            // subscriberType makes the first test false instead of throwing. The list is rebuilt
            // on every recomposition.
            for (favourite in favouritesList) {
                if (favourite.subscriberType?.contains("postpaid", true) == true ||
                    favourite.network.equals("PTCL", true)
                ) finalFavoritesList.add(favourite)
            }
            // A tapped favourite's msisdn goes through the same validation as typed input, and a
            // missing msisdn is passed as an empty string.
            FavouritesList(
                modifier = Modifier.padding(start = scaledDp(17)),
                listOfData = finalFavoritesList,
                onItemClicked = { item -> viewModel.value.validateMobileInput(item.msisdn ?: "") },
            )
        }
        // The picker is drawn only while the flag is set. Its callback clears the flag first, so
        // the picker leaves composition on the next recomposition whatever the validation does.
        if (showContactPicker.value) {
            // For example, a picked "+12 34-56" reaches validateMobileInput as "123456".
            ContactPicker { contact ->
                showContactPicker.value = false
                // Spaces, dashes and plus signs are stripped from the picked number.
                viewModel.value.validateMobileInput(contact.replace(" ", "").replace("-", "").replace("+", ""))
            }
        }
    }
}
