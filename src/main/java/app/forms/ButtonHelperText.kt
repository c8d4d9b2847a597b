package app.forms

/** TextComposables under the name DataSlider's value labels call (ButtonHelperText.Text, compiled form). */
typealias ButtonHelperText = TextComposables
