package app.dispatch

// The navigation-compose destination content scope (composable(route) { scope, entry -> }) under the name these
// callers import.
typealias FavoritesActions = androidx.compose.animation.AnimatedContentScope
