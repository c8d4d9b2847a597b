/*
 * Supplies one of a fixed set of Compose slot contents (button labels, lazy-list items, a card
 * body or a padded payment list) behind a plain three-argument function interface, chosen by the
 * integer kind. Each call to invoke builds the lambda for kind and forwards the caller's three
 * arguments to it. The constructor's Lazy supplies the label source for every kind except 12,
 * where its value must be the scheduled-payment view model instead. Most helpers look up one key
 * through label and draw it with AppText in a theme style.
 */
package app.ui.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.schedulepayment.ui2.SchedulePaymentContent
import app.theme.AppColors
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import app.forms.TextComposables
import app.spacing.AppSpacer
import app.spacing.HorizontalSpacer
import components.AppText
import com.telmetec.R

/**
 * kind picks the branch in invoke; any value outside 0 to 28, negatives included, falls to the
 * white continue label. The value inside lazy must be a LocalizedLabels for every kind but 12 and
 * a ScheduleNewPaymentViewModel for 12, or the cast in label or paymentListItem throws
 * ClassCastException when the slot is drawn, not when this object is built.
 */
class ScreenSlotLambda(val lazy: Lazy<*>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Reads lazy.value on each call, so the Lazy initializes on the first label drawn and the same
     * value serves every later key; the key reaches getLabel unchanged.
     */
    private fun label(key: String): String = (lazy.value as LocalizedLabels).getLabel(key)

    @Composable
    private fun cancelButton(): Unit {
        AppText(label("COMMON_SCREEN_btn_cancel"), style = MaterialTheme.typography.headlineSmall)
    }

    @Composable
    private fun yesButton(): Unit {
        AppText(label("COMMON_SCREEN_btn_yes"), style = MaterialTheme.typography.headlineSmall, color = Color.White)
    }

    /**
     * Both texts sit inside a 17 scaled dp horizontal inset; the 8 and 10 spacers separate the
     * item top, heading and suggestion text, which is start aligned with a 15 scaled sp line
     * height for wrapped lines.
     */
    @Composable private fun helpSection(): Unit {
        Column(Modifier.padding(horizontal = scaledDp(17))) {
            AppSpacer(height = 8); AppText(label("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_recommended_solutions"), style = MaterialTheme.typography.headlineMedium, color = AppColors.Heading); AppSpacer(height = 10); TextComposables.AppText(label("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_few_suggestions"), style = MaterialTheme.typography.bodyMedium, color = AppColors.SecondaryText, textAlign = TextAlign.Start, lineHeight = scaledSp(15))
        }
    }

    /**
     * The 100 scaled dp spacer pushes the centered empty-state text well below the top of the list
     * instead of leaving it flush.
     */
    @Composable
    private fun noDataItem(): Unit {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(scaledDp(100))); TextComposables.AppText(label("COMMON_SCREEN_lbl_no_data_found"))
        }
    }

    @Composable
    private fun seeRewardsButton() {
        AppText(
            label("SPIN_THE_WHEEL_BRIDAVEX_SCREEN_btn_see_rewards"),
            style = MaterialTheme.typography.headlineSmall,
            color = Color.White
        )
    }
    @Composable
    private fun unlockAgainButton() {
        AppText(
            label("Unlock Again"),
            style = MaterialTheme.typography.headlineSmall
        )
    }
    @Composable
    private fun backToHomeButton() {
        AppText(
            label("SPIN_THE_WHEEL_REWARDS_BRIDAVEX_SCREEN_lbl_back_to_home"),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White
        )
    }

    /**
     * Wraps pausedNotice in a card with 10 scaled dp corners on the notice background; kind 8
     * draws pausedNotice alone for a caller that already supplies the card and its ColumnScope.
     */
    @Composable private fun pausedNoticeCard(): Unit {
        Row(Modifier.fillMaxWidth()) {
            Card(shape = RoundedCornerShape(scaledDp(10)), colors = CardDefaults.cardColors(containerColor = AppColors.NoticeBackground)) { pausedNotice() }
        }
    }

    @Composable
    private fun pausedNotice(): Unit {
        Row(Modifier
            .fillMaxWidth()
            .padding(scaledDp(14))) {
            // The empty string is the image's content description, so the info icon adds no text
            // of its own; the 8 spacer separates it from the paused message.
            Image(painterResource(R.drawable.info_red), ""); HorizontalSpacer(8); AppText(label("EDIT_SCHEDULE_SCREEN_lbl_this_payment_is_currently_paused"), style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Start)
        }
    }

    @Composable
    private fun payBillButton(): Unit {
        AppText(label("PAY_BILL_SCREEN_lbl_pay_bill"), style = MaterialTheme.typography.bodyMedium, color = Color.White)
    }

    @Composable
    private fun nextButton(): Unit {
        AppText(label("COMMON_SCREEN_lbl_next"), style = MaterialTheme.typography.bodyMedium, color = Color.White)
    }

    @Composable
    private fun addNewPaymentButton(): Unit {
        AppText(label("SCHEDULE_PAYMENTS_SCREEN_btn_add_new_payment"), style = MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(14)), color = AppColors.Accent, textAlign = TextAlign.Center)
    }

    /**
     * Only the top inset of padding is applied, so the list clears a top bar; start and end are
     * fixed at 17 scaled dp and the bottom inset is ignored. The view model is read from lazy,
     * which is why kind 12 needs lazy to hold a ScheduleNewPaymentViewModel.
     */
    @Composable
    private fun paymentListItem(padding: PaddingValues): Unit {
        SchedulePaymentContent(Modifier
            .padding(top = padding.calculateTopPadding(), start = scaledDp(17), end = scaledDp(17)), lazy.value as ScheduleNewPaymentViewModel)
    }

    @Composable
    private fun trackOrderButton(): Unit {
        AppText(label("ORDERS_SCREEN_lbl_track_order"), style = MaterialTheme.typography.headlineSmall, color = Color.White)
    }

    @Composable
    private fun privacySettingItem(): Unit {
        // Both calls emit into the enclosing item: a 24 spacer, then the heading resized to 20
        // scaled sp.
        AppSpacer(height = 24); AppText(label("SETTINGS_SCREEN_lbl_privacy"), style = MaterialTheme.typography.headlineLarge.copy(fontSize = scaledSp(20)))
    }

    /**
     * The 25 and 15 spacers frame a centered row of the localized version label, a 7 gap and the
     * version string written in the code, so the shown version changes only by editing it here.
     */
    @Composable
    private fun versionItem(): Unit {
        AppSpacer(height = 25)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) { AppText(label("COMMON_SCREEN_app_version"), style = MaterialTheme.typography.bodyLarge); AppSpacer(width = 7); AppText("11.0.32", style = MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(16))) }
        AppSpacer(height = 15)
    }

    @Composable
    private fun appSettingItem(): Unit {
        AppText(label("SETTINGS_SCREEN_lbl_app"), style = MaterialTheme.typography.headlineLarge)
    }

    @Composable
    private fun skipButton(): Unit {
        AppText(label("SELECT_NUMBER_AFTER_LOGIN_SCREEN_btn_skip"), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
    }

    @Composable
    private fun linkButton(): Unit {
        AppText(label("SELECT_NUMBER_AFTER_LOGIN_SCREEN_btn_link"), style = MaterialTheme.typography.headlineSmall, color = AppColors.Accent, textAlign = TextAlign.Center)
    }

    /**
     * Uses the lbl_yes key rather than the btn_yes key of yesButton; kind 21 draws this one and
     * kind 1 the other.
     */
    @Composable private fun yesLabelButton(): Unit { AppText(label("COMMON_SCREEN_lbl_yes"), style = MaterialTheme.typography.headlineSmall, color = Color.White) }
    @Composable private fun cancelScheduleButton(): Unit { AppText(label("SCHEDULE_PAYMENTS_SCREEN_btn_cancel"), style = MaterialTheme.typography.headlineSmall, color = AppColors.SecondaryText) }
    @Composable private fun deleteButton(): Unit { AppText(label("COMMON_SCREEN_btn_delete"), style = MaterialTheme.typography.headlineSmall, color = AppColors.Accent) }
    @Composable private fun addPaymentMethodButton(): Unit { AppText(label("COMMON_SCREEN_btn_add_payment_method"), style = MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(14)), color = AppColors.Accent) }
    /**
     * Shares its key with plainContinueButton but draws in accent at 14 scaled sp; kind 25 gets
     * this one, unmatched kinds get the white one.
     */
    @Composable private fun continueButton(): Unit { AppText(label("COMMON_SCREEN_btn_continue"), style = MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(14)), color = AppColors.Accent) }
    /**
     * The icon's content description is the raw key string, not the label looked up from it; icon
     * and 10 scaled sp text sit 5 scaled dp apart, both in accent.
     */
    @Composable private fun downloadBillButton(): Unit { Row(horizontalArrangement = Arrangement.spacedBy(scaledDp(5)), verticalAlignment = Alignment.CenterVertically) { Icon(painterResource(R.drawable.download_icon), "COMMON_SCREEN_lbl_DOWNLOAD_BILL", tint = AppColors.Accent); AppText(label("COMMON_SCREEN_lbl_DOWNLOAD_BILL"), style = MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(10)), color = AppColors.Accent) } }
    /**
     * The 100 scaled dp vertical padding around the full-width text keeps the empty message away
     * from the list edges.
     */
    @Composable private fun noSubscriptionsItem(): Unit { AppText(label("SUBSCRIPTIONS_SCREEN_lbl_no_subscribed_packages_found"), style = MaterialTheme.typography.headlineSmall, modifier = Modifier.fillMaxWidth().padding(vertical = scaledDp(100)), color = AppColors.EmptyStateText) }
    @Composable private fun continueToLoginButton(): Unit { AppText(label("GUEST_LOGIN_SCREEN_btn_continue_to_login"), style = MaterialTheme.typography.headlineSmall, color = Color.White) }
    @Composable private fun plainContinueButton(): Unit { AppText(label("COMMON_SCREEN_btn_continue"), style = MaterialTheme.typography.headlineSmall, color = Color.White) }

    /**
     * These four helpers only fix the receiver or parameter type of the lambda and hand it back
     * unchanged as Any, so each branch in invoke gets the scope its caller supplies: RowScope for
     * buttons, LazyItemScope for list items, ColumnScope for card content, PaddingValues for the
     * payment list.
     */
    private fun buttonSlot(content: @Composable RowScope.() -> Unit): Any = content
    private fun itemSlot(content: @Composable LazyItemScope.() -> Unit): Any = content
    private fun cardSlot(content: @Composable ColumnScope.() -> Unit): Any = content
    private fun paddingSlot(content: @Composable (PaddingValues) -> Unit): Any = content

    /**
     * p1 is the slot's receiver or parameter, p2 must be the Composer and p3 the Int flags; in the
     * first branch of the return, a p2 or p3 of another type throws ClassCastException.
     */
    operator override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 0 and 20 both give cancelButton, and 11 and 13 both give addNewPaymentButton. A
        // new lambda is built on every call and nothing is cached. For example, kind 8 yields a
        // ColumnScope lambda drawing pausedNotice, which a Card's content then calls with its
        // ColumnScope as p1.
        val slot: Any = when (kind) { 0 -> buttonSlot { cancelButton() }; 1 -> buttonSlot { yesButton() }; 2 -> itemSlot { helpSection() }; 3 -> itemSlot { noDataItem() }; 4 -> buttonSlot { seeRewardsButton() }; 5 -> buttonSlot { unlockAgainButton() }; 6 -> buttonSlot { backToHomeButton() }; 7 -> itemSlot { pausedNoticeCard() }; 8 -> cardSlot { pausedNotice() }; 9 -> buttonSlot { payBillButton() }; 10 -> buttonSlot { nextButton() }; 11 -> buttonSlot { addNewPaymentButton() }; 12 -> paddingSlot { padding -> paymentListItem(padding) }; 13 -> buttonSlot { addNewPaymentButton() }; 14 -> buttonSlot { trackOrderButton() }; 15 -> itemSlot { privacySettingItem() }; 16 -> itemSlot { versionItem() }; 17 -> itemSlot { appSettingItem() }; 18 -> buttonSlot { skipButton() }; 19 -> buttonSlot { linkButton() }; 20 -> buttonSlot { cancelButton() }; 21 -> buttonSlot { yesLabelButton() }; 22 -> buttonSlot { cancelScheduleButton() }; 23 -> buttonSlot { deleteButton() }; 24 -> buttonSlot { addPaymentMethodButton() }; 25 -> buttonSlot { continueButton() }; 26 -> buttonSlot { downloadBillButton() }; 27 -> itemSlot { noSubscriptionsItem() }; 28 -> buttonSlot { continueToLoginButton() }; else -> buttonSlot { plainContinueButton() } }
        // A @Composable lambda with one parameter is compiled to a Function3 of (parameter, Composer, changed flags).
        // A capturing one is a ComposableLambda, whose Kotlin arity check gives 2 (it is also a Function2): call it as one.
        @Suppress("UNCHECKED_CAST")
        return if (slot is androidx.compose.runtime.internal.ComposableLambda) slot.invoke(p1, p2 as androidx.compose.runtime.Composer, p3 as Int)
        else (slot as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }
}
