/*
 * Renders a list with a selection callback, as a composable lambda, by handing both to one of
 * eight list composables picked by the kind code. Each branch forwards the same items and onSelect
 * along with the composer and a freshly computed changed-flags value, then returns Unit. The
 * incoming integer argument is only checked for non-null and does not feed into the flags passed
 * on.
 */
package app.availability;

import java.util.List;

import app.coroutines.LocationOffersScreensKt;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.screens.PaymentScreens;
import app.issues.ui.IssueScreensKt;
import app.offers.ui.OfferScreens;
import app.sort2.VasExclusiveKt;
import ui.content.ContentScreensKt;
import ui.offers.OfferComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListRowAction implements Function2 {

    public final int kind;
    public final List items;
    public final Function1 onSelect;

    public ListRowAction(List items, Function1 onSelect, int from, int kind) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int $changed;
        int kind = this.kind;
        Composer $changed2 = (Composer) obj1;
        ((Integer) obj2).getClass();
        // Codes 0 to 6 select named screens, and any other value renders
        // IssueScreensKt.ItemPicker.
        switch(kind) {
            case 0:
                {
                    // The flags are computed from the constant 1 rather than from the incoming
                    // argument, so what the callee sees does not depend on what the caller passed.
                    $changed = ComposerUtils.updateChangedFlags(1);
                    // Kind 0 stays in this package and draws AvailabilityScreens.ListScreen.
                    AvailabilityScreens.ListScreen(this.items, this.onSelect, $changed2, $changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    $changed = ComposerUtils.updateChangedFlags(1);
                    LocationOffersScreensKt.OfferTypeList(this.items, this.onSelect, $changed2, $changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    $changed = ComposerUtils.updateChangedFlags(1);
                    OfferComposables.renderOfferRow(this.items, this.onSelect, $changed2, $changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    $changed = ComposerUtils.updateChangedFlags(1);
                    VasExclusiveKt.CardList(this.items, this.onSelect, $changed2, $changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    $changed = ComposerUtils.updateChangedFlags(1);
                    OfferScreens.RecommendedCards(this.items, this.onSelect, $changed2, $changed);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    $changed = ComposerUtils.updateChangedFlags(1);
                    ContentScreensKt.ItemList(this.items, this.onSelect, $changed2, $changed);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // This branch alone derives its flags from 49 instead of 1, so PaymentItemList
                    // receives different changed flags than every other list.
                    $changed = ComposerUtils.updateChangedFlags(49);
                    PaymentScreens.PaymentItemList(this.items, this.onSelect, $changed2, $changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    $changed = ComposerUtils.updateChangedFlags(1);
                    IssueScreensKt.ItemPicker(this.items, this.onSelect, $changed2, $changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
