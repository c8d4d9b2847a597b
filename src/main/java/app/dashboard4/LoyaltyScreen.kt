/*
 * Builds the Compose dashboard balance card and the smaller low-balance card shown beneath it.
 * PaymentViewModelCard reads HomeViewModel2 flows and AppSession. When the network is Bridavex it
 * takes usage data from userState, and for any other network it takes it from error. It splits the
 * balance for display, writes the low-balance result back into the view model, and lays out the
 * title, amount, loyalty row and Recharge button over a remote background image. Below that,
 * LoyaltyRewardsCard appears only when uAdvance is visible, the balance is low and
 * showLowBalanceCard is set. DueDateSection follows after the card.
 */
package app.dashboard4

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.dashboard.header.CardHeader
import work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.RemainingUsagePtclResponse
import app.home.HomeViewModel2
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.screens3.PaymentController
import work.space.superapp.data.remote.dto.dashboard.response.usage.bridavex.RemainingUsageBridavexResponse
import app.remote2.AppSession
import app.theme.CardBackgrounds
import app.theme.ColorTokens
import app.uadvance.DueDateSection
import app.uadvance.FeatureToggles
import components.AppButton as CommonButton
import components.AppText as CommonText
import app.ui.components.RegisterPaymentReceiver
import app.forms.clickableNoRipple
import ir.kaaveh.sdpcompose.sdp
import images.rememberUrlPainter
import work.space.superapp.theme.Spacer as Space
import androidx.compose.runtime.State
import com.telmetec.R
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * Compact card that fills the width, with a rounded primary-colored surface. Its content comes
 * from LowBalanceCardContent, which receives the labels, the view model and the language flag.
 */
@Composable
fun LoyaltyRewardsCard(viewModel: HomeViewModel2) {
    // Koin's inject returns a Lazy, and it is passed on unresolved, so the labels are only looked
    // up where LowBalanceCardContent reads them.
    val labelsState = KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    val isUrdu = LanguageManager.isSecondLanguage()
    // The card is 80.sdp tall in the second language and 72.sdp otherwise. The white background
    // comes before padding in the modifier chain, so it spans the full width while the rounded
    // card is inset 17.sdp on each side.
    Card(
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.PrimaryColor),
        shape = RoundedCornerShape(10.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .height(if (isUrdu) 80.sdp else 72.sdp)
            .padding(horizontal = 17.sdp),
    ) {
        LowBalanceCardContent(labelsState, viewModel, isUrdu)
    }
}

/**
 * newTemPValue is used only by CardHeader, and translation supplies the loyalty labels and the
 * Recharge button content.
 */
