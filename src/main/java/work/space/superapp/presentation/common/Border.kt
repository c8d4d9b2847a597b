/*
 * Pairs a Dp stroke width with a Compose Color, with data-class value equality.
 */
package work.space.superapp.presentation.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(val strokeWidth: Dp, val color: Color)
