package utils

/** The app utilities under the package DateRangeScreens.kt imports (appstate.AppUtils is the full object). */
typealias AppUtils = appstate.AppUtils
