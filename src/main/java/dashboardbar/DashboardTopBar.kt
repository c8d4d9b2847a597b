package dashboardbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import dashboard.DashboardViewModel
import runtime.compose

/**
 * The services menu's top bar (be/UiHelpers.kt DashboardMenuScreen, its one call, kind 2), written from that call: no
 * file holds its body. It shows the menu's title, the label the first commit's dashboard gives the Menu tab.
 */
class DashboardTopBar(
    private val viewModel: DashboardViewModel,
    private val labels: Lazy<LocalizedLabels>,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        Text(
            labels.value.getLabel("COMMON_SCREEN_lbl_menu"),
            Modifier.fillMaxWidth().padding(horizontal = 17.sdpToDp(), vertical = 14.sdpToDp()),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
