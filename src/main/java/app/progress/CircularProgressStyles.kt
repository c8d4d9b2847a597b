package app.progress

import androidx.compose.runtime.Composable
import app.theme.ProgressTheme

/** A usage ring's size: Small, Medium and Large are fixed sizes; Custom takes the size, stroke and spacing given. */
enum class CardStyle { Small, Medium, Large, Custom }

/** The usage ring in the form app/ui/circlecards/CircleCards.kt calls it: an item, its colours and its size. */
object CircularProgressComponents {
    @Composable
    fun CircularProgressItemView(item: CircularProgressItem, colors: ProgressTheme.Colors, style: CardStyle = CardStyle.Small) =
        app.progress.CircularProgressItemView(
            item = item,
            progressColor = colors.progress,
            trackColor = colors.track,
            cardStyle = style,
            totalColor = colors.total,
            usageTypeColor = colors.usageType,
            usageColor = colors.usage,
        )
}
