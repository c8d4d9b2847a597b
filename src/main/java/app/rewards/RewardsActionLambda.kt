/*
 * Two-argument callback whose kind selects one action. Kinds 0, 1 and 2 pass the first argument,
 * as a Composer, to a ComposeScreens function. Kind 3 reads the arguments as a String and an Int
 * index, stores a filter model in the view model, then starts a page load on the IO dispatcher.
 * Any other kind goes to CoroutineLauncher.showContent.
 */
package app.rewards

import androidx.compose.runtime.Composer
import c1.updateChangedFlags
import rewards3.RewardsFilterModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import app.model.PageLoadLambda
import app.model.PageViewModel

class RewardsActionLambda(
    val viewModel: PageViewModel,
    // Not read; only kind selects the action.
    flags: Int,
    val kind: Int,
) : Function2<Any, Any, Unit> {

    /**
     * Single-argument form fixes kind to 3, the filter-and-reload action.
     */
    constructor(viewModel: PageViewModel) : this(viewModel, 0, 3)

    override fun invoke(element: Any, composer: Any) {
        when (kind) {
            0 -> {
                ComposeScreens.showBannerSection(viewModel, element as Composer, updateChangedFlags(1))
            }

            1 -> {
                ComposeScreens.showAccountDialog(viewModel, element as Composer, updateChangedFlags(1))
            }

            2 -> {
                ComposeScreens.showPromoSheet(viewModel, element as Composer, updateChangedFlags(1))
            }

            3 -> {
                // The second argument indexes pageTitle; a null list or null entry falls back to
                // an empty identifier.
                val errorMessage = viewModel.pageTitle.value
                    ?.get(composer as Int)
                    ?.identifier
                    ?: ""
                // The model is replaced before the launch below, so it is set by the time
                // PageLoadLambda starts.
                viewModel.errorMessage.update {
                    RewardsFilterModel(
                        errorMessage,
                        element as String,
                    )
                }

                // Each call builds a fresh scope on the IO dispatcher that nothing here keeps.
                CoroutineScope(Dispatchers.IO).launch(block = PageLoadLambda(viewModel, null))
            }

            else -> {
                CoroutineLauncher.showContent(viewModel, element as Composer, updateChangedFlags(1))
            }
        }
    }
}
