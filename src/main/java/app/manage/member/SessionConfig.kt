package app.manage.member

import app.biometric3.ApiHelper

// Gives OffersListingFetcher its ApiHelper.
class SessionConfig(val apiHelper: ApiHelper)
