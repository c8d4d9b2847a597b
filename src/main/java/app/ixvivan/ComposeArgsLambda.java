/*
 * Packs two untyped arguments, an int flags value and a mode into one two-argument function that
 * Compose can call with a Composer and a changed mask. Each invoke casts first and second to the
 * types its mode expects, in that mode's own order, and calls one composable with them. A
 * constructor must therefore pair a mode with matching argument types, or the cast throws
 * ClassCastException at invoke time. Most modes pass updateChangedFlags(flags | 1) as the callee's
 * mask; modes 0, 5 and 11 pass flags as an ordinary argument and a mask built from 1. Mode 13
 * draws placeholder text itself instead of calling another screen.
 */
package app.ixvivan;

import androidx.compose.foundation.layout.VerticalAlignElement;

import app.base2.BaseSchema;
import app.billpay.ui.CreditDebitCardItemModel;
import store.locator.StoreLocatorViewModel;
import app.compose.screens.ScreenUtils;
import app.customize.CustomizeDashboardData;
import app.customize.DashboardMenuState;
import app.help.ui.RewardsScreenKt;
import app.items.Item;
import app.language.LocalizedLabels;
import app.model.RewardsViewModel;
import app.motion.ScreenHelpers;
import app.calvivo.screen.OfferViewModel;
import app.offers.usage.UsageSection;
import app.payment3.ScheduleNewPaymentViewModel;
import app.paymentsuccess.RechargeScreens;
import app.profile.ProfileSection;
import app.profile3.ProfileViewModel;
import app.schedulepayment.ui.SchedulePaymentScreen;
import app.schema.SchemaSection;
import app.screens.AppUtils;
import app.support.SupportHeader;
import app.sync.OTPData;
import app.theme.ColorTokens;
import app.ui.card5.ItemCardKt;
import app.ui.circlecards.CircleCardsKt;
import ui.helpsupport.HelpSupportComposables;
import loyaltypoints.LoyaltyOffersResponse;
import androidx.compose.material3.Typography;
import material.LocalTypography;
import rewards.LoyaltyScreensKt;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.forms.TextComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeArgsLambda implements Function2 {
    /**
     * Its cast type and its position in the callee's argument list differ by mode; modes 7, 8 and
     * 12, for instance, pass second ahead of first.
     */
    public final Object first;
    public final Object second;
    /**
     * Most modes OR it with 1 before updateChangedFlags, so flags 6 becomes 7 and flags 7 stays 7;
     * modes 0, 5, 11 and 13 hand it to the callee as an ordinary argument instead.
     */
    public final int flags;
    /**
     * Picks the branch in invoke; any value other than 0 to 14 takes the default branch, which
     * expects an OfferViewModel in first and LocalizedLabels in second.
     */
    public final int mode;

    /**
     * Fixes mode 11, so first must be a BaseSchema and second a Function1; the last parameter is
     * not stored.
     */
    public ComposeArgsLambda(int flags, BaseSchema baseSchema, Function1 function1, int ignored) {
        this.mode = 11;
        this.flags = flags;
        this.first = baseSchema;
        this.second = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                OTPData otpData = (OTPData) this.first;
                LocalizedLabels localizedLabels = (LocalizedLabels) this.second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Mode 0 builds its mask from 1 alone and passes flags to OtpInstructions as a
                // separate parameter before the composer.
                int updatedFlags = ComposerUtils.updateChangedFlags(1);
                int passedFlags = this.flags;
                IxviVanScreensKt.OtpInstructions(otpData, localizedLabels, passedFlags, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.first;
                StoreLocatorViewModel storeLocatorViewModel = (StoreLocatorViewModel) this.second;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The OR sets the lowest bit whatever flags holds, so flags 4 reaches
                // updateChangedFlags as 5.
                AppUtils.storeLocatorContent(modifier2, storeLocatorViewModel, composer2, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ScheduleNewPaymentViewModel scheduleNewPaymentViewModel = (ScheduleNewPaymentViewModel) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SchedulePaymentScreen.content(scheduleNewPaymentViewModel, function1, composer3, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Boolean bool = (Boolean) this.first;
                Item item = (Item) this.second;
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ScreenHelpers.itemStatus(bool, item, composer4, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.first;
                String text = (String) this.second;
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProfileSection.content(profileViewModel, text, composer5, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                LoyaltyOffersResponse loyaltyOffersResponse = (LoyaltyOffersResponse) this.first;
                RewardsViewModel rewardsViewModel = (RewardsViewModel) this.second;
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Like mode 0, mode 5 keeps flags apart from the mask it builds from 1.
                int updatedFlags2 = ComposerUtils.updateChangedFlags(1);
                int passedFlags2 = this.flags;
                LoyaltyScreensKt.offersList(loyaltyOffersResponse, rewardsViewModel, passedFlags2, composer6, updatedFlags2);
                return Unit.INSTANCE;
            case 6:
                CustomizeDashboardData customizeDashboardData = (CustomizeDashboardData) this.first;
                DashboardMenuState dashboardMenuState = (DashboardMenuState) this.second;
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ScreenUtils.dashboardMenu(customizeDashboardData, dashboardMenuState, composer7, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                Function0 function0 = (Function0) this.first;
                LocalizedLabels localizedLabels2 = (LocalizedLabels) this.second;
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // first holds the Function0 and second the labels, but SupportHeader.content takes
                // the labels first, so the casts and the call order differ.
                SupportHeader.content(localizedLabels2, function0, composer8, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                Function1 function12 = (Function1) this.first;
                LocalizedLabels localizedLabels3 = (LocalizedLabels) this.second;
                Composer composer9 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Mode 8 swaps the order in the same way, passing the labels before the Function1
                // taken from first.
                HelpSupportComposables.helpOptions(localizedLabels3, function12, composer9, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                Function0 function02 = (Function0) this.first;
                Integer num = (Integer) this.second;
                Composer composer10 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RewardsScreenKt.rewardsBadge(function02, num, composer10, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                List list = (List) this.first;
                Function0 function03 = (Function0) this.second;
                Composer composer11 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CircleCardsKt.circleCards(list, function03, composer11, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                BaseSchema baseSchema = (BaseSchema) this.first;
                Function1 function13 = (Function1) this.second;
                Composer composer12 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Mode 11, the one fixed by the BaseSchema constructor, passes flags as
                // SchemaSection.content's leading parameter and a mask built from 1 last.
                int updatedFlags3 = ComposerUtils.updateChangedFlags(1);
                int passedFlags3 = this.flags;
                SchemaSection.content(passedFlags3, baseSchema, function13, composer12, updatedFlags3);
                return Unit.INSTANCE;
            case 12:
                // The labels come from second, matching the constructor that takes LocalizedLabels
                // first and stores it in second.
                LocalizedLabels localizedLabels4 = (LocalizedLabels) this.second;
                CreditDebitCardItemModel creditDebitCardItemModel = (CreditDebitCardItemModel) this.first;
                Composer composer13 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ItemCardKt.cardItem(localizedLabels4, creditDebitCardItemModel, composer13, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                String placeholder = (String) this.first;
                // The state is cast to MutableState but only read here.
                State state = (MutableState) this.second;
                Composer composer14 = (Composer) composerArg;
                // Unlike the other modes, mode 13 uses the incoming changed value to decide
                // whether to draw.
                int changed = ((Number) changedArg).intValue();
                // For changed 2 the first argument is false and the composer may skip, reaching
                // skipToGroupEnd; for changed 0 or 3 it is true and the text is drawn.
                if (composer14.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Centres the text vertically.
                    VerticalAlignElement element = new VerticalAlignElement(Alignment.Companion.getCenterVertically());
                    // Shows the placeholder only while the field is empty: text "" has length 0
                    // and the placeholder appears, text "ab" has length 2 and an empty string is
                    // drawn instead. The style is the bodyMedium of the typography read from
                    // LocalTypography, the colour is the hint colour token, and flags goes into
                    // styledText's argument list.
                    TextComposables.INSTANCE.styledText(((TextFieldValue) state.getValue()).getAnnotatedString().getText().length() > 0 ? "" : placeholder,
                            ((Typography) composer14.consume(LocalTypography.local)).getBodyMedium(), element,
                            ColorTokens.hintColor, null, 0, 0L, 0, this.flags, 0, composer14, 3072, 752);
                } else {
                    // Skipping leaves the previously drawn text in place.
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Function1 function14 = (Function1) this.first;
                String value = (String) this.second;
                Composer composer15 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Mode 14 passes the mask first and the composer before its two values, with the
                // String from second ahead of the Function1 from first.
                RechargeScreens.rechargeOption(ComposerUtils.updateChangedFlags(this.flags | 1), composer15, value, function14);
                return Unit.INSTANCE;
            default:
                LocalizedLabels localizedLabels5 = (LocalizedLabels) this.second;
                OfferViewModel offerViewModel = (OfferViewModel) this.first;
                Composer composer16 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The default branch likewise leads with the mask, then the OfferViewModel, the
                // composer and the labels.
                UsageSection.content(ComposerUtils.updateChangedFlags(this.flags | 1), offerViewModel, composer16, localizedLabels5);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the caller chooses mode and must supply first and second with the types
     * that mode casts to.
     */
    public ComposeArgsLambda(Object first, Object second, int flags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Same as the four-argument form; the fourth parameter is not stored.
     */
    public ComposeArgsLambda(Object first, Object second, int flags, int ignored, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes mode 13: first is the placeholder, second the text state whose value is read as a
     * TextFieldValue on each invoke, so it must hold one.
     */
    public ComposeArgsLambda(String placeholder, int flags, MutableState textState) {
        this.mode = 13;
        this.first = placeholder;
        this.flags = flags;
        this.second = textState;
    }

    /**
     * Stores the labels in second, the slot from which modes 0, 7, 8, 12 and the default branch
     * read LocalizedLabels.
     */
    public ComposeArgsLambda(LocalizedLabels localizedLabels, Object first, int flags, int mode) {
        this.mode = mode;
        this.second = localizedLabels;
        this.first = first;
        this.flags = flags;
    }
}
