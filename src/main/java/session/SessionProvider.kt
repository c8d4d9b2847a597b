package session

import app.biometric3.ApiHelper

/** What the troubleshooting and feedback calls run on: the app's signed API client. */
class SessionProvider(val apiHelper: ApiHelper)
