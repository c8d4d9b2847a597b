/*
 * Composable content lambda for checkout whose mode picks what it draws. Mode 0 renders the
 * next-button section; any other mode renders a top bar titled with the order-placed label. Both
 * read LocalizedLabels from the Lazy in strings at composition time and act on the same
 * CheckoutViewModel. When the composer says the group need not run, it is skipped.
 */
package app.checkout3;

import app.checkout4.PlaceOrderCallbackAction;

import app.compose2.TopBar;

import app.language.LocalizedLabels;

import app.sync.CheckoutViewModel;

import app.analytics4.NextButtonSectionKt;

import c1.m_2;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderSuccessContent implements Function2 {
    /**
     * Declared as Object but set only from the constructor's Lazy parameter, so the casts back to
     * Lazy in invoke hold.
     */
    public final Object strings;
    public final CheckoutViewModel navigator;
    public final int mode;

    public OrderSuccessContent(CheckoutViewModel navigator, Lazy strings, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        switch (mode) {
      case 0: {
            Composer composer = (Composer)v1;
            int i = (Integer)v2;
            // shouldExecute is given whether these low two change bits differ from 2, together
            // with bit 0 of the same flags.
            int changedMask = i & 3;
            boolean shouldRecompose = changedMask != 2;
            if (composer.shouldExecute(shouldRecompose, i & 1)) {

                LocalizedLabels labels = (LocalizedLabels)((Lazy)strings).getValue();
                CheckoutViewModel viewModel = navigator;
                NextButtonSectionKt.NextButtonSection(viewModel, labels, composer, 0);

            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
      default: {
            Composer composer = (Composer)v1;
            int i = (Integer)v2;
            int changedMask = i & 3;
            boolean shouldRecompose = changedMask != 2;
            if (composer.shouldExecute(shouldRecompose, i & 1)) {

                LocalizedLabels labels = (LocalizedLabels)((Lazy)strings).getValue();
                String title = labels.getLabel("ORDER_SUCCESS_SCREEN_lbl_order_placed");

                CheckoutViewModel viewModel = navigator;
                // The callback is rebuilt only when the view model instance changed or the slot
                // still holds m_2.a, so other recompositions reuse the same
                // PlaceOrderCallbackAction.
                boolean changed = composer.changedInstance(viewModel);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == m_2.a) {
                    rememberedValue = new PlaceOrderCallbackAction(viewModel, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The remembered callback becomes the top bar's Function0 action; the other
                // arguments are fixed literals.
                TopBar.showTopBar(title, false, false, 0, 0, 0L, null, (Function0)rememberedValue, composer, 0, 126);

            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
    }
}
