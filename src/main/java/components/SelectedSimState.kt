package components

import androidx.compose.runtime.mutableStateOf

/** The number a duplicate SIM is ordered for, set by the duplicate SIM form and read by its confirm sheet. */
val selectedSimState = mutableStateOf("")
