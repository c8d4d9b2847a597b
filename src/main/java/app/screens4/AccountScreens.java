/*
 * Renders an account header card and a settings screen with Jetpack Compose, using composable
 * functions that call the Composer directly to open groups, read change flags and store remembered
 * slots. AccountHeader and AccountContent each fetch a SettingsViewModel from the current
 * ViewModelStoreOwner. They keep their UI flags in remembered MutableState objects and hand those
 * objects to callback classes that are rebuilt only when their captured inputs change.
 * AccountContent launches a background load of settings entries, then draws the list and three
 * sheets whose visibility follows its three flags. AccountPlaceholder wraps the shared lambdaThird
 * content in a scaffold, and each function registers a restart lambda so the runtime can rerun it
 * alone with the same arguments.
 */
package app.screens4;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import accountmodel.AccountInfo;
import accountmodel.ProfileInfo;

import app.billing.SettingsListLoader;
import app.billing.SettingsViewModel;

import app.biometric.BiometricAuthenticator;


import changelanguage.LanguageSheets;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineScopeFactory;
import coroutines.DispatcherHolder;

import app.dashboard3.StateSetter;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import graphics.ColorValues;

import app.feature.help.AccountCardClick;

import app.helpsupport.AccountSlotDispatcher;

import app.screens2.ComposeScreens;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import lambdas.ComposableLambdaFactory;

import app.language.LocalizedLabels;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import material.ButtonDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.foundation.IndicationNodeFactory;
import material.RippleFactory;
import material.Scaffolds;

import androidx.compose.ui.Modifier;
import app.rewards.model.ModifierCompanion;

import app.navhost.NavHostState;

import app.offers.ui.AccountContentRenderer;

import app.reorder.ReorderLambda;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import runtime.EffectRunner;
import runtime.EmptyMarker;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlinx.coroutines.CoroutineDispatcher;

import app.screens.i_2;

import app.compose2.SheetResetAction;

import app.dalmera.ui.AccountContentRestart;

import app.theme.ColorTokens;

import unnamed.RuntimeUtils;

import app.util4.AppHelpers;

import androidx.lifecycle.viewmodel.CreationExtras;

import p5.LocalViewModelStoreOwnerProvider;

public abstract class AccountScreens {

    public static final ComposableLambda lambdaFirst;
    public static final ComposableLambda lambdaSecond;
    public static final ComposableLambda lambdaThird;

    static {
        // The three lambdas are created once at class load with fixed keys and shared by every
        // composition; AccountSlotDispatcher appears with 25 and 26 here and with 27 as
        // AccountPlaceholder's restart block.
        AccountSlotDispatcher d1 = new AccountSlotDispatcher(25);
        lambdaFirst = new ComposableLambdaImpl(-1106893262, false, d1);
        AccountSlotDispatcher d2 = new AccountSlotDispatcher(26);
        lambdaSecond = new ComposableLambdaImpl(-1242920559, false, d2);
        AccountContentRenderer d3 = new AccountContentRenderer();
        lambdaThird = new ComposableLambdaImpl(-28118801, false, d3);
    }

