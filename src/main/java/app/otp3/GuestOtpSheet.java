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
import runtime.IntRequestState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import saveable.Saveables;

import app.forms.ScreenStateKt;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The guest's log-in OTP sheet, moved whole out of the unbuilt {@code WalletScreens.java} (its {@code walletSheet}
 * forwards here): LoginViewModel.onLoadingChanged (set by LoginResultCoroutine once the guest's OTP is sent) opens it,
 * and its content is OtpScreenContent kind 0 ({@link GuestOtpSheetContent}). previewWalletOverview (moved too) composes
 * the guest number dialog and then this sheet.
 */
public abstract class GuestOtpSheet {

    /**
     * Composes the dialog and then the sheet. Swapping them changes the slot order of everything
     * they remember.
     */
    public static final void previewWalletOverview(int i, Composer composer) {
        composer.startRestartGroup(-1758901625);
        // When the composer allows skipping, the body is skipped and the content emitted last time
        // stays in place.
        if (composer.shouldExecute(i != 0, i & 1)) {
            GuestNumberDialog.walletDialog(0, composer);
            walletSheet(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger a redraw. Otherwise
        // the block lets the runtime rerun this function on its own with the same i.
        ScopeUpdateScope finish = composer.endRestartGroup();
        if (finish != null) {
            finish.updateScope(new CacheConfig(i, 18));
        }
    }

    /**
     * Like walletScreen, but it also remembers a request state and a loading flag. The sheet
     * content is built from the shared loader flow and the current context.
     */
    public static final void walletSheet(int i, Composer composer) {
        composer.startRestartGroup(-141604463);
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
                objRememberedValue2 = new GuestOtpSheetFlag(25);
                composer.updateRememberedValue(objRememberedValue2);
            }

            MutableState mutableState = (MutableState) Saveables.rememberSaveable(objArr, null, (Function0) objRememberedValue2, composer, 0, 6);
            Object[] objArr2 = new Object[0];
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = new GuestOtpSheetFlag(26);
                composer.updateRememberedValue(objRememberedValue3);
            }

            IntRequestState mutableState2 = (IntRequestState) Saveables.rememberSaveable(objArr2, null, (Function0) objRememberedValue3, composer, 0, 6);
            // A shared static flow that is read directly, not remembered, so every screen sees the
            // same loader state.
            MutableStateFlow mutableStateFlow = ScreenStateKt.getLoaderVisible();
            Lazy labelsLazy = ComposeScreens.lazyInject(LocalizedLabels.class);
            Lazy viewModelLazy = ComposeScreens.lazyInject(LoginViewModel.class);
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == empty) {
                // This flag uses plain mutableStateOf rather than rememberSaveable. It starts
                // false again after recreation, while the saveable flag above survives.
                objRememberedValue4 = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue4);
            }
            MutableState mutableState3 = (MutableState) objRememberedValue4;
            // Reading LocalContext makes this group recompose when the provided context changes.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            LoginViewModel viewModel = (LoginViewModel) viewModelLazy.getValue();
            // Rebuild the callback whenever one of its captured values changes.
            boolean changed = composer.changedInstance(scope) | composer.changed(mutableState) | composer.changed(mutableState2) | composer.changedInstance(viewModelLazy) | composer.changed(repositoryRememberSheetState);
            Object objRememberedValue5 = composer.rememberedValue();
            if (changed || objRememberedValue5 == empty) {
                objRememberedValue5 = new GuestOtpSheetCallback(scope, mutableState3, repositoryRememberSheetState, viewModelLazy, mutableState2, mutableState);
                composer.updateRememberedValue(objRememberedValue5);
            }
            // Replaced on every composition, in the same way as onNavigate in walletScreen.
            viewModel.setOnLoadingChanged((Function1) objRememberedValue5);

            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceableGroup(-879167385);
                long j = w1.LibraryAliasesKt.getJ(androidx.compose.ui.graphics.Color.Companion);
                Modifier modifier = LayoutHelpers.insetsPadding(androidx.compose.foundation.layout.c_2.d(ModifierCompanion.DEFAULT, 1.0f));

                // Uses the same full | evaluation as above. The dismiss action is rebuilt when the
                // scope, the sheet state or the visibility flag changes.
                boolean toggleChanged = composer.changedInstance(scope) | composer.changed(repositoryRememberSheetState) | composer.changed(mutableState);
                Object objRememberedValue6 = composer.rememberedValue();
                if (toggleChanged || objRememberedValue6 == empty) {
                    objRememberedValue6 = new FavoriteToggleHandler(scope, repositoryRememberSheetState, mutableState, 2);
                    composer.updateRememberedValue(objRememberedValue6);
                }
                Function0 function0 = (Function0) objRememberedValue6;
                ComposableLambda lambda = ComposableLambdaFactory.create(401793945, new GuestOtpSheetContent(mutableStateFlow, scope, repositoryRememberSheetState, mutableState, labelsLazy, viewModelLazy, context, mutableState2, mutableState3), composer);
                BottomSheets.ModalBottomSheet(function0, modifier, repositoryRememberSheetState, 0.0f, AlignmentDefaults.rectangle, j, 0L, 0.0f, 0L, null, null, null, lambda, composer, 805527552, 384, 3528);
            } else {
                composer.startReplaceableGroup(-884419343);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope finish = composer.endRestartGroup();
        if (finish != null) {
            finish.updateScope(new CacheConfig(i, 20));
        }
    }

}
