/*
 * Builds the vouchers screen as a Scaffold, with a translated top bar that sends back clicks to
 * the view model and a MyVouchersUI body inset by the scaffold's top and bottom padding plus
 * startPadding() on each side.
 */
package work.space.superapp.presentation.activities.user.rewards.my_vouchers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent
import work.space.superapp.data.common.languages.Translations
import app.model.PageViewModel
import work.space.superapp.presentation.widgets.topbar.CommonTopBar
import work.space.superapp.theme.startPadding

/**
 * Takes no parameters, so Koin must already provide PageViewModel and Translations before this is
 * composed.
 */
@Composable
fun MyVouchersScreen() {
    // Resolved through Koin and scoped to the current ViewModelStoreOwner, so the same instance
    // survives recomposition.
    // app.model.PageViewModel is the daily-rewards view model the other reward screens use.
    val viewModel = koinViewModel<PageViewModel>()
    // The delegated lazy lookup resolves Translations from the global Koin context only when the
    // top bar first reads it, not at this line.
    val translations: Translations by KoinJavaComponent.inject(Translations::class.java)

    // The content lambda gets the scaffold's PaddingValues. Only its top and bottom values are
    // used, so the body clears the top bar, and the horizontal inset comes from startPadding()
    // instead.
    Scaffold(
        topBar = {
            CommonTopBar(
                title = translations.getString("REWARDS_SCREEN_lbl_my_vouchers"),
                onBackClick = { viewModel.onBackPressed() }
            )
        },
        containerColor = Color.White, content = {
            MyVouchersUI(
                modifier = Modifier.padding(
                    top = it.calculateTopPadding(),
                    bottom = it.calculateBottomPadding(),
                    start = startPadding(),
                    end = startPadding()
                )
            )
        })
}
