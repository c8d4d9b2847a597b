/*
 * Supplies the content of a checkout button as a composable lambda. Each run looks up the
 * localized checkout label and remembers a click callback tied to the coroutine scope and view
 * model. It then passes both, with the stored Integer, to PrimaryButton. The four caseIndex
 * branches are identical except for the third number given to ScopeLauncher: 3 for index 0, 4 for
 * 1, 7 for 2 and 8 for any other index.
 */
package app.checkout;

import androidx.compose.runtime.Composer;

import runtime.ComposerEmpty;

import kotlinx.coroutines.CoroutineScope;

import app.forms.TextComposables;

import app.language.LocalizedLabels;

import app.sync.CheckoutViewModel;

import app.ui.screens2.ScopeLauncher;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckoutButtonContent implements Function2
{
    public final int caseIndex;
    public final CoroutineScope $scope;
    public final CheckoutViewModel $checkoutState;
    /**
     * Passed unchanged as PrimaryButton's Integer argument on every branch.
     */
    public final Integer $testTag;
    /**
     * Holds a Lazy of LocalizedLabels, typed as Object and cast back each time the label is read.
     */
    public final Object $strings$delegate;
    
    public CheckoutButtonContent(final CoroutineScope coroutineScope, final CheckoutViewModel checkoutViewModel, final Integer n, final Lazy lazy, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.$scope = coroutineScope;
        this.$checkoutState = checkoutViewModel;
        this.$testTag = n;
        this.$strings$delegate = lazy;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Example: caseIndex 2 builds ScopeLauncher(scope, viewModel, 7). An index such as 5
        // matches no case and falls to default, which uses 8.
        switch (this.caseIndex) {
            default: {
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                // Standard Compose skip check on the low bits of the changed flags; when skipping,
                // the button is not emitted again and the prior output stays.
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    // The label is looked up by key on each run and is not remembered.
                    final String label = ((LocalizedLabels) ((Lazy) this.$strings$delegate).getValue()).getLabel("CHECKOUT_SCREEN_lbl_checkout");
                    final CoroutineScope $scope = this.$scope;
                    final CheckoutViewModel $checkoutState = this.$checkoutState;
                    // Both changed calls run on every pass because the non-short-circuit | never
                    // skips the second one, so the composer's remembered slots stay in step.
                    boolean b = composer.changed($scope);
                    final boolean b2 = composer.changed($checkoutState);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only on first composition, when the slot is EMPTY,
                    // or when the scope or view model changed. Otherwise the same ScopeLauncher is
                    // reused, so PrimaryButton gets a stable click handler.
                    if ((b | b2) || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new ScopeLauncher($scope, $checkoutState, 8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered ScopeLauncher is cast to Function0 and handed over as the
                    // button's callback.
                    TextComposables.PrimaryButton(null, label, null, null, null, null, (Function0)rememberedValue, false, 0L, 0L, 0L, 0L, this.$testTag, false, composer, 0, 0, 24445);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                if (composer2.shouldExecute((intValue2 & 0x3) != 0x2, intValue2 & 0x1)) {
                    final String label2 = ((LocalizedLabels) ((Lazy) this.$strings$delegate).getValue()).getLabel("CHECKOUT_SCREEN_lbl_checkout");
                    final CoroutineScope $scope3 = this.$scope;
                    final CheckoutViewModel $checkoutState3 = this.$checkoutState;
                    boolean b3 = composer2.changed($scope3);
                    final boolean b4 = composer2.changed($checkoutState3);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if ((b3 | b4) || rememberedValue2 == ComposerEmpty.EMPTY) {
                        // Same remember pattern as the default branch, with selector 3.
                        rememberedValue2 = new ScopeLauncher($scope3, $checkoutState3, 3);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    TextComposables.PrimaryButton(null, label2, null, null, null, null, (Function0)rememberedValue2, false, 0L, 0L, 0L, 0L, this.$testTag, false, composer2, 0, 0, 24445);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = (int)o2;
                if (composer3.shouldExecute((intValue3 & 0x3) != 0x2, intValue3 & 0x1)) {
                    final String label3 = ((LocalizedLabels) ((Lazy) this.$strings$delegate).getValue()).getLabel("CHECKOUT_SCREEN_lbl_checkout");
                    final CoroutineScope $scope5 = this.$scope;
                    final CheckoutViewModel $checkoutState5 = this.$checkoutState;
                    boolean b5 = composer3.changed($scope5);
                    final boolean b6 = composer3.changed($checkoutState5);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if ((b5 | b6) || rememberedValue3 == ComposerEmpty.EMPTY) {
                        // Selector 7 for caseIndex 2.
                        rememberedValue3 = new ScopeLauncher($scope5, $checkoutState5, 7);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    TextComposables.PrimaryButton(null, label3, null, null, null, null, (Function0)rememberedValue3, false, 0L, 0L, 0L, 0L, this.$testTag, false, composer3, 0, 0, 24445);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer4 = (Composer)o;
                final int intValue4 = (int)o2;
                if (composer4.shouldExecute((intValue4 & 0x3) != 0x2, intValue4 & 0x1)) {
                    final String label4 = ((LocalizedLabels) ((Lazy) this.$strings$delegate).getValue()).getLabel("CHECKOUT_SCREEN_lbl_checkout");
                    final CoroutineScope $scope7 = this.$scope;
                    final CheckoutViewModel $checkoutState7 = this.$checkoutState;
                    boolean b7 = composer4.changed($scope7);
                    final boolean b8 = composer4.changed($checkoutState7);
                    Object rememberedValue4 = composer4.rememberedValue();
                    if ((b7 | b8) || rememberedValue4 == ComposerEmpty.EMPTY) {
                        // Selector 4 for caseIndex 1.
                        rememberedValue4 = new ScopeLauncher($scope7, $checkoutState7, 4);
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    TextComposables.PrimaryButton(null, label4, null, null, null, null, (Function0)rememberedValue4, false, 0L, 0L, 0L, 0L, this.$testTag, false, composer4, 0, 0, 24445);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
