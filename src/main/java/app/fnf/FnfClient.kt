package app.fnf

import app.biometric3.ApiHelper

/**
 * The family & friends client that PlanRepository holds: the favourites pages send their requests
 * (DeleteFnfLambda, FnfListingFetcher) through its [context].
 */
class FnfClient(val context: ApiHelper)
