package reward

import app.request.BaseDetailItem

/** Base of the DailyRewardsListResponse payload. */
abstract class RewardState : BaseDetailItem()
