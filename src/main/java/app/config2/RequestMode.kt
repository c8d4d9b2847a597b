package app.config2

import app.biometric3.ScreenMode

/** The screen mode a request is made for; it picks how long its cached response lasts. */
typealias RequestMode = ScreenMode
