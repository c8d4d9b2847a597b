package app.dailyreward

import app.biometric3.ApiHelper

/**
 * The daily reward's repository. No file declares it: written from its one caller, DefinitionFactory kind 28 (which builds it
 * on the app's request helper; LambdaDispatcher 16, not built, binds it as DailyRewardService).
 */
class DailyRewardRepository(val apiHelper: ApiHelper)
