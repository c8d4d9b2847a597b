package emptystate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The loyalty lists' empty state: one centred line. */
@Composable
fun NoDataFound() = Text("No data found", Modifier.fillMaxWidth().padding(24.dp), textAlign = TextAlign.Center)
