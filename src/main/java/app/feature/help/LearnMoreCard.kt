package app.feature.help

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import promotions.PromotionItemResponse

// One promotion's card in the promotions listing: moved here whole out of HelpPages.kt (not built: its help and
// success pages need names no file declares), as the listing's row (PromotionRowItem) shows it.
@Composable
fun LearnMoreCard(item: PromotionItemResponse, onLearnMoreClick: () -> Unit) {
    val colors = CardDefaults.cardColors(containerColor = Color.White)
    val elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    val shape = RoundedCornerShape(10)
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = shape,
        colors = colors,
        elevation = elevation,
    ) {
        LearnMoreContent(item, onLearnMoreClick)
    }
}
