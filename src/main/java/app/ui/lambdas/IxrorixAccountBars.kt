package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.callbacks.MultiTask
import app.forms.TextComposables
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.screens3.IxrorixDetailsScreen
import app.util4.sdpToDp
import components.AppButton

/**
 * The wallet account screens' bottom bars, as AccountScreens.kt calls them (declared in no file, written from those
 * calls). The welcome screen's: Next opens the account details form (ixrorix_details_screen).
 */
@Composable
fun ScreenLambda(ixrorixAccountViewModel: IxrorixAccountViewModel, localizedLabels: LocalizedLabels) {
    AccountButton(localizedLabels, "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_next") {
        ixrorixAccountViewModel.navigator.navigate(IxrorixDetailsScreen.instance.route.path)
    }
}

/**
 * The details form's: ScreenLambda's branch 24 (app/ui/lambdas/ScreenLambda.kt, not built): while the view model loads,
 * a progress indicator in place of the bar; else the create button, MultiTask kind 25 (the form's check, then the OTP).
 */
@Composable
fun ScreenLambda(localizedLabels: LocalizedLabels, ixrorixAccountViewModel: IxrorixAccountViewModel, context: Context) {
    Box {
        if (ixrorixAccountViewModel.isLoading.collectAsState().value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            AccountButton(localizedLabels, "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_create_ixrorix") {
                MultiTask(25, ixrorixAccountViewModel, context)()
            }
        }
    }
}

@Composable
private fun AccountButton(localizedLabels: LocalizedLabels, key: String, onClick: () -> Unit) {
    AppButton(Modifier.fillMaxWidth().padding(sdpToDp(17)).testTag(key), localizedLabels.getLabel(key), onClick) {
        TextComposables.renderText(localizedLabels.getLabel(key), MaterialTheme.typography.bodyMedium.copy(color = Color.White))
    }
}
