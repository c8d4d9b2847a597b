/*
 * Renders the saved payment methods screen. PaymentMethodsScreen builds a Scaffold whose content
 * is MethodTabs, and it hands one Koin-provided IxrorixAccountViewModel to both the bottom bar and
 * the tabs so they share state. MethodTabs looks up the tab model at the view model's
 * selectedItemIndex and passes that tab's identifier string to PaymentMethodContent, which picks
 * the list to draw. The wallet and credit card branches both read the view model's cardListFlow,
 * while the bank branch draws a fixed list. Taps and primary-checkbox changes go back to the view
 * model through callbacks.
 */
package app.payment.methods

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.billpay.ui.CreditDebitCardItemModel
import app.navigation.AppNavigator
import app.otp2.TranslationListItem
import app.payment.components.PaymentMethodsBottomBar
import app.payment.components.PaymentMethodsTopBar
import app.payment.dialogs.PaymentAccountDialogs
import app.payment.empty.NoSavedCardsView
import app.payment.messages.PaymentAccountMessages
import app.payment.wallet.NoSavedWalletsView
import app.payment4.PaymentModel
import app.recharge.SavedCardItemListResponse
import app.language.LocalizedLabels
import app.theme.ColorTokens.cardBorder as CardBorderColor
import app.theme.ColorTokens.screenBackground as ScreenBackgroundColor
import app.ui.card5.ItemCard
import spacing.VerticalSpacer as EmptySpace
import spacing.VerticalSpacer
import app.ui.dimens.scaledDp
import app.forms.clickableNoRipple
import app.util.CardFormatter
import com.telmetec.R
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import payment.response.PaymentCardResponse
import app.home.IxrorixAccountViewModel

/**
 * Draws one saved card with an icon, a title and a primary checkbox. When isPaymentOptionClicked
 * is true the checkbox is left out and the card is shorter (130 rather than 155 scaled dp).
 * Tapping the row calls onItemClick, and toggling the checkbox passes the new checked value to
 * onMarkAsPrimaryClick.
 */
@Composable
fun SavedMethodCard(
    id: Int?,
    translations: LocalizedLabels,
    items: PaymentCardResponse?,
    isPaymentOptionClicked: Boolean = false,
    onMarkAsPrimaryClick: (Boolean) -> Unit,
    onItemClick: () -> Unit
) {
    val cardHeight = if (isPaymentOptionClicked) scaledDp(130) else scaledDp(155)

    // Falls back to an empty title when items or its name is null. The same title is handed to
    // CardFormatter.cardIcon to choose the drawable.
    val itemTitle =  items?.name?.let {
        items.name
    } ?: ""


    var isSavedCard by remember {
        mutableStateOf(false)
    }

    // This is reassigned on every recomposition, so the remembered state always mirrors the latest
    // items.isPrimary. Only the exact string "1" counts as primary, and null items or any other
    // value give false.
    isSavedCard = items?.isPrimary == "1"

    // The list holds a single element, so the forEach below draws exactly one checkbox.
    val primaryStates = listOf(isSavedCard)
    val cardIcon = CardFormatter.cardIcon(itemTitle)

    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White, RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .height(cardHeight)
            .clickableNoRipple {},
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = scaledDp(10)),
        border = BorderStroke(0.3.dp, CardBorderColor)
    ) {
        // Only taps inside this padded row reach onItemClick, because the outer card's no-ripple
        // click handler has an empty body.
        Row(
            modifier = Modifier
                .padding(10.dp)
                .clickable { onItemClick() }
        ) {
            Image(painter = painterResource(cardIcon), contentDescription = null)
            Text(text=itemTitle)

        }
        if (!isPaymentOptionClicked) {
            primaryStates.forEach { isPrimary ->
                Checkbox(checked = isPrimary, onCheckedChange = onMarkAsPrimaryClick)
            }
        }
    }

}

/**
 * Builds three localized tab models and selects one by the view model's index. It composes the
 * dialog and message hosts and then places the chosen content as a single LazyColumn item, so
 * every row of that content is composed together rather than lazily per row.
 */
@Composable
fun MethodTabs(
    modifier: Modifier,
    paymentAccountViewModel: IxrorixAccountViewModel
) {
    // Position in this list is what selectedItemIndex refers to: 0 is the first entry and 2 is the
    // third. An index outside 0..2 would throw when the list is indexed below.
    val paymentCardItemsTab = listOf(
        PaymentModel(paymentAccountViewModel.localizer().get("COMMON_SCREEN_lbl_credit_card"), R.drawable.creditcard_active, identifier = "CreditCard", inActiveIcon = R.drawable.credit_card_inactive),
        PaymentModel(paymentAccountViewModel.localizer().get("COMMON_SCREEN_lbl_digital_wallet"), inActiveIcon = R.drawable.digital_wallet_inactive),
        PaymentModel(paymentAccountViewModel.localizer().get("COMMON_SCREEN_lbl_bank_account"), R.drawable.bank_account_active, identifier = "BankAccount", inActiveIcon = R.drawable.bank_account_inactive)
    )

    // Resolved lazily from Koin. These labels go to the dialogs, messages and content, while the
    // tab titles above come from the view model's localizer().
    val  localizer by inject<LocalizedLabels>(LocalizedLabels::class.java)

    // Reading intValue during composition means a change to the index recomposes this function
    // with a different tab identifier.
    val selectedItemIndex = paymentAccountViewModel.selectedItemIndex
    val contentViewClick = remember {
        mutableStateOf(false)
    }
    PaymentAccountDialogs(localizer, paymentAccountViewModel)
    PaymentAccountMessages(localizer, paymentAccountViewModel)
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = rememberLazyListState()
    )
    {
        item {
            PaymentMethodContent(
                contentViewIndex = paymentCardItemsTab[selectedItemIndex.intValue].identifier,
                translations = localizer,
                paymentAccountViewModel = paymentAccountViewModel,
                isShowIxrorix = { contentViewClick.value = it }
            )
        }
    }
}

