/*
 * Draws the second step of a bill payment: a step indicator, the bill details, a row of payment
 * methods, a card section with the amount and biller, and the input fields for the chosen method.
 * The amount, biller name and payment option flows of the bill payment view model are read as
 * Compose state, so a change to any of them redraws the screen. Picking a method calls
 * selectPaymentOption, and editing a field calls onFieldChanged, both on the same view model.
 */
package app.payment.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.account.ui.ScreenLambda
import app.billpayment.BillPaymentViewModel
import app.config2.AppUtils
import app.language.LocalizedLabels
import app.recharge.ui.PreviewPaymentMethodsSection
import app.payment4.PaymentModel
import app.screens.BillDetailsSection
import app.screens.renderConnectionScreen
import app.stepper.StepIndicator
import app.stepper.StepPosition
import app.theme.ColorTokens
import app.ui.loading.ProgressDots
import com.telmetec.R

@Composable
fun renderPaymentMethods(modifier: Modifier) {
    val viewModel = ScreenLambda.lazyInject(BillPaymentViewModel::class.java)
    var amountText = viewModel.value.amount.collectAsState().value
    val activeCombo = viewModel.value.billerName.collectAsState().value
    val localizedLabels = ScreenLambda.lazyInject(LocalizedLabels::class.java)
    val activePayWray = viewModel.value.paymentOption.collectAsState().value
    // For scratch cards, the card section shows the bill account number in place of the amount.
    if (activePayWray == "ScratchCard") {
        amountText = viewModel.value.billAccountNumber.collectAsState().value
    }
    Column(modifier = modifier.fillMaxSize()) {
        StepIndicator(StepPosition.SECOND)
        ProgressDots.VerticalSpacer(height = 20)
        BillDetailsSection(viewModel.value)
        ProgressDots.VerticalSpacer(height = 20)
        // The method list is rebuilt on every recomposition and holds three or four entries in
        // this order: credit card, scratch card when allowed, digital wallet, bank account. Key
        // strings such as "ScratchCard" given here are the same values compared against the
        // payment option above.
        val cards = ArrayList<PaymentModel>()
        val labels = ScreenLambda.lazyInject(LocalizedLabels::class.java)
        val i = R.drawable.creditcard_active
        val lang = labels.value.getLabel("COMMON_SCREEN_lbl_credit_card")
        cards.add(
            PaymentModel(lang,
                i,
                "CreditCard",
                R.drawable.credit_card_inactive))
        // Scratch cards are only offered to numbers starting with "03".
        if (AppUtils.startsWith(viewModel.value.session.mobileNumberFlow.value, "03", false)) {
            cards.add(PaymentModel(
                labels.value.getLabel("COMMON_SCREEN_lbl_scratch_card_number"),
                R.drawable.scratchcard_active,
                "ScratchCard",
                R.drawable.scratchcard_inactive))
        }
        // This entry uses a different PaymentModel constructor, taking a label, a single drawable
        // and the number 2 instead of a key string and a second icon.
        cards.add(
            PaymentModel(
                labels.value.getLabel("COMMON_SCREEN_lbl_digital_wallet"),
                R.drawable.digital_wallet_inactive,
                2))
        cards.add(
            PaymentModel(
                labels.value.getLabel("COMMON_SCREEN_lbl_bank_account"),
                R.drawable.bank_account_active,
                "BankAccount",
                R.drawable.bank_account_inactive))
        val normalizedCombo =
            if (activePayWray == "CreditCard") "CreditCard" else activePayWray
        // The section gets the current option and a callback that passes each chosen option to
        // selectPaymentOption.
        PreviewPaymentMethodsSection(
            cards,
            normalizedCombo,
            { viewModel.value.selectPaymentOption(it) },
            0f,
            false
        )
        ProgressDots.HeightSpacer(20)
        Surface(color = ColorTokens.CardBackground) {
            renderCardSection(amountText,
                activeCombo,
                viewModel)
        }
        ProgressDots.HeightSpacer(5)
        val resources: LocalizedLabels = localizedLabels.value
        val viewModelHolder: BillPaymentViewModel = viewModel.value
        // The fields shown depend on the current option, and each edit is sent to onFieldChanged
        // with the field and its new input.
        renderConnectionScreen(activePayWray,
            resources,
            viewModelHolder,
            { field, input -> viewModel.value.onFieldChanged(field, input) })
        ProgressDots.VerticalSpacer(height = 17)
    }
}
