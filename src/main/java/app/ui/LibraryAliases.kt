package app.ui

// Compose ui's Modifier under the name the callers in this package import.

/** Modifier.Companion, the empty Modifier (EMPTY, INSTANCE, ...). */
typealias BaseModifier = app.rewards.model.ModifierCompanion
