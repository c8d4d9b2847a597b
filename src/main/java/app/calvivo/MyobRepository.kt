package app.calvivo

import app.biometric3.ApiHelper

/**
 * The MYOB bundles' repository. No file declares it: written from its one caller, DefinitionFactory kind 26 (which builds it
 * on the app's request helper; LambdaDispatcher 16, not built, binds it as MyObService).
 */
class MyobRepository(val apiHelper: ApiHelper)
