package ui.offers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import dimens.scaledDp

/**
 * The results' list that app/devicefilter SearchResultsContent calls as `OfferComposables(results, onClick)`, which no
 * file declares, written from that call: each result's text, whose tap passes it to onClick.
 */
@Composable
fun OfferComposables(results: List<String>, onClick: (String) -> Unit) {
    Column {
        results.forEach { result ->
            Text(result, Modifier.fillMaxWidth().testTag("filterResult").clickable { onClick(result) }.padding(10.scaledDp))
        }
    }
}
