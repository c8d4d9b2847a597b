package compose.ui

// Compose ui's Alignment values, the empty Modifier and the materializer under the names callers import from this
// package (see ui).

typealias Alignments = ui.Alignments
typealias ModifierMaterializer = ui.ModifierMaterializer
typealias ModifierRoot = app.rewards.model.ModifierCompanion
