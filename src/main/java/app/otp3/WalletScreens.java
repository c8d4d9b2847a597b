/*
 * Provides static composable lambdas for the wallet content and a walletScreen composable that can
 * show a modal bottom sheet; three other entry points forward to GuestOtpSheet and
 * GuestNumberDialog. walletScreen remembers a coroutine scope, a sheet state and a saveable
 * Boolean visibility state, then installs a callback built from all three as the injected
 * LoginViewModel's onNavigate. While the Boolean is true, it emits ModalBottomSheet with a content
 * lambda that captures the same scope, sheet state, visibility state and lazy injections.
 * Otherwise it emits an empty group.
 */
package app.otp3;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlinx.coroutines.CoroutineScope;

import app.coverage2.CacheConfig;

import favorites.FavoriteToggleHandler;

import kotlinx.coroutines.flow.MutableStateFlow;

import graphics.matrix.AlignmentDefaults;

import app.screens2.ComposeScreens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import lambdas.ComposableLambdaFactory;

import app.language.LocalizedLabels;

import layout.LayoutHelpers;

import app.login.coroutines.LoginViewModel;

import androidx.compose.material3.SheetState;
import material.BottomSheets;
import material.SheetStateFactory;

import androidx.compose.ui.Modifier;
import app.rewards.model.ModifierCompanion;

import app.offer.ui.FlagToggleAction;

import app.recharge2.RootDetectionCheck;

import app.ui.screens2.ScreenLambda;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.EffectRunner;
import runtime.IntRequestState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import saveable.Saveables;

import app.schedulepayment.ui.ScreenComposable;

import app.ui.screens.BooleanLaunchDispatcher;
import app.ui.screens.ComposeContentLambda;

import app.theme.ColorTokens;

import app.forms.ScreenStateKt;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class WalletScreens {

    /**
     * Each lambda is created once in the static initializer with a fixed key, so every composition
     * shares the same instances.
     */
    public static final ComposableLambda walletContentLambda;
    public static final ComposableLambda walletLazyLambda;
    public static final ComposableLambda walletFooterLambda;

    static {
        walletContentLambda = new ComposableLambdaImpl(69898112, false, new CacheConfig(15));
        walletLazyLambda = new ComposableLambdaImpl(-1322326802, false, new CacheConfig(16));
        walletFooterLambda = new ComposableLambdaImpl(-2126186576, false, new CacheConfig(17));
    }

    /**
     * Dialog then sheet: moved whole to GuestOtpSheet (built), which this forwards to.
     */
    public static final void previewWalletOverview(int i, Composer composer) {
        GuestOtpSheet.previewWalletOverview(i, composer);
    }

    public static final void walletScreen(int i, Composer composer) {
        composer.startRestartGroup(474518869);
        // Skips the whole body when the caller's changed flags allow it and jumps to the group end
        // below.
        if (composer.shouldExecute(i != 0, i & 1)) {
            Object objRememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The EMPTY sentinel marks the first composition, so the scope is created once and
            // then reused on later recompositions.
            if (objRememberedValue == empty) {
                objRememberedValue = EffectRunner.rememberCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(objRememberedValue);
            }
            CoroutineScope scope = (CoroutineScope) objRememberedValue;
            SheetState repositoryRememberSheetState = SheetStateFactory.rememberSheetState(true, null, composer, 6, 2);

            Object[] objArr = new Object[0];
            Object objRememberedValue2 = composer.rememberedValue();

            // The initializer object is cached, so rememberSaveable receives the same Function0
            // instance on every recomposition.
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new RootDetectionCheck(24);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // The empty input array means no key change ever resets the saved value. The cast
            // relies on the initializer producing a MutableState whose value is a Boolean, as read
            // below.
            MutableState mutableState = (MutableState) Saveables.rememberSaveable(objArr, null, (Function0) objRememberedValue2, composer, 0, 6);
            // Both dependencies are injected lazily, and only the view model is resolved at once,
            // because its onNavigate field is set on every execution.
            Lazy labelsLazy = ComposeScreens.lazyInject(LocalizedLabels.class);
            Lazy viewModelLazy = ComposeScreens.lazyInject(LoginViewModel.class);
            LoginViewModel viewModel = (LoginViewModel) viewModelLazy.getValue();
            // Rebuild the callback whenever one of its captured values changes.
            boolean changed = composer.changedInstance(scope) | composer.changed(mutableState) | composer.changed(repositoryRememberSheetState);
            Object objRememberedValue3 = composer.rememberedValue();
            if (changed || objRememberedValue3 == empty) {
                objRememberedValue3 = new BooleanLaunchDispatcher(scope, repositoryRememberSheetState, mutableState, 16);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // This is reassigned each time the body runs, so the view model holds the most
            // recently remembered dispatcher.
            viewModel.onNavigate = (Function1) objRememberedValue3;

            // The two branches use different replaceable group keys to keep their slot contents
            // apart, and endReplaceGroup below closes whichever group was opened.
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceableGroup(1655107373);
                long j = ColorTokens.containerColor;
                Modifier modifier = LayoutHelpers.insetsPadding(ModifierCompanion.DEFAULT);
                boolean stateChanged = composer.changed(mutableState);
                Object objRememberedValue4 = composer.rememberedValue();
                if (stateChanged || objRememberedValue4 == empty) {
                    // Rebuilt only when the visibility state changes, then passed as the first
                    // argument of ModalBottomSheet.
                    objRememberedValue4 = new FlagToggleAction(mutableState, 7);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                Function0 function0 = (Function0) objRememberedValue4;

                ComposableLambda lambda = ComposableLambdaFactory.create(-843060387, new ComposeContentLambda(scope, repositoryRememberSheetState, mutableState, labelsLazy, viewModelLazy, 20), composer);
                BottomSheets.ModalBottomSheet(function0, modifier, repositoryRememberSheetState, 0.0f, AlignmentDefaults.rectangle, j, 0L, 0.0f, 0L, null, null, null, lambda, composer, 805527552, 384, 3528);
            } else {
                composer.startReplaceableGroup(1652368461);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope finish = composer.endRestartGroup();
        // A null scope means nothing read here can trigger recomposition; otherwise the scope
        // re-invokes walletScreen through CacheConfig with the same int argument.
        if (finish != null) {
            finish.updateScope(new CacheConfig(i, 19));
        }
    }

    /**
     * Sheet variant: moved whole to GuestOtpSheet (built), which this forwards to.
     */
    public static final void walletSheet(int i, Composer composer) {
        GuestOtpSheet.walletSheet(i, composer);
    }

    /**
     * Dialog variant: moved whole to GuestNumberDialog (built), which this forwards to.
     */
    public static final void walletDialog(int i, Composer composer) {
        GuestNumberDialog.walletDialog(i, composer);
    }
}
