package util

/** The app utilities under the package these callers import (appstate.AppUtils is the full object). */
typealias AppUtils = appstate.AppUtils
