package app.billing.pricing

import androidx.compose.ui.graphics.Color

/**
 * Holds all the data for each row in the pricing plan table.
 */

data class PricePlaneRowData(
    val firstPlan: String?,
    val secondPlan: String?,
    val thirdPlan: String?,
    val firstPlanList: List<String?>?,
    val secondPlanList: List<String?>?,
    val thirdPlanList: List<String?>?,
    val titleColor: Color,
    val subtitleColor: Color,
    val dividerColor: Color
)
