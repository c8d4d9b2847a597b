package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.language.LocalizedLabels
import di.lazyInject

/** What a list screen shows when it has nothing to list: the no-data label, centred. */
@Composable
fun EmptyDataScreen() {
    val labels: LocalizedLabels by lazyInject<LocalizedLabels>()
    Box(Modifier.fillMaxSize().testTag("emptyData"), contentAlignment = Alignment.Center) {
        Text(labels.getLabel("COMMON_SCREEN_lbl_no_data_found"), style = MaterialTheme.typography.headlineSmall)
    }
}
