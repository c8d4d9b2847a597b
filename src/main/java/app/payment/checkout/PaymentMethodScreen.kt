/*
 * Renders the payment method screen and the body of each payment method tab. showWalletScreen
 * builds the list of methods, hands it to a LazyColumn through LazyListBuilder, and then shows
 * three modal sheets and the add-card confirmation. showPaymentContent draws one tab's body,
 * picked by its string key. Both functions read BillPaymentViewModel flows as Compose state, so a
 * new emission recomposes them. User actions go through WalletClickLambda instances, whose integer
 * tag picks the handler.
 */
package app.payment.checkout

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.addcard.showAddCardConfirmation
import app.family.actions.PopupDispatchLambda
import app.billpay.ui.BillPaymentViewModel
import app.flow3.ModalSheets
import app.language.LocalizedLabels
import app.payment.model.PaymentMethodItem
import app.home.ui.LazyListBuilder
import app.screens2.ComposeScreens
import app.theme.AppTheme
import app.theme.ThemeState
import app.ui.payment.PaymentSelectors
import app.ui.profile.SemanticsLambda
import app.ui.util.UiHelpers
import app.util4.AppHelpers
import com.telmetec.R
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.koinViewModel

/**
 * Content of one payment method tab, chosen by [contentViewIndex].
 * Callbacks are [WalletClickLambda]/[WalletActionLambda] instances selected by index.
 */
@Composable
fun showPaymentContent(
    contentViewIndex: String,
    translations: LocalizedLabels,
    viewModel: BillPaymentViewModel,
    onCardSelection: Function2<Any?, Any?, Unit>,
    isBalanceEnabled: Boolean,
) {
    val context: Context = LocalContext.current
    // Any key other than the four listed renders nothing.
    when (contentViewIndex) {
        "UseBalance" -> {
            if (isBalanceEnabled) {
                viewModel.isLoadingFlow.collectAsState().value
            }
        }

        "DigitalWallet" -> {
            // Keyed on Unit, this effect runs once each time this branch enters composition.
            // WalletLoadCoroutine starts a load only if billsFlow is empty at that moment, so
            // coming back to the tab with bills already loaded does nothing.
            LaunchedEffect(Unit, remember(viewModel) { WalletLoadCoroutine(viewModel) })
            val value = viewModel.sortedBillsFlow.collectAsState().value
            // Keying remember on viewModel keeps the same callback instance across recompositions.
            val function = remember(viewModel) { PopupDispatchLambda(viewModel, 2) }
            // The click callback is tag 1, which calls processPaymentAndNotify(context, false).
            UiHelpers.renderSaveCardList(
                languageModels = translations,
                cardList = value,
                objectRef = function,
                isFromHomeTile = false,
                titleKey = translations.getLabel("RECHARGE_SCREEN_lbl_linked_wallets"),
                selectedCard = viewModel.selectedBillIndex,
                navController2 = remember(viewModel, context) { WalletClickLambda(viewModel, context, 1) },
            )
        }

        "BankAccount" -> {
            // Without keys, this instance is created once for as long as the branch stays
            // composed.
            val onBillTypeSelected = remember { SemanticsLambda(3) }
            // The list is always empty here, and the title is a fixed string, not a translated
            // label.
            AppHelpers.PaymentItemsScreen(
                languageModels = translations,
                paymentItemList = emptyList(),
                onBillTypeSelected = onBillTypeSelected,
                titleKey = "Linked Wallet",
            )
        }

        "CreditCard" -> {
            // Tag 0 sets isPostpaid to true before calling startPayment(context).
            val function0 = remember(viewModel, context) { WalletClickLambda(viewModel, context, 0) }
            PaymentSelectors.PaymentMethodSelector(
                onPaymentMethodSelect = onCardSelection,
                onPrepaidClick = function0,
                isDropdownExpanded = true,
            )
        }

        else -> {
        }
    }
}

/**
 * Payment method screen: the method list, its sheets and the add-card confirmation.
 */
