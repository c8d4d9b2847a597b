package splash

import app.biometric3.ApiHelper

/**
 * The splash content's loader. No file declares it: written from its one caller, DefinitionFactory kind 19 (which builds it
 * on the app's request helper; LambdaDispatcher 16, not built, binds it as SplashService).
 */
class SplashLoader(val apiHelper: ApiHelper)
