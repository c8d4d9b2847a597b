package app.login2

import app.biometric3.ApiHelper

/** What the splash and start-up requests are made with: the app's request helper. */
class SplashConfig(val apiHelper: ApiHelper)
