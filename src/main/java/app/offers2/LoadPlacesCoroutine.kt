/*
 * Publishes a fetched offer listing response to the view model: the sorted listings, a name-keyed
 * grouping of the first listing's offers, and category tabs built from those names. It starts a
 * location update coroutine chosen by Android version before it builds the tabs. When the response
 * or its listings are missing, it stops early and leaves the groups and tabs untouched.
 */
package app.offers2

import android.content.Context
import android.os.Build
import app.categories.CategoryName
import app.coroutines.CoroutineLauncher
import ixsavex.response.GetOfferListingResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadPlacesCoroutine(
	private val viewModel: PlacesViewModel,
	private val result: GetOfferListingResponse?,
	private val context: Context
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// A null result still runs this update, which clears the listings state to null before the
		// early return below.
		viewModel.offersListingState.update {
			result?.offersListings?.sortedWith(ListingComparator(25))
		}

		if (result == null) return
		val listing = result.offersListings

		if (listing.isNullOrEmpty()) return
		// Only the first listing's offers are grouped; toSortedMap orders the keys in natural
		// String order, and offers with no details name fall under the empty key.
		viewModel.groupedState.update {
			listing.firstOrNull()?.offers
				?.sortedWith(ListingComparator(27))
				?.groupBy { offerItem ->
					offerItem?.details?.name ?: ""
				}?.toSortedMap()
		}
		if (Build.VERSION.SDK_INT >= 33) {
			CoroutineLauncher.launchTask(
				null,
				LocationUpdateCoroutine33(
					context,
					viewModel
				)
			)
		} else {
			CoroutineLauncher.launchTask(
				null,
				LocationUpdateCoroutine(
					context,
					viewModel
				)
			)
		}

		// The same grouping under a different comparator; only its keys are used, so the tabs
		// follow the sorted key order, e.g. names b, a and null give tabs for the empty key, a,
		// then b.
		val groupedMap =
			listing.firstOrNull()?.offers
				?.sortedWith(ListingComparator(26))
				?.groupBy { it?.details?.name ?: "" }
				?.toSortedMap()

		val tabs = mutableListOf<CategoryName>()

		groupedMap?.forEach { (category, _) ->
			tabs.add(CategoryName(category))
		}
		// The first tab becomes the selected entry; an empty tab list leaves the selection as it
		// was but still clears the categories below.
		if (tabs.isNotEmpty()) {
			viewModel.selectedSortingState.value = tabs[0].name ?: ""
		}

		viewModel.categoriesState.update { tabs }
	}
}
