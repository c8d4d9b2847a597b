/*
 * Renders a placeholder help screen: a box filling all available space with one line of body-style
 * text centered inside it.
 */
package work.space.superapp.presentation.activities.user.dashboard.help

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import work.space.superapp.presentation.widgets.CustomText

@Composable
fun DashboardHelp(){
    Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.Center){
        // This label is a hard-coded literal, not looked up through Translations as the payment
        // card labels are.
        CustomText(text = "this is Help", style = MaterialTheme.typography.bodyLarge)
    }
}
