/*
 * Draws, for a stored modifier and view model, either the points content (code 0) or the points
 * summary (any other code) in the Composer passed to invoke.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.model.RewardsViewModel;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReadyCallback implements Function2 {
    public final int switchId;
    public final Modifier modifier;
    public final RewardsViewModel viewModel;

    public ReadyCallback(Modifier modifier2, RewardsViewModel rewardsViewModel, int i, int i2) {
        // The branch code comes from the fourth constructor argument.
        this.switchId = i2;
        this.modifier = modifier2;
        this.viewModel = rewardsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Code 0 selects PointsContent; 1 and every other value fall through to PointsSummary.
        switch (this.switchId) {
            case 0: {
                int flags = ComposerUtils.updateChangedFlags(1);
                LoyaltyScreensKt.PointsContent(this.modifier, this.viewModel, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposerUtils.updateChangedFlags(1);
                LoyaltyScreensKt.PointsSummary(this.modifier, this.viewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
