/*
 * Maps an integer kind to one composable call, so a single Function2 class can stand in for many
 * screen sections. Each instance is fixed to one kind and one Modifier at construction. invoke
 * receives the Composer and an integer and switches on kind. It then either calls the matching
 * screen function with the Modifier, the Composer and flags from ComposerUtils.updateChangedFlags,
 * or hands its raw arguments to another object built with the same Modifier. Every branch returns
 * Unit.INSTANCE or that object's result.
 */
package app.dalmera.ui;

import app.screens4.AccountScreens;
import app.billing.BillingScreens;
import app.devicefilter.DeviceFilterScreensKt;
import app.composables.ScreenComposables;
import app.feedback.FeedbackScreens;
import app.fnf.ui.FnfScreens;
import app.help.HelpSupportScreen;
import app.help2.HelpAndSupportScreenKt;
import app.ui.common.ComposeUtils;
import app.offers.OffersScreenKt;
import app.payment.ui2.PayBillScreenKt;
import app.payment.ui2.PaymentMethodsScreen;
import app.wallet.sync.ComposeScreens;
import app.feature.help.PromotionListingKt;
import app.help.ui.RewardsScreenKt;
import app.sample.ComposeSampleScreens;
import app.helpsupport.ui.ComposeScreenHelper;
import app.account.ui.ShopScreenKt;
import app.ui.startup.StartupScreenKt;
import app.support.HelpAndSupportScreen;
import app.ui.screens4.UsageSummaryScreen;
import app.usage.UsageSummaryScreensKt;
import app.helpsupport.SupportScreens;
import app.wallet.CreateWalletAccountScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

public final class ActionInvoker implements Function2 {
    /**
     * Set once in the constructor and never changed. Values 0 to 24 select a listed branch, and
     * any other value falls to the feedback content in the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever composable or delegate the kind selects.
     */
    public final Modifier target;

    /**
     * Stores kind and target only. Nothing here checks kind, so an unexpected value is only seen
     * when invoke reaches the default branch.
     */
    public ActionInvoker(Modifier target, int i, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the branch for this.kind on every call. No state is kept between calls, so the same
     * instance can be invoked again with a fresh Composer.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind2 = this.kind;
        // p0 must be a Composer and p1 an Integer, because both are cast. Another type throws
        // ClassCastException, and a null p1 throws NullPointerException when unboxed; p1's value
        // is otherwise not used here.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (kind2) {
            case 0:
                // Kinds that call a screen directly all follow this shape: flags are computed from
                // 1, then the screen function receives the Modifier, the Composer and those flags.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                StringResolver.Content(this.target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(1);
                ShopScreenKt.HandsetSearchSection(this.target, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 builds a fresh PromotionListingRestart with kind 2, forwards the
                // untouched p0 and p1, and returns whatever that object's invoke returns.
                return new app.feature.help.PromotionListingRestart(this.target, 0, 2).invoke(p0, p1);
            case 3:
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(1);
                OffersScreenKt.OffersScreen(this.target, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = ComposerUtils.updateChangedFlags(1);
                FnfScreens.itemList(this.target, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                // Kind 5 is the one direct branch that passes 7 to updateChangedFlags instead of
                // 1; keep that argument if this call is edited.
                int updateChangedFlags6 = ComposerUtils.updateChangedFlags(7);
                UsageSummaryScreen.Content(this.target, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = ComposerUtils.updateChangedFlags(1);
                ComposeUtils.ManageScreen(this.target, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                int updateChangedFlags8 = ComposerUtils.updateChangedFlags(1);
                HelpSupportScreen.showHelpContent(this.target, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                int updateChangedFlags9 = ComposerUtils.updateChangedFlags(1);
                HelpAndSupportScreen.HelpAndSupportContent(this.target, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                int updateChangedFlags10 = ComposerUtils.updateChangedFlags(1);
                UsageSummaryScreensKt.UsageBottomBar(this.target, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                int updateChangedFlags11 = ComposerUtils.updateChangedFlags(1);
                UsageSummaryScreensKt.UsageItemList(this.target, composer, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                int updateChangedFlags12 = ComposerUtils.updateChangedFlags(1);
                ComposeSampleScreens.composeSample(this.target, composer, updateChangedFlags12);
                return Unit.INSTANCE;
            case 12:
                int updateChangedFlags13 = ComposerUtils.updateChangedFlags(1);
                RewardsScreenKt.RewardsContent(this.target, composer, updateChangedFlags13);
                return Unit.INSTANCE;
            case 13:
                int updateChangedFlags14 = ComposerUtils.updateChangedFlags(1);
                DeviceFilterScreensKt.SearchScreen(this.target, composer, updateChangedFlags14);
                return Unit.INSTANCE;
            case 14:
                int updateChangedFlags15 = ComposerUtils.updateChangedFlags(1);
                SupportScreens.VideoSection(this.target, composer, updateChangedFlags15);
                return Unit.INSTANCE;
            // Kinds 15 and 21 build the same class and pass their own kind as the third argument,
            // so the delegate can tell them apart.
            case 15:
                // A self-help step's list restart, moved whole into SelfHelpContentRestart.java.
                return new SelfHelpContentRestart(this.target, 0, 15).invoke(p0, p1);
            case 16:
                int updateChangedFlags17 = ComposerUtils.updateChangedFlags(1);
                PayBillScreenKt.PayBillContent(this.target, composer, updateChangedFlags17);
                return Unit.INSTANCE;
            case 17:
                int updateChangedFlags18 = ComposerUtils.updateChangedFlags(1);
                PaymentMethodsScreen.renderPaymentMethods(this.target, composer, updateChangedFlags18);
                return Unit.INSTANCE;
            case 18:
                int updateChangedFlags19 = ComposerUtils.updateChangedFlags(1);
                BillingScreens.billingContent(this.target, composer, updateChangedFlags19);
                return Unit.INSTANCE;
            // Kind 19 forwards the already cast Composer, which is the same object as p0, together
            // with the raw p1.
            case 19:
                // Moved whole into AccountContentRestart (the settings content's restart).
                return new AccountContentRestart(this.target, 0).invoke(composer, p1);
            case 20:
                int updateChangedFlags21 = ComposerUtils.updateChangedFlags(1);
                StartupScreenKt.SettingsScreen(this.target, composer, updateChangedFlags21);
                return Unit.INSTANCE;
            case 21:
                // A self-help step's list restart, moved whole into SelfHelpContentRestart.java.
                return new SelfHelpContentRestart(this.target, 0, 21).invoke(p0, p1);
            case 22:
                int updateChangedFlags23 = ComposerUtils.updateChangedFlags(1);
                HelpAndSupportScreenKt.HelpAndSupportContent(this.target, composer, updateChangedFlags23);
                return Unit.INSTANCE;
            case 23:
                int updateChangedFlags24 = ComposerUtils.updateChangedFlags(1);
                CreateWalletAccountScreenKt.LanguageSelector(this.target, composer, updateChangedFlags24);
                return Unit.INSTANCE;
            case 24:
                int updateChangedFlags25 = ComposerUtils.updateChangedFlags(1);
                ScreenComposables.favoritesSection(this.target, composer, updateChangedFlags25);
                return Unit.INSTANCE;
            // Reached for kind 25 and for any value outside 0 to 24, including negatives, so a
            // wrong kind renders the feedback content rather than failing.
            default:
                int updateChangedFlags26 = ComposerUtils.updateChangedFlags(1);
                FeedbackScreens.feedbackContent(this.target, composer, updateChangedFlags26);
                return Unit.INSTANCE;
        }
    }
}
