package confirm

import app.cylebex.SubmitRequestLambda
import app.offers4.OfferTypeViewModel
import androidx.compose.material3.SheetState
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import items.Item

/**
 * The package change sheet's Confirm (PackagesScreenContent2: `ConfirmPackageAction(scope, sheetState, viewModel,
 * newPackage, mode)`), declared in no file: RewardTask's sheet-task form. Its mode 2 (the package change,
 * PackageChangeContent) is moved whole out of RewardTask, which stays out of the build and forwards its mode 2 here;
 * modes 13 and 14 (PackagesScreenContent2's upgrade and switch kinds, not built) stay in RewardTask.
 */
class ConfirmPackageAction(
    val second: Any?,
    val fourth: Any?,
    val first: Any?,
    val third: Any?,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            2 -> {
                val scope = second as CoroutineScope
                val sheetState = fourth as SheetState
                val viewModel = first as OfferTypeViewModel
                val item = third as Item
                CoroutineLauncher.launch(scope, null, SubmitRequestLambda(sheetState, viewModel, item), 3)
            }
        }
    }
}
