/*
 * Holds two composable screens for the self-help flow. ScreenPreview renders a scaffold with a
 * SelfHelpTopBar, built from injected NavHostState and LocalizedLabels, as its bar, and with the
 * cached lambda as its body. ViewModelContent gets a SupportViewModel from the nearest
 * ViewModelStoreOwner and keeps a selected-index state and a coroutine scope across
 * recompositions. It builds a selection callback from these and passes it to i_2.e. Each function
 * opens a restart group first and registers a restart lambda when it closes the group, so Compose
 * can re-run that function alone.
 */
package app.helpsupport.ui;

import androidx.compose.runtime.MutableIntState;
import c1.m0_2;
import c1.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.feature.help.SelfHelpTopBar;
import app.helpsupport.SelfHelpPreviewRestart;
import app.language.LocalizedLabels;
import app.navhost.NavHostState;
import app.offers.ui.SelfHelpContentRenderer;
import app.session7.SupportViewModel;
import app.dalmera.ui.SelfHelpContentRestart;
import app.util4.AppHelpers;

import kotlinx.coroutines.CoroutineScope;

import app.screens.i_2;
import app.screens.p_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import org.koin.core.scope.Scope;
import k1.h_2;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.dashboard.request.LazyInitializer;

import z0.p8_2;

/**
 * Composable functions for a preview scaffold and for a list screen backed by a view model.
 * The self-help guide's step five (self_help_step_five_screen). Mends: its bar, body and restarts are the moved-out
 * cases of the unbuilt ScreenContent 14, ContentRenderer 9, ComposableSlotDispatcher 11 and ActionInvoker 15; its
 * selection's initializer, LazySerializerProvider 15 (that name is the loyalty serializers'), is LazyInitializer, as
 * step three's.
 */
public abstract class ComposeScreenHelper {
    /**
     * Body slot lambda, created once when the class loads; its fixed key lets Compose match it
     * across recompositions.
     */
    public static final ComposableLambda cache;

    static {
        SelfHelpContentRenderer bodyReference = new SelfHelpContentRenderer(9);
        cache = ComposableLambdaKt.composableLambdaInstance(945244745, false, bodyReference);
    }

    public static final void ScreenPreview(int changed, Composer composer) {
        composer.startRestartGroup(21917944);
        // The body runs when changed is non-zero or the composer is not skipping; otherwise
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(changed != 0, changed & 1)) {

            // 1. Resolve injected dependencies
            Lazy helpHostState = ha.b_2.x(NavHostState.class);
            // Both dependencies come through ha.b_2.x as Lazy values and are passed to the top bar
            // still wrapped.
            Lazy localizedLabelState = ha.b_2.x(LocalizedLabels.class);

            // 2. Build the screen content
            SelfHelpTopBar contentRenderer = new SelfHelpTopBar(helpHostState, localizedLabelState, 14);

            // 3. Render the scaffold
            p8_2.a(
                    null,
                    h_2.d(2018461876, contentRenderer, composer),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    cache,
                    composer,
                    805306416,
                    509
            );
        } else {
            composer.skipToGroupEnd();
        }

