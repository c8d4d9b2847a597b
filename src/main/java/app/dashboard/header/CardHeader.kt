package app.dashboard.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import ir.kaaveh.sdpcompose.sdp

/**
 * Written from its one caller (the first commit's balance card, `app/dashboard4/LoyaltyScreen.kt` PaymentViewModelCard),
 * declared in no file: the card's header line, the text its caller's state holds (the dashboard passes the number the
 * card shows); nothing while that is blank.
 */
@Composable
fun CardHeader(state: State<*>) {
    val text = state.value?.toString().orEmpty()
    if (text.isNotBlank()) {
        Text(
            text,
            Modifier.fillMaxWidth().padding(start = 17.sdp, top = 8.sdp, end = 17.sdp).testTag("cardHeader"),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
