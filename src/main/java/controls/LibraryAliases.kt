package controls

import androidx.compose.material3.SheetState

// material3's modal bottom sheet state under the name the sheet lambdas import (show / hide are its own members).

typealias Repository = SheetState
