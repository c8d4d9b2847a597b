@file:OptIn(ExperimentalMaterial3Api::class)

package ripple

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration

/** Provided as LocalRippleConfiguration, turns the press ripple off (material3: a null configuration). */
val NoRippleConfiguration: RippleConfiguration? = null
