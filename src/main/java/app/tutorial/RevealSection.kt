package app.tutorial

/** The tutorial's reveal keys (screens.ScreenId) under the name the reveal cards compare them by. */
typealias RevealSection = screens.ScreenId
