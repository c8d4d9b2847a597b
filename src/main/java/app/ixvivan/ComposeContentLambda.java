/*
 * Supplies a top-bar composable that shows title and hands showTopBar a remembered
 * LaunchActionLambda built from coroutineScope and otpViewModel. Mode 0 remembers that lambda with
 * its mode 2, which launches NavigationTask; any other mode remembers it with mode 3, which
 * launches DismissTask. Apart from that, both branches run the same steps: decide whether to
 * execute, remember the callback keyed on the two inputs, then show the bar.
 */
package app.ixvivan;

import app.compose2.TopBar;
import app.sync.OtpViewModel;
import kotlinx.coroutines.CoroutineScope;
import runtime.ComposerEmpty;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int mode;
    public final String title;
    public final CoroutineScope coroutineScope;
    public final OtpViewModel otpViewModel;

    public ComposeContentLambda(String title, CoroutineScope coroutineScope, OtpViewModel otpViewModel, int mode) {
        this.mode = mode;
        this.title = title;
        this.coroutineScope = coroutineScope;
        this.otpViewModel = otpViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        if (this.mode != 0) {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            // For changed 2 the composer may skip and skipToGroupEnd runs; low-bit values such as
            // 0 or 3 draw the bar.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // The non-short-circuit | makes both changed calls run on every pass, so the
                // composer records both inputs even when the first one changed.
                boolean inputsChanged = composer.changed(this.coroutineScope) | composer.changed(this.otpViewModel);
                Object cached = composer.rememberedValue();
                // The callback is rebuilt and stored only when an input changed or the slot holds
                // the marker; otherwise showTopBar receives the same instance across
                // recompositions.
                if (inputsChanged || cached == ComposerEmpty.MARKER) {
                    cached = new LaunchActionLambda(this.coroutineScope, this.otpViewModel, 3);
                    composer.updateRememberedValue(cached);
                }
                TopBar.showTopBar(this.title, false, false, 0, 0, 0L, null, (Function0) cached, composer, 0, 126);
            } else {
                composer.skipToGroupEnd();
            }
        } else {
            Composer composer2 = (Composer) composerArg;
            int changed2 = ((Number) changedArg).intValue();
            if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                boolean inputsChanged2 = composer2.changed(this.coroutineScope) | composer2.changed(this.otpViewModel);
                Object cached2 = composer2.rememberedValue();
                if (inputsChanged2 || cached2 == ComposerEmpty.MARKER) {
                    cached2 = new LaunchActionLambda(this.coroutineScope, this.otpViewModel, 2);
                    composer2.updateRememberedValue(cached2);
                }
                TopBar.showTopBar(this.title, false, false, 0, 0, 0L, null, (Function0) cached2, composer2, 0, 126);
            } else {
                composer2.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
