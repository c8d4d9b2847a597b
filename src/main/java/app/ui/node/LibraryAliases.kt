package app.ui.node

import androidx.compose.foundation.ScrollState

/** Foundation's ScrollState under its R8 name. */
typealias g2_2 = ScrollState
