package sheetactions

/**
 * The label inside the feedback buttons (be/UiHelpers.kt: kind 24 the intro's Next, kind 23 the survey's Submit): the
 * R8 class app.ui.screens.ScreenContentLambda2 under this name, whose kinds 24 and 23 draw those two labels.
 */
typealias ButtonLabel = app.ui.screens.ScreenContentLambda2
