package app.errors

/** The loader overlay's click sink (ScreenComposable case 2, kind 29), declared nowhere: a click that does nothing. */
typealias ErrorClickHandler = app.vas.NoOpAction
