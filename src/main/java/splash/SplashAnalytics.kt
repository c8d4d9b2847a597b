package splash

import app.biometric3.ApiHelper

/**
 * The splash's analytics repository. No file declares it: written from its one caller, DefinitionFactory kind 11 (which builds it
 * on the app's request helper; LambdaDispatcher 16, not built, binds it as LoginConfig).
 */
class SplashAnalytics(val apiHelper: ApiHelper)
