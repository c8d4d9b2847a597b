package app.billing.pricing

import androidx.compose.ui.graphics.Color

/**
 * Holds all the data for each row in the pricing plan table.
 */

data class PricePlaneRowData(
    val firstString: String?,
    val secondString: String?,
    val thirdString: String?,
    val firstSplitString: List<String?>?,
    val secondSplitString: List<String?>?,
    val thirdSplitString: List<String?>?,
    val titleColor: Color,
    val subTitleColor: Color,
    val dividerColor: Color
)
