/*
 * Two composable functions, each wrapped in a restart group. Preview takes LocalizedLabels and
 * NavHostState from ha.b_2.x, builds a SelfHelpTopBar through h_2.d, and passes it with the static
 * previewTheme lambda to p8_2.a. ProfileContent gets a SupportViewModel through the
 * ViewModelStoreOwner and a Koin scope. It remembers an int state, a coroutine scope and a
 * HelpAndSupportIssueListLambda, and passes that lambda with a derived modifier to i_2.e. Each
 * function registers a restart lambda holding its own arguments, so Compose can rerun it.
 */
package app.wallet.sync;

import app.feature.help.SelfHelpTopBar;

import app.language.LocalizedLabels;

import app.navhost.NavHostState;

import app.dalmera.ui.SelfHelpContentRestart;

import app.session7.SupportViewModel;

import app.helpsupport.SelfHelpPreviewRestart;

import app.dashboard.request.LazyInitializer;

import app.offers.ui.SelfHelpContentRenderer;

import app.helpsupport.ui.HelpAndSupportIssueListLambda;

import app.util4.AppHelpers;

import androidx.compose.runtime.MutableIntState;
import c1.m0_2;
import c1.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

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

import z0.p8_2;

/**
 * The self-help guide's step three (self_help_step_three_screen): Preview, the "Self help" bar over ProfileContent's
 * list (the path picked so far, then the subcategory's card). Mends: its bar, body and restarts are the moved-out cases
 * of the unbuilt ScreenContent 22, ContentRenderer 22, DiModuleLambda 24 and ActionInvoker 21 (ContentRestarter,
 * declared nowhere, is ActionInvoker's kind 21: the same restart of ProfileContent).
 */
public abstract class ComposeScreens {
    /**
     * Built once when the class loads, with a fixed key, so every Preview call passes the same
     * lambda instance to p8_2.a.
     */
    public static final ComposableLambda previewTheme = ComposableLambdaKt.composableLambdaInstance(-1051005057, false, new SelfHelpContentRenderer(22));

    public static final void Preview(int i, Composer composer) {
        // The matching endRestartGroup below runs on both the execute and skip paths, so the group
        // is always closed.
        composer.startRestartGroup(1385797232);
        // composer.Q gets bit 0 of i and whether i is non-zero. When it returns false,
        // composer.skipToGroupEnd() replaces the body.
        if (composer.shouldExecute(i != 0, i & 1)) {
            Lazy lazyInject = ha.b_2.x(LocalizedLabels.class);
            Lazy lazyInject2 = ha.b_2.x(NavHostState.class);
            // SelfHelpTopBar takes lazyInject2 (NavHostState) first and lazyInject
            // (LocalizedLabels) second, the reverse of the order they were obtained.
            p8_2.a(null, h_2.d(-576006860, new SelfHelpTopBar(lazyInject2, lazyInject, 22), composer), null, null, null, 0, 0L, 0L, null, previewTheme, composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda keeps the original i, so rerunning this scope repeats the call
            // with the same flags.
            restartScope.updateScope((kotlin.jvm.functions.Function2) new SelfHelpPreviewRestart(i, 24));
        }
    }

    public static final void ProfileContent(Modifier modifier2, Composer composer, int i) {
        composer.startRestartGroup(389807321);
        // 4 or 2 is ORed into i, depending on composer.changed(modifier2).
        int changed = (composer.changed(modifier2) ? 4 : 2) | i;
        // With i = 0, an unchanged modifier gives changed = 2, so the first argument is false; a
        // changed modifier gives 4, so it is true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Lazy lazyInject = ha.b_2.x(LocalizedLabels.class);
            composer.startReplaceGroup(-1614864554);
            ViewModelStoreOwner viewModelStoreOwnerA = p5.b_2.a(composer);
            if (viewModelStoreOwnerA == null) {
                // If p5.b_2.a yields no ViewModelStoreOwner, composition stops here with
                // IllegalStateException.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            androidx.lifecycle.viewmodel.CreationExtras creationExtras = fa.l.f0(viewModelStoreOwnerA);
            Scope koinScope = sp.a_2.a(composer);
            composer.startReplaceGroup(-924953623);
            // p_2.S gets the SupportViewModel class, the owner's ViewModelStore, the extras from
            // fa.l.f0 and the scope from sp.a_2.a; both replace groups are closed before the
            // result is cast.
            ViewModel viewModel = p_2.S(Reflection.getOrCreateKotlinClass(SupportViewModel.class), viewModelStoreOwnerA.getViewModelStore(), creationExtras, koinScope);
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            SupportViewModel supportViewModel = (SupportViewModel) viewModel;
            Object[] keys = new Object[0];
            Object objN = composer.rememberedValue();
            Object empty = m_2.a;
            // The LazyInitializer of kind 10 is built only when rememberedValue returns m_2.a. It
            // is then stored, so later recompositions reuse the same factory.
            if (objN == empty) {
                objN = new LazyInitializer(10);
                composer.updateRememberedValue(objN);
            }
            // u7.g_2.F gets an empty keys array and the remembered factory, and its result is cast
            // to MutableIntState.
            MutableIntState requestState = (MutableIntState) u7.g_2.F(keys, null, (Function0) objN, composer, 0, 6);
            Object objN1 = composer.rememberedValue();
            if (objN1 == empty) {
                // The scope from m0_2.h is created once and kept in its slot, so the same
                // CoroutineScope reaches the lambda on every recomposition.
                objN1 = m0_2.h(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(objN1);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objN1;
            // b_2.m receives modifier2, sdpToDp(17) and 0.0F; its result is then chained with
            // c_2.c.
            Modifier modifier2C = androidx.compose.foundation.layout.b_2.m(modifier2, AppHelpers.INSTANCE.sdpToDp(17, composer), 0.0F, 2)
                    .then(androidx.compose.foundation.layout.c_2.c);
            // The non-short-circuit | makes all four changed checks run on every pass. The lambda
            // is rebuilt when any of the four inputs differs or when the slot holds m_2.a.
            boolean zJ = composer.changedInstance(supportViewModel) | composer.changedInstance(lazyInject) | composer.changed(requestState) | composer.changedInstance(coroutineScope);
            Object objN2 = composer.rememberedValue();
            if (zJ || objN2 == empty) {
                HelpAndSupportIssueListLambda issueListLambda = new HelpAndSupportIssueListLambda(supportViewModel, lazyInject, requestState, coroutineScope, 2);
                composer.updateRememberedValue(issueListLambda);
                objN2 = issueListLambda;
            }
            Function1 content = (Function1) objN2;
            // content, the remembered HelpAndSupportIssueListLambda of kind 2, goes to i_2.e
            // together with the modifier and p1.c_2.n.
            i_2.e(modifier2C, null, null, null, p1.c_2.n, null, false, null, content, composer, 196608, 478);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart keeps modifier2 and the original i, not changed, so the rerun works out
            // the change bits again.
            restartScope.updateScope(new SelfHelpContentRestart(modifier2, i, 21));
        }
    }
}
