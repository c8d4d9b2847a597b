package ui.lazy

/** foundation's LazyListScope under the name the callers import. */
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
