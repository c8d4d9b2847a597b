package events

/** KeyboardActionScope (the receiver of KeyboardActions' onDone / onNext ... callbacks) under the name these callers cast to. */
typealias EventArgs = androidx.compose.foundation.text.KeyboardActionScope
