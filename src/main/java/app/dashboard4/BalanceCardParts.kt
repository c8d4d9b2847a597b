package app.dashboard4

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.home.HomeViewModel2
import app.language.LocalizedLabels
import app.theme.ColorTokens
import di.lazyInject
import ir.kaaveh.sdpcompose.sdp
import kotlin.jvm.internal.Ref

// Written from their one caller, the first commit's balance card (app/dashboard4/LoyaltyScreen.kt: PaymentViewModelCard
// and LoyaltyRewardsCard); no file declares them.

/**
 * The card's balance row: the built first-commit row [BalanceCardContent], whose seven arguments these are (the
 * refresh button before the amount in the second language, the low-balance flag, the view model, the stored u_advance
 * flag that lets a logged-out refresh through, the whole and decimal parts of the amount, the context).
 */
@Composable
fun BalanceAmount(
    isSecondName: Boolean,
    isLowBalance: Boolean,
    viewModel: HomeViewModel2,
    visibleText: String,
    balance: String,
    balanceDecimal: String,
    connection: Lazy<Context>,
) {
    Box(Modifier.testTag("balance").semantics(mergeDescendants = true) {}) {
        BalanceCardContent(
            isSecondName,
            isLowBalance,
            viewModel,
            visibleText,
            Ref.ObjectRef<String>().apply { element = balance },
            Ref.ObjectRef<String>().apply { element = balanceDecimal },
            connection,
        )(currentComposer, 0)
    }
}

/** Under the amount, before its unit: the low-balance mark while the card finds the balance under its limit. */
@Composable
fun BalanceUnitInfo(unit: String, viewModel: HomeViewModel2) {
    val labels: LocalizedLabels by lazyInject<LocalizedLabels>()
    if (viewModel.lowBalanceState.collectAsState().value) {
        Text(
            labels.getLabel("COMMON_SCREEN_lbl_low_balance_title"),
            Modifier.testTag("lowBalance"),
            style = MaterialTheme.typography.bodySmall,
            color = Color.White,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The recharge button's text. */
@Composable
fun RechargeButtonContent(translation: LocalizedLabels) {
    Text(translation.getLabel("DASHBOARD_SCREEN_btn_recharge"), style = MaterialTheme.typography.bodyMedium, maxLines = 1)
}

/**
 * The low-balance card under the balance (LoyaltyRewardsCard): the balance is not enough, with the button that offers
 * the u_advance (opens its confirm dialog, `DueDateSection`); the second language's text may take two lines.
 */
@Composable
fun LowBalanceCardContent(labels: Lazy<LocalizedLabels>, viewModel: HomeViewModel2, isUrdu: Boolean) {
    Row(
        Modifier.fillMaxSize().padding(horizontal = 12.sdp).testTag("lowBalanceCard"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                labels.value.getLabel("COMMON_SCREEN_lbl_you_dont_have_sufficient_balance_get_uadvance"),
                style = MaterialTheme.typography.bodySmall,
                color = ColorTokens.ButtonTextColor,
                maxLines = if (isUrdu) 2 else 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        TextButton(onClick = { viewModel.onAction(true) }, modifier = Modifier.testTag("getUAdvance")) {
            Text(labels.value.getLabel("COMMON_SCREEN_btn_get_uAdvance"), color = ColorTokens.ButtonTextColor)
        }
    }
}
