/*
 * Draws a top bar as a composable lambda, with the given label, a fixed end-icon drawable and an
 * optional trailing icon, in one of two variants. Both variants take the same path: skip when the
 * composer allows it, otherwise fetch or create two remembered click handlers and pass them into
 * TextComposables.TopBar. Variant 0 builds its first handler with PresenterActionLambda and its
 * second with ScopeLauncher code 1, and any other variant uses FavoriteAction and ScopeLauncher
 * code 6. The handlers live in the composer's slots, so recompositions reuse the same objects
 * until the scope or view model instance changes.
 */
package app.availability;

import kotlinx.coroutines.CoroutineScope;
import app.ixvivan.PresenterActionLambda;
import app.favorite.FavoriteAction;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import app.sync.CheckoutViewModel;
import app.ui.screens2.ScopeLauncher;
import app.forms.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {

    public final int variant;
    public final String label;
    public final CheckoutViewModel navigator;
    public final CoroutineScope scope;
    public final Integer trailingIcon;

    public ButtonComposable(String data, CheckoutViewModel annotatedString, CoroutineScope currentCountry, Integer masterNumber, int from) {
        this.variant = from;
        this.label = data;
        this.navigator = annotatedString;
        this.scope = currentCountry;
        this.trailingIcon = masterNumber;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        boolean i;
        int variant = this.variant;
        Composer leadingIcon = (Composer) composer;
        int changed = ((Integer) obj2).intValue();
        boolean icon = true;
        switch(variant) {
            case 0:
                {
                    // A value of 2 in the low two bits of changed is the one case that lets
                    // shouldExecute allow skipping this body, and bit 0 is passed alongside it.
                    if ((changed & 3) != 2) {
                        i = true;
                    } else {
                        i = false;
                    }
                    if (leadingIcon.shouldExecute(i, changed & 1)) {
                        Integer valueOf = Integer.valueOf((int) com.telmetec.R.drawable.shop_topbar_end_icon);
                        CheckoutViewModel checkoutViewModel = this.navigator;
                        boolean D = leadingIcon.changedInstance(checkoutViewModel);
                        Object at = leadingIcon.rememberedValue();
                        Object paint = ComposerEmpty.EMPTY;
                        // A new handler is built only when the view model instance differs from
                        // the last composition or the slot is still empty on first composition.
                        // Otherwise the remembered one is reused.
                        if (D || at == paint) {
                            at = new PresenterActionLambda(checkoutViewModel, 17);
                            leadingIcon.updateRememberedValue(at);
                        }
                        Function0 function0 = (Function0) at;
                        CoroutineScope pos = this.scope;
                        // The non-short-circuit | makes both changedInstance checks run every
                        // time, so a change to either the scope or the view model rebuilds the
                        // launcher.
                        boolean D2 = leadingIcon.changedInstance(pos) | leadingIcon.changedInstance(checkoutViewModel);
                        Object paint2 = leadingIcon.rememberedValue();
                        if (!D2 && paint2 != paint) {
                            icon = false;
                        }
                        if (icon) {
                            paint2 = new ScopeLauncher(pos, checkoutViewModel, 1);
                            leadingIcon.updateRememberedValue(paint2);
                        }
                        Function0 function02 = (Function0) paint2;
                        TextComposables.TopBar(null, this.label, null, null, valueOf, function0, function02, false, 0L, 0L, 0L, 0L, this.trailingIcon, false, leadingIcon, 0, 0, 24349);
                    } else {
                        // When skipping, the bar emitted earlier stays as it was.
                        leadingIcon.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Mirrors case 0 step by step. Only the first handler's class and code and the
            // ScopeLauncher code differ, so an edit to one branch usually needs the same edit in
            // the other.
            default:
                {
                    if ((changed & 3) != 2) {
                        i = true;
                    } else {
                        i = false;
                    }
                    if (leadingIcon.shouldExecute(i, changed & 1)) {
                        Integer valueOf2 = Integer.valueOf((int) com.telmetec.R.drawable.shop_topbar_end_icon);
                        CheckoutViewModel checkoutViewModel2 = this.navigator;
                        boolean D3 = leadingIcon.changedInstance(checkoutViewModel2);
                        Object at2 = leadingIcon.rememberedValue();
                        Object paint3 = ComposerEmpty.EMPTY;
                        if (D3 || at2 == paint3) {
                            at2 = new FavoriteAction(checkoutViewModel2, 21);
                            leadingIcon.updateRememberedValue(at2);
                        }
                        Function0 function03 = (Function0) at2;
                        CoroutineScope pos2 = this.scope;
                        boolean D4 = leadingIcon.changedInstance(pos2) | leadingIcon.changedInstance(checkoutViewModel2);
                        Object paint4 = leadingIcon.rememberedValue();
                        if (!D4 && paint4 != paint3) {
                            icon = false;
                        }
                        if (icon) {
                            paint4 = new ScopeLauncher(pos2, checkoutViewModel2, 6);
                            leadingIcon.updateRememberedValue(paint4);
                        }
                        Function0 function04 = (Function0) paint4;
                        TextComposables.TopBar(null, this.label, null, null, valueOf2, function03, function04, false, 0L, 0L, 0L, 0L, this.trailingIcon, false, leadingIcon, 0, 0, 24349);
                    } else {
                        leadingIcon.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