    /**
     * Draws a card for whichever of accountInfo or profileInfo is present, with accountInfo taking
     * precedence for title, id and subtitle. The click handler is built from a remembered
     * coroutine scope, function2, the title and the id. i10 carries the caller's change flags,
     * three bits per parameter, and is kept unchanged for the restart lambda.
     */
    public static final void AccountHeader(final AccountInfo accountInfo, final ProfileInfo profileInfo, final Function2 function2, Composer composer, final int i10) {
        int i11;
        composer.startRestartGroup(908742463);
        // When the caller has not already marked accountInfo (bits 1-2 of i10 clear), the composer
        // compares it with its last value: 4 means changed, 2 means same. profileInfo uses the
        // next slot (32/16) and function2 the one after (256/128), which is always compared by
        // instance.
        if ((i10 & 6) == 0) {
            i11 = i10 | (composer.changed(accountInfo) ? 4 : 2);
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= composer.changed(profileInfo) ? 32 : 16;
        }
        i11 |= composer.changedInstance(function2) ? 256 : 128;
        // 147 keeps the three "same" bits plus bit 0, so the result is 146 only when all three
        // parameters are unchanged (2+16+128) and bit 0 is clear. For example, i11 = 146 lets the
        // composer skip, while a changed accountInfo gives 4|16|128 = 148, and 148 & 147 = 144
        // forces execution.
        if (composer.shouldExecute((i11 & 147) != 146, i11 & 1)) {
            composer.startReplaceGroup(1729797275);
            // The view model comes from the owner's store, so later compositions get the same
            // SettingsViewModel while that owner lives; with no owner the call fails with
            // IllegalStateException.
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwnerProvider.current(composer);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that supply default creation extras pass them on; any other owner gets the
            // empty set.
            CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModelInstance = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), viewModelStoreOwner, null, null, creationExtras, composer, 0, 0);
            composer.endReplaceGroup();
            final SettingsViewModel settingsViewModel = (SettingsViewModel) viewModelInstance;
            String str;
            // A present accountInfo wins even when its title is null, giving "" rather than
            // falling back to profileInfo. For example, a null account title with profile title
            // "Pro" yields "", and both inputs absent also yields "".
            if (accountInfo != null) {
                str = accountInfo.title;
                if (str == null) {
                    str = "";
                }
            } else if (profileInfo == null) {
                str = "";
            } else {
                str = profileInfo.title;
                if (str == null) {
                    str = "";
                }
            }
            String str2;
            // The id follows the same precedence as the title: accountInfo when it exists,
            // otherwise profileInfo, with null mapped to "".
            if (accountInfo != null) {
                str2 = accountInfo.id;
                if (str2 == null) {
                    str2 = "";
                }
            } else if (profileInfo == null) {
                str2 = "";
            } else {
                str2 = profileInfo.id;
                if (str2 == null) {
                    str2 = "";
                }
            }
            // The description only ever comes from profileInfo, so a header built from an account
            // alone gets "".
            String str3 = profileInfo != null ? profileInfo.description : null;
            if (str3 == null) {
                str3 = "";
            }
            // The subtitle starts as "" and takes accountInfo.subtitle as it is whenever
            // accountInfo exists; a profile subtitle replaces it only when non-null.
            String str5 = "";
            if (accountInfo != null) {
                str5 = accountInfo.subtitle;
            } else if (profileInfo != null) {
                String subtitle = profileInfo.subtitle;
                if (subtitle != null) {
                    str5 = subtitle;
                }
            }
            // Remembered slots are read back by position, so the scope, the flag, the interaction
            // source and the click handler must keep this order on every execution. The scope is
            // created on the first pass and reused afterwards.
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == EmptyMarker.EMPTY) {
                rememberedScope = EffectRunner.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // The flag starts false, and nothing in this method sets it back to false once it has
            // been turned on.
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == EmptyMarker.EMPTY) {
                rememberedState = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            final MutableState mutableState = (MutableState) rememberedState;
            // The first composition with a profile makes the header clickable.
            if (profileInfo != null && !((Boolean) mutableState.getValue()).booleanValue()) {
                mutableState.setValue(Boolean.TRUE);
            }
            // Both the 44 size and the 200 passed to the ripple go through AppHelpers.scaledDp, so
            // they follow its scaling.
            CardElevation elevation = ButtonDefaults.elevation(62, 2);
            float size = AppHelpers.INSTANCE.scaledDp(44, composer);
            Modifier sizedModifier = androidx.compose.foundation.layout.c_2.f(ModifierCompanion.INSTANCE, size);
            Object rememberedSource = composer.rememberedValue();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedSource == EmptyMarker.EMPTY ? RuntimeUtils.rememberNewHolder(composer) : rememberedSource);
            long rippleColor = ColorValues.DEFAULT;
            IndicationNodeFactory ripple = RippleFactory.ripple(true, AppHelpers.INSTANCE.scaledDp(200, composer), rippleColor);
            // Reading the flag here makes a later change recompose this header, so the new value
            // reaches the card's modifier.
            boolean z = ((Boolean) mutableState.getValue()).booleanValue();
            // 896 masks function2's slot, and == 256 means it changed. The click handler is
            // rebuilt when the scope, the callback, the title or the id changes; subtitle and
            // description are not keys because they only feed the content lambda.
            boolean z2 = composer.changedInstance(coroutineScope) | (i11 & 896) == 256 | composer.changed(str) | composer.changed(str2);
            Object rememberedClick = composer.rememberedValue();
            if (z2 || rememberedClick == EmptyMarker.EMPTY) {
                rememberedClick = new AccountCardClick(coroutineScope, function2, str, str2);
                composer.updateRememberedValue(rememberedClick);
            }
            // The remembered click handler and the flag go into the card's modifier. The content
            // lambda captures title, callback, id, subtitle, view model and description, and
            // rememberComposableLambda keeps one lambda per key while updating what it captures.
            ButtonDefaults.card(androidx.compose.foundation.d_2.a(sizedModifier, interactionSource, ripple, z, null, (Function0) rememberedClick, 24), null, ButtonDefaults.colors(ColorTokens.INSTANCE.getCardBackground(), composer, 6), elevation, u7.g_2.d(0.3f, ColorTokens.INSTANCE.getCardBorder()), ComposableLambdaFactory.rememberComposableLambda(-1174210035, new toggle.ScreenLambda(str, function2, str2, str5, settingsViewModel, str3, 20), composer), composer, 221184, 2);
        } else {
            // Nothing changed, so the card emitted earlier is kept as it is.
            composer.skipToGroupEnd();
        }
        // A scope is returned only when this group can be recomposed on its own; the lambda then
        // reruns the function with the original arguments and i10.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ReorderLambda(accountInfo, profileInfo, function2, i10, 12));
        }
    }

    /**
     * Builds the settings screen: it loads entries, draws the list, and shows three sheets whose
     * visibility lives in three remembered flags. modifier2 is the only tracked parameter, so (i11
     * & 3) != 2 runs the body unless modifier2 is reported unchanged.
     */
    public static final void AccountContent(final Modifier modifier2, Composer composer, final int i10) {
        composer.startRestartGroup(-201726717);
        int i11 = i10 | (composer.changed(modifier2) ? 4 : 2);
        if (composer.shouldExecute((i11 & 3) != 2, i11 & 1)) {
            composer.startReplaceGroup(1729797275);
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwnerProvider.current(composer);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModelInstance = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), viewModelStoreOwner, null, null, creationExtras, composer, 0, 0);
            composer.endReplaceGroup();
            final SettingsViewModel settingsViewModel = (SettingsViewModel) viewModelInstance;
            // The three flags are remembered in this order: the one given to showConfirmation, the
            // one given to openSheet, and the one given to dismissSheet. The slot order must stay
            // the same.
            Object rememberedFirst = composer.rememberedValue();
            if (rememberedFirst == EmptyMarker.EMPTY) {
                Boolean boolean1 = Boolean.FALSE;
                rememberedFirst = ComposerUtils.mutableStateOf(boolean1);
                composer.updateRememberedValue(rememberedFirst);
            }
            MutableState mutableState = (MutableState) rememberedFirst;
            Object rememberedSecond = composer.rememberedValue();
            if (rememberedSecond == EmptyMarker.EMPTY) {
                rememberedSecond = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSecond);
            }
            MutableState mutableState2 = (MutableState) rememberedSecond;
            Object rememberedThird = composer.rememberedValue();
            if (rememberedThird == EmptyMarker.EMPTY) {
                rememberedThird = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedThird);
            }
            MutableState mutableState3 = (MutableState) rememberedThird;
            // Labels and the biometric authenticator arrive as Lazy handles; their identity is a
            // key for the list builder, and labels are also a key for the remove action.
            final Lazy labelsLazy = ComposeScreens.lazyInject(LocalizedLabels.class);
            final Lazy biometricLazy = ComposeScreens.lazyInject(BiometricAuthenticator.class);
            final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Two fresh lists are created on each execution of the body and handed to
            // SettingsListLoader with the view model. The load runs on a scope built from
            // DispatcherHolder.io rather than the remembered composition scope.
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            CoroutineDispatcher defaultScheduler = DispatcherHolder.DEFAULT;
            // Loads the settings entries in the background.
            CoroutineLauncher.launch(CoroutineScopeFactory.of(DispatcherHolder.io), null, new SettingsListLoader(settingsViewModel, arrayList2, arrayList, null), 3);
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.o(modifier2, 0.0f, AppHelpers.INSTANCE.scaledDp(18, composer), 0.0f, 0.0f, 13, null);
            PaddingValues paddingValues = androidx.compose.foundation.layout.b_2.b(AppHelpers.INSTANCE.scaledDp(20, composer), 0.0f, 2);
            // The list builder is rebuilt when labels, view model, authenticator or context
            // changes identity; the three flags are remembered once, so they need no key.
            boolean z = composer.changedInstance(labelsLazy) | composer.changedInstance(settingsViewModel) | composer.changedInstance(biometricLazy) | composer.changedInstance(context);
            Object rememberedContent = composer.rememberedValue();
            if (z || rememberedContent == EmptyMarker.EMPTY) {
                rememberedContent = new SettingsListBuilder(labelsLazy, settingsViewModel, biometricLazy, context, mutableState, mutableState2, mutableState3);
                composer.updateRememberedValue(rememberedContent);
            }
            // The remembered builder is passed as the list's content function.
            i_2.e(paddedModifier, null, paddingValues, null, null, null, false, null, (Function1) rememberedContent, composer, 0, 506);
            // The setters and the reset action capture flags that are themselves remembered and
            // never replaced, so each is created only once; every StateSetter pairs a flag with
            // its own kind number.
            Object rememberedLanguageSetter = composer.rememberedValue();
            if (rememberedLanguageSetter == EmptyMarker.EMPTY) {
                rememberedLanguageSetter = new StateSetter(mutableState, 5);
                composer.updateRememberedValue(rememberedLanguageSetter);
            }
            LanguageSheets.showConfirmation(mutableState, (Function1) rememberedLanguageSetter, composer, 54);
            // showConfirmation gets the flag object itself, while the other two sheets get the
            // value read here, which makes a change of those flags recompose this screen.
            boolean toggleVisible = ((Boolean) mutableState3.getValue()).booleanValue();
            Object rememberedToggleSetter = composer.rememberedValue();
            if (rememberedToggleSetter == EmptyMarker.EMPTY) {
                rememberedToggleSetter = new StateSetter(mutableState3, 6);
                composer.updateRememberedValue(rememberedToggleSetter);
            }
            Function1 function1 = (Function1) rememberedToggleSetter;
            Object rememberedToggleConfirm = composer.rememberedValue();
            if (rememberedToggleConfirm == EmptyMarker.EMPTY) {
                rememberedToggleConfirm = new StateSetter(mutableState3, 7);
                composer.updateRememberedValue(rememberedToggleConfirm);
            }
            LanguageSheets.dismissSheet(toggleVisible, function1, (Function1) rememberedToggleConfirm, composer, 3504);
            boolean actionVisible = ((Boolean) mutableState2.getValue()).booleanValue();
            Object rememberedActionSetter = composer.rememberedValue();
            if (rememberedActionSetter == EmptyMarker.EMPTY) {
                rememberedActionSetter = new StateSetter(mutableState2, 8);
                composer.updateRememberedValue(rememberedActionSetter);
            }
            Function1 function12 = (Function1) rememberedActionSetter;
            // The remove action is rebuilt when the view model or labels change; it also captures
            // the openSheet flag.
            boolean z1 = composer.changedInstance(settingsViewModel) | composer.changedInstance(labelsLazy);
            Object rememberedAction = composer.rememberedValue();
            if (z1 || rememberedAction == EmptyMarker.EMPTY) {
                rememberedAction = new app.devicefilter.BiometricRemoveAction(settingsViewModel, mutableState2, labelsLazy);
                composer.updateRememberedValue(rememberedAction);
            }
            Function1 function13 = (Function1) rememberedAction;
            Object rememberedReset = composer.rememberedValue();
            if (rememberedReset == EmptyMarker.EMPTY) {
                // The reset action captures only the openSheet flag.
                rememberedReset = new SheetResetAction(mutableState2);
                composer.updateRememberedValue(rememberedReset);
            }
            LanguageSheets.openSheet(actionVisible, function12, function13, (Function0) rememberedReset, composer, 25008);
        } else {
            composer.skipToGroupEnd();
        }
        // As in AccountHeader, the restart lambda reruns this function with modifier2 and the
        // original i10.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new AccountContentRestart(modifier2, i10));
        }
    }

    /**
     * Shows a scaffold whose slot lambda receives the injected NavHostState and whose content is
     * the shared lambdaThird. i10 holds only change flags: a nonzero value runs the body and zero
     * skips it.
     */
    public static final void AccountPlaceholder(final int i10, Composer composer) {
        composer.startRestartGroup(1830875294);
        if (composer.shouldExecute(i10 != 0, i10 & 1)) {
            Lazy navHostLazy = ComposeScreens.lazyInject(NavHostState.class);
            Scaffolds.scaffold(null, ComposableLambdaFactory.rememberComposableLambda(1045965914, new accountui.ScreenLambda(navHostLazy, 12), composer), null, null, null, 0, ColorTokens.INSTANCE.getScreenBackground(), 0L, null, lambdaThird, composer, 806879280, 445);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The function reruns with the same flags through AccountSlotDispatcher, the class
            // that also backs lambdaFirst and lambdaSecond.
            recomposeScope.updateScope((Function2) new AccountSlotDispatcher(i10, 27));
        }
    }
}
