/*
 * Composable content lambda for the Compose runtime. Its invoke takes a Composer and an Integer
 * changed-flag. When the composer decides to execute, it looks up the
 * "CHECKOUT_SCREEN_lbl_checkout" label from the lazily supplied LocalizedLabels. It then fetches
 * or creates a remembered click handler bound to the view model and passes the label, the handler
 * and the tag to TextComposables.k. The six cases are identical except for the handler object they
 * build, and the branch value given at construction picks the case.
 */
package app.checkout.ui2;

import app.ixvivan.PresenterActionLambda;
import app.favorites.FavoriteAction;
import app.forms.TextComposables;
import app.language.LocalizedLabels;
import app.sync.CheckoutViewModel;

import c1.m_2;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckoutButtonContent implements Function2 {
    /**
     * Fixed at construction, so one instance always builds the same handler variant; values 0 to 4
     * pick their own case, and every other value, negatives included, falls to default.
     */
    public final int branch;
    public final CheckoutViewModel viewModel;
    public final Integer tag;
    /**
     * Declared as Object but assigned only from the constructor's Lazy. Invoke casts it back to
     * Lazy and expects a LocalizedLabels inside, so any other content fails with a
     * ClassCastException during composition.
     */
    public final Object strings;

    public CheckoutButtonContent(CheckoutViewModel checkoutViewModel, Integer num, Lazy lazy, int i) {
        this.branch = i;
        this.viewModel = checkoutViewModel;
        this.tag = num;
        this.strings = lazy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String label;
        Composer composer;
        switch (branch) {
            case 0:
                composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The composer gets whether bits 0–1 of the flag differ from 2, plus bit 0 itself.
                // For example, flag 6 gives (6 & 3) = 2, so false, with bit 0 = 0, while flag 3
                // gives true with bit 0 = 1. When the composer declines, no label lookup or
                // handler work happens.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Kotlin's Lazy resolves the LocalizedLabels once, but the label lookup itself
                    // runs on every executed pass.
                    label = ((LocalizedLabels) ((Lazy) strings).getValue()).getLabel("CHECKOUT_SCREEN_lbl_checkout");
                    CheckoutViewModel checkoutViewModel = viewModel;
                    // Reading changedInstance and then rememberedValue in the same order on every
                    // pass keeps the composer's slots aligned; reordering or skipping one of these
                    // calls in only some passes would misalign what later passes read.
                    boolean changed = composer.changedInstance(checkoutViewModel);
                    // Reuse the remembered click handler unless the view model changed
                    Object nextSlotForCache = composer.rememberedValue();
                    // A new handler is built when the view model instance changed or when the
                    // stored slot value is m_2.a. Otherwise the same handler object is reused, so
                    // TextComposables.k keeps receiving an identical reference.
                    if (changed || nextSlotForCache == m_2.a) {
                        // Captures the view model together with 18; the cases differ only in this
                        // class-and-number pair.
                        nextSlotForCache = new PresenterActionLambda(checkoutViewModel, 18);
                        // Written back so the next pass finds this handler instead of building
                        // another one.
                        composer.updateRememberedValue(nextSlotForCache);
                    }
                    // Only the label, the handler and the tag vary between cases; the remaining
                    // arguments, including the trailing 0, 0, 24445, are the same in all six.
                    TextComposables.k(null, label, null, null, null, null, (Function0) nextSlotForCache, false, 0L, 0L, 0L, 0L, tag, false, composer, 0, 0, 24445);
                } else {
                    // Skipped pass: nothing is emitted and the remembered handler stays as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    label = ((LocalizedLabels) ((Lazy) strings).getValue()).getLabel("CHECKOUT_SCREEN_lbl_checkout");
                    CheckoutViewModel checkoutViewModel2 = viewModel;
                    boolean changed2 = composer.changedInstance(checkoutViewModel2);
                    Object nextSlotForCache2 = composer.rememberedValue();
                    if (changed2 || nextSlotForCache2 == m_2.a) {
                        // Same steps as case 0, with the number 20.
                        nextSlotForCache2 = new PresenterActionLambda(checkoutViewModel2, 20);
                        composer.updateRememberedValue(nextSlotForCache2);
                    }
                    TextComposables.k(null, label, null, null, null, null, (Function0) nextSlotForCache2, false, 0L, 0L, 0L, 0L, tag, false, composer, 0, 0, 24445);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    label = ((LocalizedLabels) ((Lazy) strings).getValue()).getLabel("CHECKOUT_SCREEN_lbl_checkout");
                    CheckoutViewModel checkoutViewModel3 = viewModel;
                    boolean changed3 = composer.changedInstance(checkoutViewModel3);
                    Object nextSlotForCache3 = composer.rememberedValue();
                    if (changed3 || nextSlotForCache3 == m_2.a) {
                        // Same steps again, with the number 21.
                        nextSlotForCache3 = new PresenterActionLambda(checkoutViewModel3, 21);
                        composer.updateRememberedValue(nextSlotForCache3);
                    }
                    TextComposables.k(null, label, null, null, null, null, (Function0) nextSlotForCache3, false, 0L, 0L, 0L, 0L, tag, false, composer, 0, 0, 24445);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    label = ((LocalizedLabels) ((Lazy) strings).getValue()).getLabel("CHECKOUT_SCREEN_lbl_checkout");
                    CheckoutViewModel checkoutViewModel4 = viewModel;
                    boolean changed4 = composer.changedInstance(checkoutViewModel4);
                    Object nextSlotForCache4 = composer.rememberedValue();
                    if (changed4 || nextSlotForCache4 == m_2.a) {
                        // From case 3 on, the handler is a FavoriteAction instead of a
                        // PresenterActionLambda, still built from the same view model.
                        nextSlotForCache4 = new FavoriteAction(checkoutViewModel4, 8);
                        composer.updateRememberedValue(nextSlotForCache4);
                    }
                    TextComposables.k(null, label, null, null, null, null, (Function0) nextSlotForCache4, false, 0L, 0L, 0L, 0L, tag, false, composer, 0, 0, 24445);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    label = ((LocalizedLabels) ((Lazy) strings).getValue()).getLabel("CHECKOUT_SCREEN_lbl_checkout");
                    CheckoutViewModel checkoutViewModel5 = viewModel;
                    boolean changed5 = composer.changedInstance(checkoutViewModel5);
                    Object nextSlotForCache5 = composer.rememberedValue();
                    if (changed5 || nextSlotForCache5 == m_2.a) {
                        // FavoriteAction with 11; otherwise identical to case 3.
                        nextSlotForCache5 = new FavoriteAction(checkoutViewModel5, 11);
                        composer.updateRememberedValue(nextSlotForCache5);
                    }
                    TextComposables.k(null, label, null, null, null, null, (Function0) nextSlotForCache5, false, 0L, 0L, 0L, 0L, tag, false, composer, 0, 0, 24445);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for 5 and for any value outside 0–4; builds a FavoriteAction with 27.
            default:
                composer = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if (composer.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    label = ((LocalizedLabels) ((Lazy) strings).getValue()).getLabel("CHECKOUT_SCREEN_lbl_checkout");
                    CheckoutViewModel checkoutViewModel6 = viewModel;
                    boolean changed6 = composer.changedInstance(checkoutViewModel6);
                    Object nextSlotForCache6 = composer.rememberedValue();
                    if (changed6 || nextSlotForCache6 == m_2.a) {
                        nextSlotForCache6 = new FavoriteAction(checkoutViewModel6, 27);
                        composer.updateRememberedValue(nextSlotForCache6);
                    }
                    TextComposables.k(null, label, null, null, null, null, (Function0) nextSlotForCache6, false, 0L, 0L, 0L, 0L, tag, false, composer, 0, 0, 24445);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
