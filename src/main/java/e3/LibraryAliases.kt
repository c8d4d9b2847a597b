package e3

// Compose text input's TextFieldValue under its R8 name (e3 = androidx.compose.ui.text.input).

typealias z_2 = androidx.compose.ui.text.input.TextFieldValue
typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