/**
 * Entry composable. The navigator and labels are injected from Koin, and the view model comes from
 * koinViewModel, so it is scoped to the current ViewModel owner.
 */
@Composable
fun PaymentMethodsScreen() {
    val navigator by inject<AppNavigator>(AppNavigator::class.java)
    val translations by inject<LocalizedLabels>(LocalizedLabels::class.java)
    val paymentAccountViewModel = koinViewModel<IxrorixAccountViewModel>()

    // The Scaffold's inner padding is passed into MethodTabs so the content is laid out clear of
    // the top and bottom bars.
    Scaffold(
        topBar = { PaymentMethodsTopBar(navigator, translations) },
        bottomBar = { PaymentMethodsBottomBar(paymentAccountViewModel) },
        containerColor = ScreenBackgroundColor,
        content = { MethodTabs(Modifier.padding(it), paymentAccountViewModel) }
    )
}

/**
 * Chooses what to draw by comparing the identifier string exactly. An unrecognized identifier
 * draws nothing, and every handled branch reports false through isShowIxrorix.
 */
@Composable
fun PaymentMethodContent(
    contentViewIndex: String,
    translations: LocalizedLabels,
    paymentAccountViewModel: IxrorixAccountViewModel,
    isShowIxrorix: (Boolean) -> Unit
) {
    // The wallet and credit card branches both read this one flow.
    val savedCardListState: StateFlow<ArrayList<SavedCardItemListResponse>> =
        paymentAccountViewModel.cardListFlow

    when (contentViewIndex) {
        "DigitalWallet" -> {
             // Runs once when this branch enters the composition, not on each recomposition.
             LaunchedEffect(Unit) {
                 paymentAccountViewModel.loadData()
             }
            isShowIxrorix(false)

            // collectAsState starts from the flow's current value and recomposes this branch
            // whenever a new list is emitted.
            val savedCardList = savedCardListState.collectAsState().value

            // An empty list shows a 20-unit spacer followed by NoSavedWalletsView instead of rows.
            if (savedCardList.isNotEmpty()) {
                savedCardList.forEachIndexed { index, item ->
                    Column(modifier = Modifier.padding(horizontal = scaledDp(17))) {
                        EmptySpace(height = 10)
                        // The click handler passes both the item and its position to
                        // onWalletSelected.
                        TranslationListItem(
                            translations = translations,
                            items = item,
                            index = index,
                            onItemClick = { paymentAccountViewModel.onWalletSelected(item, index) }
                        )
                    }
                }
            } else {
                EmptySpace(height = 20)
                NoSavedWalletsView()
            }
        }

        "BankAccount" -> {
            isShowIxrorix(false)
            // Fixed bank entries shown in the bank account tab
             var   bankList = listOf(
                CreditDebitCardItemModel(R.drawable.hbl_logo, 4, "1"),
                CreditDebitCardItemModel(R.drawable.bank_alfalah_color_logo, 4, "0"),
                CreditDebitCardItemModel(R.drawable.hbl_logo, 0x44, null),
                CreditDebitCardItemModel(R.drawable.bank_alfalah_color_logo, 4, "0"),
            )
            // The bank entries are fixed in code and rebuilt on each recomposition. Each one is
            // wrapped in a horizontally padded column with a 10-unit spacer above it.
            bankList.forEach {
                Column(modifier = Modifier.padding(horizontal = scaledDp(17))) {
                    EmptySpace(height = 10)
                    ItemCard(
                        translations = translations,
                        items = it
                    )
                }
            }

        }

        "CreditCard" -> {

            isShowIxrorix(false)
            // Subscribes to the same flow as the wallet branch, so both tabs show the same data.
            val savedCardList: ArrayList<SavedCardItemListResponse> = savedCardListState.collectAsState().value
            if (savedCardList.isNotEmpty()) {
                savedCardList.forEachIndexed { index, cardItem ->
                    Column(modifier = Modifier.padding(horizontal = scaledDp(17))) {
                        EmptySpace(height = 10)
                        // Maps each response to a PaymentCardResponse. Null string fields become
                        // empty strings, except getName and the trailing walletId, which are
                        // passed as they are. The wallet msisdn goes through
                        // CardFormatter.formatCardNumber, and isPrimary goes through
                        // CryptoUtil.decryptGcm before SavedMethodCard compares it with "1". The
                        // checkbox handler sends the raw cardItem to markAsPrimary, and the row
                        // tap sends the whole list, the index and the item to selectCard.
                        SavedMethodCard(
                            id = index,
                            translations = translations,
                            items = PaymentCardResponse(
                                cardItem.savedWalletId ?: "",
                                CardFormatter.formatCardNumber(cardItem.getWalletMsisdn ?: ""),
                                app.crypto.CryptoUtil.decryptGcm(cardItem.isPrimary ?: ""),
                                cardItem.walletId ?: "",
                                cardItem.saveDate ?: "",
                                cardItem.token ?: "",
                                cardItem.getName,
                                cardItem.walletId
                            ),
                            onMarkAsPrimaryClick = { paymentAccountViewModel.markAsPrimary(cardItem) },
                            onItemClick = { paymentAccountViewModel.selectCard(savedCardList, index, cardItem) }
                        )
                    }
                }
            } else {
                // With no saved cards, a 20-unit spacer and NoSavedCardsView are shown; its click
                // handler does nothing.
                VerticalSpacer(20)
                NoSavedCardsView(
                    translations = translations,
                    onClick = {}
                )
            }
        }

        else -> {}
    }
}
