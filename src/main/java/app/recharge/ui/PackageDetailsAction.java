/*
 * Callback whose kind decides how the payload is used. Kind 0 treats it as a nullable catalog
 * Item, logs a banner click and opens the packages_details screen. Any other kind treats it as a
 * MutableState and stores index in it. The same index is the banner position sent to analytics and
 * the value written to the state.
 */
package app.recharge.ui;

import app.catalog.Item;

import work.space.superapp.presentation.common.TecAnalytics;

import ixsavex.response.OfferInnerResponseItem;

import app.screens3.DeepLinkRouter;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackageDetailsAction implements Function0 {
    public final Object payload;
    public final int index;
    public final int kind;

    public PackageDetailsAction(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object payload = this.payload;
        switch (kind) {
      case 0: {
            Item i = (Item)payload;
            TecAnalytics tracker = TecAnalytics.INSTANCE;
            // A non-null Item must be an OfferInnerResponseItem or the cast throws. A null item or
            // null name is logged as "-", with the index as text, so index 3 becomes "3".
            String offerName = i != null ? ((OfferInnerResponseItem)i).getName() : null;
            String name = offerName != null ? offerName : "-";
            String s = String.valueOf(index);
            tracker.bannerClickEvent(name, s);
            String screen = "packages_details";
            Object homeViewModelProvider = DeepLinkRouter.INSTANCE.getHomeViewModelProvider();

            OfferInnerResponseItem response = null;
            if (i != null) {
                response = (OfferInnerResponseItem)i;
            }

            // Passes the offer response, or null when no item was given, along with an empty
            // string and a null last argument.
            DeepLinkRouter.INSTANCE.navigate(screen, "", response, null);
            return Unit.INSTANCE;
        }
      default: {
            MutableState mutableState = (MutableState)payload;
            Integer intValue = Integer.valueOf(index);
            mutableState.setValue(intValue);
            return Unit.INSTANCE;
        }
    }
    }
}
