package app.offers3

import app.biometric3.ApiHelper
import app.remote2.PreferenceStore
import kotlinx.serialization.json.Json

/**
 * The offers' repository. No file declares it: written from its one caller, DefinitionFactory kind 21 (which builds it on
 * the request helper, the preferences and the JSON codec; LambdaDispatcher 16, not built, binds it as OfferService).
 */
class OffersRepository(val apiHelper: ApiHelper, val preferences: PreferenceStore, val json: Json)
