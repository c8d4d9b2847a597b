package app.superuser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.dimens.sdpToDp
import app.home.HomeViewModel2
import app.language.LocalizedLabels
import app.util.isFlagSet
import di.lazyInject
import org.koin.androidx.compose.koinViewModel

/**
 * The super view ("Supper Dashboard Screen"), opened from its entry in the top bar: one card per number of the
 * top bar (the primary and pinned ones), each drawn by the first commit's SuperUserCard (kind 0, with the balance the
 * super-overview answer wrote onto it; kind 1, the placeholder, for a locked number).
 * Written after the first commit: no file holds the screen that hosted SuperUserCard.
 */
@Composable
fun SuperView() {
    val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: HomeViewModel2 = koinViewModel(viewModelStoreOwner = owner)
    if (!viewModel.superViewOpen.collectAsState().value) return
    val answers = viewModel.superViewAnswers.collectAsState().value
    val items = viewModel.banner.collectAsState().value ?: return
    val labels = remember { lazyInject<LocalizedLabels>() }
    Column(Modifier.fillMaxWidth().testTag("superView")) {
        for (item in items.filter { it.superView != null }) key(item.msisdn, answers) {
            Card(Modifier.fillMaxWidth().padding(horizontal = 17.sdpToDp(), vertical = 4.sdpToDp())) {
                SuperUserCard(item, labels, if (isFlagSet(item.isLocked)) 1 else 0).invoke(this, currentComposer, 0)
            }
        }
    }
}
