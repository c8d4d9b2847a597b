package app.login2

import app.biometric3.ApiHelper

// Gives the offer fetches (FetchOffersAll, FetchOffersLbs) their ApiHelper.
class SplashRepository(val apiHelper: ApiHelper)
