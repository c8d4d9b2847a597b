package typography

import androidx.compose.ui.text.TextStyle

// material3's typography under the names these callers import (LocalTypography is material.TypographyLocals').

typealias TypographyLocals = material.TypographyLocals
typealias TypographyStyles = androidx.compose.material3.Typography

/** headlineSmall: the VAS item names and the subscribe buttons' labels. */
val TypographyStyles.primaryStyle: TextStyle get() = headlineSmall

/** bodySmall: the VAS item descriptions. */
val TypographyStyles.secondaryStyle: TextStyle get() = bodySmall