        // Register the recomposition callback
        ScopeUpdateScope scopeEnd = composer.endRestartGroup();
        // A null scope means nothing in the group needs restarting; otherwise
        // SelfHelpPreviewRestart is registered carrying the original changed flags.
        if (scopeEnd != null) {
            scopeEnd.updateScope((kotlin.jvm.functions.Function2) new SelfHelpPreviewRestart(changed, 11));
        }
    }

    public static final void ViewModelContent(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1031677279);
        // Adds 4 when modifier changed since the last composition and 2 when it did not; e.g.
        // changed 0 with an equal modifier gives 2, so (combined & 3) == 2 and the body may be
        // skipped.
        int combined = changed | (composer.changed(modifier) ? 4 : 2);

        if (composer.shouldExecute((combined & 3) != 2, combined & 1)) {

            // 1. Injected dependencies
            Lazy localizedLabelState = ha.b_2.x(LocalizedLabels.class);

            // 2. Resolve the view model from the local store owner
            composer.startReplaceGroup(-1614864554);
            // The store owner comes from the composition; without one the view model has nowhere
            // to live, so this throws rather than continuing.
            ViewModelStoreOwner localStoreOwner = p5.b_2.a(composer);
            if (localStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            androidx.lifecycle.viewmodel.CreationExtras defaultCreationExtras = fa.l.f0(localStoreOwner);
            Scope qualifierVal = sp.a_2.a(composer);

            composer.startReplaceGroup(-924953623);
            // p_2.S receives the SupportViewModel class, the owner's store, its default creation
            // extras and the scope from sp.a_2.a, and returns the view model used below.
            ViewModel activeViewModel = p_2.S(
                    Reflection.getOrCreateKotlinClass(SupportViewModel.class),
                    localStoreOwner.getViewModelStore(),
                    defaultCreationExtras,
                    qualifierVal
            );
            // Closes the two replace groups in reverse order of opening, matching the two
            // startReplaceGroup calls.
            composer.endReplaceGroup();
            composer.endReplaceGroup();

            SupportViewModel screenViewModel = (SupportViewModel) activeViewModel;

            // 3. Saveable selected index state
            Object[] restorationParameters = new Object[0];
            // On first composition the slot holds the empty marker m_2.a, so LazyInitializer(15)
            // is created and stored only once, then reused by later compositions.
            Object nextSlotValue = composer.rememberedValue();
            Object slotEmptyObject = m_2.a;

            if (nextSlotValue == slotEmptyObject) {
                nextSlotValue = new LazyInitializer(15);
                composer.updateRememberedValue(nextSlotValue);
            }

            // u7.g_2.F returns the MutableIntState for the selected index, given the empty
            // restoration array and the remembered initializer.
            MutableIntState selectedIndexState = (MutableIntState) u7.g_2.F(
                    restorationParameters,
                    null,
                    (Function0) nextSlotValue,
                    composer,
                    0,
                    6
            );

            // 4. Remembered coroutine scope
            Object scopeSlotValue = composer.rememberedValue();
            // The coroutine scope is remembered the same way, so one scope from an empty context
            // survives recompositions.
            if (scopeSlotValue == slotEmptyObject) {
                scopeSlotValue = m0_2.h(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeSlotValue);
            }
            CoroutineScope uiCoroutineScope = (CoroutineScope) scopeSlotValue;

            // 5. Layout modifier
            Modifier configuredModifier = androidx.compose.foundation.layout.b_2.m(
                            modifier,
                            AppHelpers.INSTANCE.sdpToDp(17, composer),
                            0.0F,
                            2
                    )
                    .then(androidx.compose.foundation.layout.c_2.c);

            // 6. Recreate the content callback when any input changed
            boolean changedFields = composer.changedInstance(screenViewModel) | composer.changedInstance(localizedLabelState) | composer.changed(selectedIndexState) | composer.changedInstance(uiCoroutineScope);
            Object dropdownHandlerSlot = composer.rememberedValue();

            // The single | forces every changed check to run, so each input's slot is recorded
            // each time. A change to the view model, labels, index state or scope builds a new
            // HelpAndSupportIssueListLambda, so the callback never holds stale values; otherwise
            // the same callback instance is reused.
            if (changedFields || dropdownHandlerSlot == slotEmptyObject) {
                dropdownHandlerSlot = new HelpAndSupportIssueListLambda(screenViewModel, localizedLabelState, selectedIndexState, uiCoroutineScope, 0);
                composer.updateRememberedValue(dropdownHandlerSlot);
            }

            Function1 itemSelectCallback = (Function1) dropdownHandlerSlot;

            // 7. Render the content
            i_2.e(
                    configuredModifier,
                    null,
                    null,
                    null,
                    p1.c_2.n,
                    null,
                    false,
                    null,
                    itemSelectCallback,
                    composer,
                    196608,
                    478
            );

        } else {
            composer.skipToGroupEnd();
        }

        // As in ScreenPreview, a restart is registered only when a scope exists, carrying the
        // original modifier and changed flags.
        ScopeUpdateScope scopeEndAction = composer.endRestartGroup();
        if (scopeEndAction != null) {
            scopeEndAction.updateScope(new SelfHelpContentRestart(modifier, changed, 15));
        }
    }
}
