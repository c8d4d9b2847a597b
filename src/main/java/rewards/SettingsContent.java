/*
 * A composable wrapper that picks between two screens sharing the same inputs. Kind 0 renders
 * RewardsHistoryKt.historyScreen, and any other kind renders LoyaltyComponents.rewardsContent.
 * Both receive c1.c_2.u(1), the composer from the first argument, the view model, the modifier and
 * the labels. The kind is chosen by which constructor is used, not by its int argument.
 */
package rewards;

import app.language.LocalizedLabels;
import app.model.RewardsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2 {
    public final int kind;
    public final LocalizedLabels $strings;
    public final RewardsViewModel $swipeableViewModel;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The (model, labels) parameter order gives kind 1, which renders rewardsContent.
     */
    public SettingsContent(androidx.compose.ui.Modifier modifier2, RewardsViewModel rewardsViewModel, LocalizedLabels localizedLabels, int i) {
        this.kind = 1;
        this.modifier = modifier2;
        this.$swipeableViewModel = rewardsViewModel;
        this.$strings = localizedLabels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                RewardsHistoryKt.historyScreen(c1.c_2.u(1), composer, this.$swipeableViewModel, this.modifier, this.$strings);
                return Unit.INSTANCE;
            default:
                LoyaltyComponents.rewardsContent(c1.c_2.u(1), composer, this.$swipeableViewModel, this.modifier, this.$strings);
                return Unit.INSTANCE;
        }
    }

    /**
     * The (labels, model) parameter order gives kind 0, which renders historyScreen.
     */
    public SettingsContent(androidx.compose.ui.Modifier modifier2, LocalizedLabels localizedLabels, RewardsViewModel rewardsViewModel, int i) {
        this.kind = 0;
        this.modifier = modifier2;
        this.$strings = localizedLabels;
        this.$swipeableViewModel = rewardsViewModel;
    }
}
