package app.otp3

/** The guest number sheet's click sink (ScreenComposable case 2, kind 0), declared nowhere: a click that does nothing. */
typealias NoOpAction = app.vas.NoOpAction
