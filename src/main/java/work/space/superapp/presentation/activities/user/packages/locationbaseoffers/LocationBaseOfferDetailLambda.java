/*
 * Holds the inputs for one location-based offer detail: the offer, two click actions, the view
 * model, and an index and count. When called with a Composer and an Integer, it forwards them to
 * LocationBaseOfferDetailLambdas.locationBaseOfferDetail. A separate static method copies one
 * array slot between CarouselSource and CarouselCache.
 */
package work.space.superapp.presentation.activities.user.packages.locationbaseoffers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shared.CarouselCache;
import shared.CarouselSource;
import shared.LocationBaseOfferDetailLambdas;

import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity;
import work.space.superapp.presentation.viewModels.packageslisting.LocationBaseServiceViewModel;

public final class LocationBaseOfferDetailLambda implements Function2 {

    public final OfferInnerItemEntity offer;
    public final Function0 onClickPrimary;
    public final Function0 onClickSecondary;
    public final LocationBaseServiceViewModel viewModel;
    /**
     * Index and count are passed on as given; nothing here checks that index is below count.
     */
    public final int index;
    public final int count;

    // Copies the first entry of the source into the cache.
    public static void invoke() {
        // Throws ArrayIndexOutOfBoundsException if either array is empty. This no-argument static
        // overload is not the method that Function2 callers reach.
        CarouselCache.entries[0] = CarouselSource.entries[0];
    }

    public LocationBaseOfferDetailLambda(OfferInnerItemEntity offer, Function0 onClickPrimary, Function0 onClickSecondary, LocationBaseServiceViewModel viewModel, int index, int count) {
        this.offer = offer;
        this.onClickPrimary = onClickPrimary;
        this.onClickSecondary = onClickSecondary;
        this.viewModel = viewModel;
        this.index = index;
        this.count = count;
    }


    /**
     * Casts the two arguments to Composer and Integer and returns whatever locationBaseOfferDetail
     * returns.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return LocationBaseOfferDetailLambdas.locationBaseOfferDetail(offer, onClickPrimary, onClickSecondary, viewModel, index, count, (Composer) composer, (Integer) changed);
    }
}
