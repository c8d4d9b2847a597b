package work.space.superapp.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

/** PaymentWayItem's text colour on a tile not selected, under the R8 name it calls (declared nowhere): the primary text colour. */
@Composable
fun r8lambdaVf0IDRbIOkyAyQpPcxCUeZy4fgs(): Color = ColorTokens.textPrimary
