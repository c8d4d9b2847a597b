/*
 * Draws the order-info footer over a map, as a composable lambda, only while an offer is selected.
 * When either the connection offer or the add-on offer in the held selection is non-null, it
 * remembers two click handlers and passes them with the selection to
 * AvailabilityScreens.OrderInfoFooter. The first handler is an ActionLauncher with code 0, which
 * launches SetStateTrueAction on the held state and then notifies the view model. The second is a
 * MapPlaceUpdater built from the view model, index, overlay selection, title, position and
 * checkout data.
 */
package app.availability;

import com.google.android.gms.maps.model.LatLng;

import app.actions.MapPlaceUpdater;
import app.checkout.model.PtclConnectionCheckOutData;
import app.checkout.model.PtclConnectionSelectedOffer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import app.sync.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapOverlayContent implements Function2 {

    public final PtclConnectionSelectedOffer state;
    public final CoroutineScope scope;
    public final CheckoutViewModel navigator;
    public final int index;
    public final PtclConnectionSelectedOffer overlayState;
    public final String title;
    public final LatLng position;
    public final PtclConnectionCheckOutData marker;
    public final MutableState callback;

    public MapOverlayContent(PtclConnectionSelectedOffer offerSelection, CoroutineScope scope, CheckoutViewModel coroutineScope, int to, PtclConnectionSelectedOffer offerSelection2, String message, LatLng step, PtclConnectionCheckOutData checkOutData, MutableState from) {
        this.state = offerSelection;
        this.scope = scope;
        this.navigator = coroutineScope;
        this.index = to;
        this.overlayState = offerSelection2;
        this.title = message;
        this.position = step;
        this.marker = checkOutData;
        this.callback = from;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        boolean i;
        Composer $changed = (Composer) composer;
        int $changed2 = ((Integer) obj2).intValue();
        if (($changed2 & 3) != 2) {
            i = true;
        } else {
            i = false;
        }
        if ($changed.shouldExecute($changed2 & 1, i)) {
            PtclConnectionSelectedOffer ptclConnectionSelectedOffer = this.state;
            // With both offers null, an empty group is opened so the structure still pairs with
            // endReplaceGroup below, which closes whichever of the two groups was started.
            if (ptclConnectionSelectedOffer.ptclSelectedOffer == null && ptclConnectionSelectedOffer.addOnlSelectedOffer == null) {
                $changed.startReplaceGroup(1984306833);
            } else {
                $changed.startReplaceGroup(1990759297);
                CoroutineScope coroutineScope = this.scope;
                boolean D = $changed.changedInstance(coroutineScope);
                CheckoutViewModel checkoutViewModel = this.navigator;
                boolean D2 = D | $changed.changedInstance(checkoutViewModel);
                Object at = $changed.rememberedValue();
                Object paint = ComposerEmpty.EMPTY;
                // The launcher is rebuilt only when the scope or view model instance changes, or
                // on first composition when the slot is empty.
                if (D2 || at == paint) {
                    at = new ActionLauncher(this.scope, this.callback, checkoutViewModel, 0);
                    $changed.updateRememberedValue(at);
                }
                Function0 function02 = (Function0) at;
                // The non-short-circuit | evaluates every check on each pass, and a change to any
                // of the six inputs rebuilds the MapPlaceUpdater. For example, a new title alone
                // is enough.
                boolean D3 = $changed.changedInstance(checkoutViewModel) | $changed.changed(this.index) | $changed.changedInstance(this.overlayState) | $changed.changed(this.title) | $changed.changedInstance(this.position) | $changed.changedInstance(this.marker);
                Object paint2 = $changed.rememberedValue();
                if (D3 || paint2 == paint) {
                    paint2 = new MapPlaceUpdater(this.navigator, this.index, this.overlayState, this.title, this.position, this.marker);
                    $changed.updateRememberedValue(paint2);
                }
                AvailabilityScreens.OrderInfoFooter(function02, (Function0) paint2, this.state, $changed, 0);
            }
            $changed.endReplaceGroup();
        } else {
            $changed.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
