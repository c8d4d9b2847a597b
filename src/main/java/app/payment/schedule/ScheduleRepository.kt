package app.payment.schedule

import app.biometric3.ApiHelper

/**
 * The scheduled payments' repository. No file declares it: written from its one caller, DefinitionFactory kind 12 (which builds it
 * on the app's request helper; LambdaDispatcher 16, not built, binds it as PaymentScheduleService).
 */
class ScheduleRepository(val apiHelper: ApiHelper)