@Composable
fun PaymentViewModelCard(newTemPValue: State<*>, translation: LocalizedLabels) {
    val viewModel: HomeViewModel2 = koinViewModel()
    // The controller is held as a Lazy and resolved only inside the loyalty-row and Recharge click
    // handlers.
    val telemetryPlayer = KoinJavaComponent.inject<PaymentController>(PaymentController::class.java)
    // plan is true only when the subscriber type equals "prepaid", ignoring case, and it is passed
    // to openRecharge.
    val plan = AppSession.getSubscriberType().lowercase() == "prepaid"
    val bridavexUsage = viewModel.userState.collectAsState().value
    // Low balance is computed only when the loaded usage belongs to the secondary MSISDN. Amounts
    // are compared as numbers, and unparsable or missing values count as 0.0, so balance "45.5"
    // against uAdvanceThresholdLimit "50" gives true.
    val isLowBalance = if (bridavexUsage?.msisdn == AppSession.secondaryMsisdn) {
        val response = bridavexUsage as RemainingUsageBridavexResponse
        val balance = response.balanceDetailsEntity?.balance?.toDoubleOrNull() ?: 0.0
        balance < (response.uAdvanceThresholdLimit?.toDoubleOrNull() ?: 0.0)
    } else {
        false
    }
    // This is written on every composition, so lowBalanceState always mirrors the latest
    // comparison made here.
    viewModel.lowBalanceState.value = isLowBalance
    // The stored flag is per primary/secondary MSISDN pair and falls back to "true" when it is
    // missing or blank. Later checks use toBoolean, so only "true" in any case counts as enabled.
    val visibleText =
        "uAdvanceStateValue-${AppSession.primaryMsisdn}-${AppSession.secondaryMsisdn}".let { key ->
            viewModel.sessionService.value.getLocalString(key, "true")
                .let { value -> if (value.isBlank()) "true" else value }
        }
    val isSecondName = LanguageManager.isSecondLanguage()
    // The Context is injected lazily and handed to BalanceAmount without being resolved here.
    val connection = KoinJavaComponent.inject<Context>(Context::class.java)
    // Title, message and background URL fall back to "" when their flows hold null, and the
    // background URL feeds rememberUrlPainter.
    val targetStateValue = viewModel.cardTitle.collectAsState().value ?: ""
    val message = viewModel.cardMessage.collectAsState().value ?: ""
    val targetState = viewModel.cardBackground.collectAsState().value ?: ""
    // May be null, and then rowTitle falls back to the loyalty rewards label for dealers.
    val usageList = viewModel.loyaltyPoints.collectAsState().value
    // The match on "Bridavex" ignores case. Bridavex reads the dealer flag from userState and any
    // other network reads it from error. parseBoolean gives false for null or anything but "true"
    // in any case.
    val isUserReloadAllow = if (AppSession.getNetwork().lowercase() == "Bridavex".lowercase()) {
        val remainingUsageBridavexResponse =
            viewModel.userState.collectAsState().value as RemainingUsageBridavexResponse?
        java.lang.Boolean.parseBoolean(remainingUsageBridavexResponse?.isLoyaltyPoints)
    } else {
        val remainingUsagePtclResponse1 =
            viewModel.error.collectAsState().value as RemainingUsagePtclResponse?
        java.lang.Boolean.parseBoolean(remainingUsagePtclResponse1?.isLoyaltyPoints)
    }
    // A cancelled payment refreshes using the usage snapshot captured in this composition. Failed
    // and dismissed results do nothing.
    RegisterPaymentReceiver(
        cancelled = { viewModel.onRefreshCallback(bridavexUsage) },
        failed = {},
        onDismiss = {},
    )
    // Whole part of the amount and its decimal part, shown separately
    var balance = ""
    var balanceDecimal = ""
    // Uses the same network-based source as isUserReloadAllow, and a missing balance becomes "".
    val amount = if (AppSession.getNetwork().lowercase() == "Bridavex".lowercase()) {
        (viewModel.userState.collectAsState().value as RemainingUsageBridavexResponse?)?.balanceDetailsEntity?.balance
            ?: ""
    } else {
        (viewModel.error.collectAsState().value as RemainingUsagePtclResponse?)?.balanceDetails?.balance
            ?: ""
    }
    // Example: amount "120.50" gives "Rs 120.50", which splits into balance "Rs 120" and
    // balanceDecimal ".50". "300" gives balance "Rs 300" and no decimal. A missing amount still
    // gives "Rs ".
    val slotAmount = "Rs $amount"
    if (slotAmount.contains(".")) {
        // With more than one dot, only the first two pieces are used, so "Rs 1.2.3" shows "Rs 1"
        // and ".2".
        val parts = slotAmount.split(".")
        if (parts.isNotEmpty()) {
            if (parts[0].isNotEmpty()) {
                balance = parts[0]
            }
            // A trailing dot, as in "Rs 120.", leaves parts[1] empty, so no decimal part is shown.
            if (parts.size > 1 && parts[1].isNotEmpty()) {
                balanceDecimal = ".${parts[1]}"
            }
        }
    } else {
        balance = if (slotAmount.isBlank()) "" else slotAmount
    }
    // Despite its name, this holds the balance unit string. It feeds BalanceUnitInfo and is shown
    // after it with a leading space.
    val decimal = if (AppSession.getNetwork().lowercase() == "Bridavex".lowercase()) {
        (viewModel.userState.collectAsState().value as RemainingUsageBridavexResponse?)?.balanceDetailsEntity?.unit
            ?: ""
    } else {
        (viewModel.error.collectAsState().value as RemainingUsagePtclResponse?)?.balanceDetails?.unit
            ?: ""
    }

    // Dealers see their points, or the loyalty rewards label while points are null. Everyone else
    // sees usageTitle. The Bridavex branch can be null, which is covered where rowTitle is shown.
    val rowTitle = if (isUserReloadAllow) {
        // Example: 250 points with a points label "pts" gives "250 pts".
        usageList?.points?.let {
            "$it ${translation.getLabel("LOYALTY_SCREEN_lbl_points")}"
        } ?: translation.getLabel("LOYALTY_SCREEN_lbl_loyalty_rewards")
    } else if (AppSession.getNetwork().lowercase() == "Bridavex".lowercase()) {
        (viewModel.userState.collectAsState().value as RemainingUsageBridavexResponse?)?.usageTitle
    } else {
        (viewModel.error.collectAsState().value as RemainingUsagePtclResponse?)?.usageTitle ?: ""
    }
    Column {
        // The header area has a fixed 101.sdp height. The background image is stretched to fill
        // it, and its placeholder is chosen by network and subscriber type.
        Box(
            modifier = Modifier
                .height(101.sdp)
                .paint(
                    painter = rememberUrlPainter(
                        targetState,
                        CardBackgrounds.placeholderFor(AppSession.getNetwork(), AppSession.getSubscriberType()),
                    ),
                    contentScale = ContentScale.FillBounds,
                )
        ) {
            Column {
                CardHeader(newTemPValue)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 17.sdp, top = 12.sdp, end = 17.sdp, bottom = 14.sdp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Weight 1f gives the title and message whatever width is left beside the
                        // fixed 118.sdp amount column.
                        Column(modifier = Modifier.weight(1f)) {
                            CommonText(
                                text = targetStateValue,
                                style = MaterialTheme.typography.headlineMedium,
                                color = Color.White,
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            Space(7)
                            CommonText(
                                text = message,
                                style = MaterialTheme.typography.bodySmall,
                                color = Color.White,
                            )
                        }
                        // Same 118.sdp width as the Recharge button below, so the amount sits
                        // directly above it.
                        Column(modifier = Modifier.width(118.sdp)) {
                            // Currency amounts are always laid out left to right
                            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                                // Receives the split amount, the low-balance flag and the stored
                                // per-MSISDN flag text, along with the view model and the lazy
                                // Context.
                                BalanceAmount(
                                    isSecondName,
                                    isLowBalance,
                                    viewModel,
                                    visibleText,
                                    balance,
                                    balanceDecimal,
                                    connection,
                                )
                            }
                            Row {
                                // Only the unit info is forced left to right, while the "
                                // $decimal" text next to it keeps the surrounding layout
                                // direction.
                                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                                    BalanceUnitInfo(decimal, viewModel)
                                }
                                CommonText(
                                    text = " $decimal",
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = Color.White,
                                )
                            }
                        }
                    }
                    Space(7)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The whole row takes clicks, but only dealers (isUserReloadAllow) open
                        // the loyalty screen. For everyone else a tap does nothing.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .clickableNoRipple {
                                    if (isUserReloadAllow) {
                                        telemetryPlayer.value.openLoyaltyPoints()
                                    }
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The loyalty icon and the trailing arrow are drawn only for dealers,
                            // around the title.
                            if (isUserReloadAllow) {
                                Icon(
                                    painter = painterResource(R.drawable.loyalty_program),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(15.dp)
                                        .padding(vertical = 1.dp),
                                    tint = ColorTokens.PrimaryColor,
                                )
                                Space(1)
                            }
                            // weight(1f, fill = false) lets a long title shrink to the remaining
                            // width and wrap to two lines, without stretching a short one, so the
                            // arrow stays right after the text.
                            CommonText(
                                text = rowTitle ?: "",
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier.weight(1f, fill = false),
                                color = Color.White,
                                textAlign = TextAlign.Start,
                                maxLines = 2,
                            )
                            if (isUserReloadAllow) {
                                Space(4)
                                Icon(
                                    painter = painterResource(R.drawable.loyalty_arrow),
                                    contentDescription = "",
                                    modifier = Modifier.size(11.dp),
                                    tint = ColorTokens.PrimaryColor,
                                )
                            }
                            Space(5)
                        }
                        // The click passes the prepaid flag to openRecharge, and the visible label
                        // comes from RechargeButtonContent using the translations.
                        CommonButton(
                            modifier = Modifier
                                .height(26.sdp)
                                .width(118.sdp),
                            text = "Recharge +",
                            onClick = { telemetryPlayer.value.openRecharge(plan) },
                            cornerRadius = 5.sdp,
                            borderWidth = 0.dp,
                            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 0.dp),
                            containerColor = ColorTokens.PrimaryColor,
                            contentColor = ColorTokens.ButtonTextColor,
                            content = { RechargeButtonContent(translation) },
                        )
                    }
                }
            }
        }
        // When hasRoad is false, uAdvanceVisible is never collected and the whole uAdvance block
        // is skipped.
        val uAdvanceVisible = if (FeatureToggles.hasRoad()) {
            viewModel.uAdvanceVisible.collectAsState().value
        } else {
            false
        }
        // The block needs uAdvance visible plus either server eligibility or the stored per-MSISDN
        // flag being true.
        if (uAdvanceVisible &&
            (viewModel.uAdvanceEligible.collectAsState().value || visibleText.toBoolean())
        ) {
            Space(16)
            // The eligibility check is launched only when the stored flag is true. Eligibility
            // alone shows the spacer and, if applicable, the low-balance card without launching a
            // check.
            if (visibleText.toBoolean()) {
                var isEligible = false
                var eligibilityMessage = ""
                // Runs checkUAdvanceEligibility off the composition, once per primary/secondary pairing.
                LaunchedEffect(AppSession.primaryMsisdn, AppSession.secondaryMsisdn) {
                    viewModel.checkUAdvanceEligibility(false) { eligible, text ->
                        isEligible = eligible
                        eligibilityMessage = text
                    }
                }
            }
            // showLowBalanceCard is collected only while the balance is low, so the compact card
            // needs both conditions.
            val showLowBalanceCard = if (isLowBalance) {
                viewModel.showLowBalanceCard.collectAsState().value
            } else {
                false
            }
            if (showLowBalanceCard) {
                LoyaltyRewardsCard(viewModel)
            }
        }
    }
    // Emitted after the Column rather than inside it. Its label is "" when uAdvanceEligibility is
    // null, and each callback forwards to the view model.
    DueDateSection(
        targetState = viewModel.uAdvanceEligibility?.label ?: "",
        complete = viewModel.isComplete.collectAsState().value,
        toggleTarget = { viewModel.onAction(it) },
        onClick = { viewModel.onSelect() },
        onClick2 = { viewModel.onDismiss() },
    )
}
