package theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** material3's LocalTypography (z0.qc_2.a) under the names the callers importing theme.LocalTypography read it by. */
object LocalTypography {
    @JvmField val current: ProvidableCompositionLocal<Typography> = z0.qc_2.a
    @JvmField val local: ProvidableCompositionLocal<Typography> = z0.qc_2.a
    @JvmField val LOCAL: ProvidableCompositionLocal<Typography> = z0.qc_2.a
}

/** The screens' colour roles (ColorTokens: primaryText, secondaryText, divider, ...) under the name these callers import. */
typealias Colors = app.theme.ColorTokens
