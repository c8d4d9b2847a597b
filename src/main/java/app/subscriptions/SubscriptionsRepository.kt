package app.subscriptions

import app.biometric3.ApiHelper

/**
 * The subscriptions' repository. No file declares it: written from its one caller, DefinitionFactory kind 17 (which builds it
 * on the app's request helper; LambdaDispatcher 16, not built, binds it as SubscriptionService).
 */
class SubscriptionsRepository(val apiHelper: ApiHelper)
