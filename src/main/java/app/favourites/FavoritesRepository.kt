package app.favourites

import app.biometric3.ApiHelper

/**
 * The favourite numbers' repository. No file declares it: written from its one caller, DefinitionFactory kind 13 (which builds it
 * on the app's request helper; LambdaDispatcher 16, not built, binds it as FavouritesService).
 */
class FavoritesRepository(val apiHelper: ApiHelper)
