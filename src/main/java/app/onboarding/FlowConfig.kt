package app.onboarding

import app.biometric3.ApiHelper

/** What the account repository's onboarding calls are made through. */
class FlowConfig(val apiHelper: ApiHelper)
