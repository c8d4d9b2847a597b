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
import lambdas.ComposableLambdaFactory;

import app.language.LocalizedLabels;

import layout.LayoutHelpers;

import app.login.coroutines.LoginViewModel;

import androidx.compose.material3.SheetState;
import material.BottomSheets;
import material.SheetStateFactory;

import androidx.compose.ui.Modifier;
import app.rewards.model.ModifierCompanion;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.EffectRunner;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import saveable.Saveables;

import app.forms.ScreenStateKt;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The guest number dialog, moved whole out of the unbuilt {@code WalletScreens.java} (its {@code walletDialog} forwards
 * here): LoginViewModel.onResult opens it (a guest's recharge), and its content is ScreenComposable case 2
 * ({@link GuestSignInSheet}).
 */
public abstract class GuestNumberDialog {

    /**
     * Dialog variant: the view model's onResult receives a two-argument callback. The content
     * lambda gets the loader flow, the loading flag and the context.
     */
    public static final void walletDialog(int i, Composer composer) {
        composer.startRestartGroup(492967443);
        if (composer.shouldExecute(i != 0, i & 1)) {
            Object objRememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (objRememberedValue == empty) {
                objRememberedValue = EffectRunner.rememberCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(objRememberedValue);
            }
            CoroutineScope scope = (CoroutineScope) objRememberedValue;
            SheetState repositoryRememberSheetState = SheetStateFactory.rememberSheetState(true, null, composer, 6, 2);

            Object[] objArr = new Object[0];
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new GuestNumberFlag();
                composer.updateRememberedValue(objRememberedValue2);
            }
            MutableState mutableState = (MutableState) Saveables.rememberSaveable(objArr, null, (Function0) objRememberedValue2, composer, 0, 6);
            Lazy labelsLazy = ComposeScreens.lazyInject(LocalizedLabels.class);

            Lazy viewModelLazy = ComposeScreens.lazyInject(LoginViewModel.class);
            MutableStateFlow mutableStateFlow = ScreenStateKt.getLoaderVisible();

            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue3);
            }

            MutableState mutableState2 = (MutableState) objRememberedValue3;
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            LoginViewModel viewModel = (LoginViewModel) viewModelLazy.getValue();
            // Rebuild the callback whenever one of its captured values changes.
            boolean changed = composer.changedInstance(scope) | composer.changedInstance(viewModelLazy) | composer.changed(mutableState) | composer.changed(repositoryRememberSheetState);
            Object objRememberedValue4 = composer.rememberedValue();
            if (changed || objRememberedValue4 == empty) {
                objRememberedValue4 = new GuestNumberResult(scope, mutableState2, repositoryRememberSheetState, viewModelLazy, mutableState);
                composer.updateRememberedValue(objRememberedValue4);
            }
            viewModel.setOnResult((Function2) objRememberedValue4);

            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceableGroup(1501239942);
                long j = w1.LibraryAliasesKt.getJ(androidx.compose.ui.graphics.Color.Companion);
                Modifier modifier = LayoutHelpers.insetsPadding(androidx.compose.foundation.layout.c_2.d(ModifierCompanion.DEFAULT, 1.0f));
                boolean toggleChanged = composer.changedInstance(scope) | composer.changed(repositoryRememberSheetState) | composer.changed(mutableState);
                Object objRememberedValue5 = composer.rememberedValue();
                if (toggleChanged || objRememberedValue5 == empty) {
                    objRememberedValue5 = new FavoriteToggleHandler(scope, repositoryRememberSheetState, mutableState, 4);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                ComposableLambda lambda = ComposableLambdaFactory.create(1314654747, new GuestSignInSheet(scope, repositoryRememberSheetState, mutableState, mutableStateFlow, labelsLazy, mutableState2, viewModelLazy, context), composer);
                // Unlike the other two screens, this call passes j twice and uses different
                // trailing integers. Copying arguments between these Surface calls requires
                // keeping those integers in step.
                BottomSheets.ModalBottomSheet((Function0) objRememberedValue5, modifier, repositoryRememberSheetState, 0.0f, AlignmentDefaults.rectangle, j, j, 0.0f, 0L, null, null, null, lambda, composer, 807100416, 384, 3464);
            } else {
                composer.startReplaceableGroup(1496710191);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope finish = composer.endRestartGroup();
        if (finish != null) {
            finish.updateScope(new CacheConfig(i, 21));
        }
    }
}
