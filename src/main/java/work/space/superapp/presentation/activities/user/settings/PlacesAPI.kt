/*
 * Shows a location text field with a list of predictions below it. Each edit updates local state
 * and passes the new text to an injected predictor. The predictor's predictions flow is collected
 * as state, so each emission redraws the list.
 */
package work.space.superapp.presentation.activities.user.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import o.MinLinesConstrainer
import o.TextFieldTextLayoutModifierNode as LocationPredictor
import org.koin.java.KoinJavaComponent
import work.space.superapp.presentation.widgets.CustomText

@Composable
fun LocationPredictionScreen() {
    // Held with remember, so it survives recomposition but not recreation of the activity; the
    // starting value is never sent to the predictor until the first edit.
    var location by remember { mutableStateOf("G") }
    val context = LocalContext.current
    // inject returns a Lazy that is not remembered, so the Koin lookup runs again on each
    // recomposition, at its first read below.
    val predictor by KoinJavaComponent.inject<LocationPredictor>(LocationPredictor::class.java)
    // The no-argument collectAsState requires a StateFlow, whose current value is the first list
    // shown.
    val predictions = predictor.predictions.collectAsState().value

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // Location input; each edit requests new predictions
        MinLinesConstrainer.r8lambda66UrPVMwC8R9zgg6V9C7eN62M8(
            value = location,
            onValueChange = { location = it
                predictor.predictLocation(location)
            },
            onFocusChanged = {},
            onImeAction = {},
            onSearch = {}
        )
        
        Spacer(modifier = Modifier.height(16.dp))
        
        Column(
            modifier = Modifier
        ) {
            // An empty list leaves only the field and spacer.
            predictions.forEach { prediction ->
                CustomText(
                    text = prediction.getPrimaryText(null).toString(),
                    style = MaterialTheme.typography.headlineSmall,
                )
                CustomText(
                    text = prediction.getSecondaryText(null).toString(),
                    style = MaterialTheme.typography.bodySmall,
                )
                // Separates each prediction's pair of lines from the next.
                HorizontalDivider()
            }
        }
    }
}
