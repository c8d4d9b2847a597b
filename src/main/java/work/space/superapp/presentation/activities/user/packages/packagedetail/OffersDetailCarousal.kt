/*
 * Shows offers in a vertically scrolling, fixed-height white column. A list of OfferModel entries
 * is built inside the composable body and passed to a LazyColumn. A remembered LazyListState
 * drives that column, so its scroll position survives recomposition.
 */
package work.space.superapp.presentation.activities.user.packages.packagedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ir.kaaveh.sdpcompose.sdp
import work.space.superapp.domain.models.packages.OfferModel

@Composable
fun OffersDetailCarousal(){
    val state = remember {
        mutableStateOf(0)
    }

    // Passed as the LazyColumn's state, so it holds the first visible item and offset for this
    // composition.
    val lazyListState= rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // This list is not wrapped in remember, so it is rebuilt on every recomposition. Nine entries
    // are added, and only the first has a different title.
    val offers= arrayListOf<OfferModel>()
    offers.add(OfferModel("Super Ghanta Offers 000", "Validity: 30 Day", "Rs 1200", "Rs 2000"))
    offers.add(OfferModel("Super Ghanta Offers ", "Validity: 30 Day", "Rs 1200", "Rs 2000"))
    offers.add(OfferModel("Super Ghanta Offers ", "Validity: 30 Day", "Rs 1200", "Rs 2000"))
    offers.add(OfferModel("Super Ghanta Offers ", "Validity: 30 Day", "Rs 1200", "Rs 2000"))
    offers.add(OfferModel("Super Ghanta Offers ", "Validity: 30 Day", "Rs 1200", "Rs 2000"))
    offers.add(OfferModel("Super Ghanta Offers ", "Validity: 30 Day", "Rs 1200", "Rs 2000"))
    offers.add(OfferModel("Super Ghanta Offers ", "Validity: 30 Day", "Rs 1200", "Rs 2000"))
    offers.add(OfferModel("Super Ghanta Offers ", "Validity: 30 Day", "Rs 1200", "Rs 2000"))
    offers.add(OfferModel("Super Ghanta Offers ", "Validity: 30 Day", "Rs 1200", "Rs 2000"))

    val state2 = rememberScrollState()

    // The height is fixed at 900.sdp instead of wrapping the content, so items past that height
    // are reached by scrolling. spacedBy puts 20.sdp between neighbouring items but none before
    // the first or after the last. The 3.sdp content padding applies on all four sides.
    LazyColumn( modifier =
    Modifier
            .padding(start=7.sdp,top=7.sdp)
            .height(900.sdp)
            .background(Color.White),
        state=lazyListState,
        contentPadding = PaddingValues(3.sdp),
        verticalArrangement = Arrangement.spacedBy(20.sdp)
    ) {
        // Invoked once per offer with its position, so index runs from 0 to 8 for the nine
        // entries.
        itemsIndexed(offers){index, model ->
        }
    }


}
