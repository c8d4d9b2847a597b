package app.notifications

import app.biometric3.ApiHelper

/**
 * The notification history's repository. No file declares it: written from its one caller, DefinitionFactory kind 4 (which builds it
 * on the app's request helper; LambdaDispatcher 16, not built, binds it as NotificationService).
 */
class ImageSource(val apiHelper: ApiHelper)