@Composable
fun showWalletScreen(
    modifier: Modifier,
    isBalanceEnabled: Boolean,
) {
    val viewModel = koinViewModel<BillPaymentViewModel>()
    val value = viewModel.walletEnabledState.collectAsState().value
    val context: Context = LocalContext.current
    // Runs once when the screen enters composition. It refreshes the dashboard and stores the
    // balance details in balanceState through tag 4. It then loads saved cards and may switch the
    // payment method to "DigitalWallet", depending on the service of billDetailsSource.
    LaunchedEffect(true, remember(viewModel) { WalletInitCoroutine(viewModel) })
    val savedCards = viewModel.savedCardsStore.value.cardsFlow.collectAsState().value
    // A null card list becomes an empty list, so LazyListBuilder always gets a list.
    val paymentItemList = savedCards ?: emptyList()
    val translations = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    // The reference lets the theme check below swap the list before the same holder is passed to
    // LazyListBuilder.
    val paymentMethods = Ref.ObjectRef<List<PaymentMethodItem>>()
    paymentMethods.element = listOf(
        PaymentMethodItem(
            viewModel.getLocalization().getLabel("COMMON_SCREEN_lbl_use_balance"),
            R.drawable.balance_active,
            "UseBalance",
            R.drawable.use_balance_inactive
        ),
        PaymentMethodItem(
            viewModel.getLocalization().getLabel("COMMON_SCREEN_lbl_credit_card"),
            R.drawable.creditcard_active,
            "CreditCard",
            R.drawable.credit_card_inactive
        ),
        PaymentMethodItem(
            viewModel.getLocalization().getLabel("COMMON_SCREEN_lbl_digital_wallet"),
            R.drawable.digital_wallet_inactive,
            2
        ),
        PaymentMethodItem(
            viewModel.getLocalization().getLabel("COMMON_SCREEN_lbl_bank_account"),
            R.drawable.bank_account_active,
            "BankAccount",
            R.drawable.bank_account_inactive
        )
    )
    // Themes other than BridavexTheme do not offer the balance method
    if (ThemeState.currentTheme.collectAsState().value != AppTheme.BridavexTheme) {
        // The four-item list built above is discarded in this case. The three remaining methods
        // keep their order. Because currentTheme is collected here, a theme change recomposes the
        // screen and rebuilds the list.
        paymentMethods.element = listOf(
            PaymentMethodItem(
                viewModel.getLocalization().getLabel("COMMON_SCREEN_lbl_credit_card"),
                R.drawable.creditcard_active,
                "CreditCard",
                R.drawable.credit_card_inactive
            ),
            PaymentMethodItem(
                viewModel.getLocalization().getLabel("COMMON_SCREEN_lbl_digital_wallet"),
                R.drawable.digital_wallet_inactive,
                2
            ),
            PaymentMethodItem(
                viewModel.getLocalization().getLabel("COMMON_SCREEN_lbl_bank_account"),
                R.drawable.bank_account_active,
                "BankAccount",
                R.drawable.bank_account_inactive
            )
        )
    }
    // The current paymentMethodState is passed first to LazyListBuilder, along with the method
    // list, the saved cards and the translations.
    val value5 = viewModel.paymentMethodState.collectAsState().value
    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState(),
        content = LazyListBuilder(
            value5,
            paymentMethods,
            viewModel,
            isBalanceEnabled,
            paymentItemList,
            translations
        )
    )
    ModalSheets.showTertiarySheet(translations.value, viewModel)
    ModalSheets.showPrimarySheet(translations.value, viewModel)
    // Tag 2 only calls startPayment(context).
    val onStart = remember(viewModel, context) { WalletClickLambda(viewModel, context, 2) }
    // Tag 3 calls startPayment, sets isCardSelectedState to false, then calls processPayment.
    val onCardCleared = remember(viewModel, context) { WalletClickLambda(viewModel, context, 3) }
    // Tag 4 follows the same steps as tag 3 but sets isCardSelectedState to true.
    val onCardSelected = remember(viewModel, context) { WalletClickLambda(viewModel, context, 4) }
    // walletEnabledState is passed first, along with the three callbacks above.
    showAddCardConfirmation(
        value,
        onStart,
        onCardCleared,
        onCardSelected
    )
    ModalSheets.showSecondarySheet(translations.value, viewModel)
}
