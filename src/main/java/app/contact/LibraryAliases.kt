package app.contact

// material3's modal bottom sheet state under the name the sheet lambdas import (show / hide are its own calls).

typealias Repository = androidx.compose.material3.SheetState
