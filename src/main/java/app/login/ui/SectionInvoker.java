/*
 * Composable lambda that draws one login section picked by kind: the terms and privacy text, or
 * one of three top bars. Each top bar skips work when the composer allows. Otherwise it remembers
 * a LoginScreenAction built from the view model and an action code, rebuilds it only when the
 * model instance changes, and hands it to TopBar.showTopBar as the click action.
 */
package app.login.ui;

import c1.m_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose2.TopBar;

import app.contactinfo.ContactDetailsViewModel;

public final class SectionInvoker implements Function2 {
    // 0: terms text, 1..3: top bars with different actions
    public final int kind;
    public final ContactDetailsViewModel viewModel;

    /**
     * The changed argument is not stored, and this overload always builds kind 0.
     */
    public SectionInvoker(ContactDetailsViewModel viewModel, int changed) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    /**
     * The marker byte only separates this overload from the two-int one and is not stored. Kind
     * values above 3 fall into the default branch, the same as 3.
     */
    public SectionInvoker(ContactDetailsViewModel viewModel, int kind, byte marker) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Case 0 ignores the incoming flags apart from unboxing and always passes
                // c1.c_2.u(1) to the terms text.
                int changed = c1.c_2.u(1);
                TermsAndPrivacyText.TermsAndPrivacyText(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When the low two bits equal 2, for example changed 2, the first argument is
                // false and the composer may skip. Bit 1 is passed as the second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContactDetailsViewModel model = viewModel;
                    boolean modelChanged = composer.changedInstance(model);
                    Object action = composer.rememberedValue();
                    // The action is rebuilt when the model instance differs or the slot still
                    // holds the marker m_2.a, so an unchanged model keeps the same lambda across
                    // recompositions.
                    if (modelChanged || action == m_2.a) {
                        action = new LoginScreenAction(model, 10);
                        composer.updateRememberedValue(action);
                    }
                    TopBar.showTopBar("", true, false, 0, 0, 0L, null, (Function0) action, composer, 54, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContactDetailsViewModel model = viewModel;
                    boolean modelChanged = composer.changedInstance(model);
                    Object action = composer.rememberedValue();
                    if (modelChanged || action == m_2.a) {
                        // Same bar as case 1 except for the action code: 12 here, 10 in case 1 and
                        // 15 in the default case.
                        action = new LoginScreenAction(model, 12);
                        composer.updateRememberedValue(action);
                    }
                    TopBar.showTopBar("", true, false, 0, 0, 0L, null, (Function0) action, composer, 54, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContactDetailsViewModel model = viewModel;
                    boolean modelChanged = composer.changedInstance(model);
                    Object action = composer.rememberedValue();
                    if (modelChanged || action == m_2.a) {
                        action = new LoginScreenAction(model, 15);
                        composer.updateRememberedValue(action);
                    }
                    TopBar.showTopBar("", true, false, 0, 0, 0L, null, (Function0) action, composer, 54, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
