/*
 * Draws the top bar of the rewards screens as a composable lambda. Kind 0 shows the
 * REWARDS_SCREEN_lbl_rewards label with the arrow_back drawable, and any other kind shows
 * REWARDS_SCREEN_lbl_history with 0 in the icon slot. Labels come from a Lazy LocalizedLabels
 * resolved on first access. The back action is a ScreenCallback on the page model, kept in the
 * composer's remembered slot across recompositions.
 */
package rewards;

import app.compose2.TopBar;
import app.language.LocalizedLabels;
import app.model.PageViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RewardsTopBarContent implements Function2 {
    public final int kind;
    public final PageViewModel state;
    /**
     * Typed Object but set only from the constructor's Lazy, which each branch casts back before
     * reading labels.
     */
    public final Object strings;

    public RewardsTopBarContent(PageViewModel pageViewModel, Lazy lazy, int i) {
        this.kind = i;
        this.state = pageViewModel;
        this.strings = lazy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The composer uses the low two bits of the changed flags, compared with 2, and
                // bit 0 to decide whether to run the body; otherwise the group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String title = ((LocalizedLabels) ((Lazy) this.strings).getValue()).getLabel("REWARDS_SCREEN_lbl_rewards");
                    PageViewModel pageViewModel = this.state;
                    boolean changed = composer.changedInstance(pageViewModel);
                    Object onBack = composer.rememberedValue();
                    // Build the click handler only when the model changed or nothing is remembered yet
                    if (changed || onBack == c1.m_2.a) {
                        // Kind 0 of ScreenCallback calls onBackPressed inside a try/catch.
                        onBack = new ScreenCallback(pageViewModel, 0);
                        composer.updateRememberedValue(onBack);
                    }
                    // Beyond the title and callback, the branches differ only in the icon argument
                    // and the final int passed to showTopBar, 110 here and 126 below.
                    TopBar.showTopBar(title, false, false, 0, com.telmetec.R.drawable.arrow_back, 0L, null, (Function0) onBack, composer, 0, 110);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String title2 = ((LocalizedLabels) ((Lazy) this.strings).getValue()).getLabel("REWARDS_SCREEN_lbl_history");
                    PageViewModel pageViewModel2 = this.state;
                    boolean changed2 = composer2.changedInstance(pageViewModel2);
                    Object onBack2 = composer2.rememberedValue();
                    if (changed2 || onBack2 == c1.m_2.a) {
                        // Kind 10 calls onBackPressed directly, without the try/catch used by kind
                        // 0.
                        onBack2 = new ScreenCallback(pageViewModel2, 10);
                        composer2.updateRememberedValue(onBack2);
                    }
                    TopBar.showTopBar(title2, false, false, 0, 0, 0L, null, (Function0) onBack2, composer2, 0, 126);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
