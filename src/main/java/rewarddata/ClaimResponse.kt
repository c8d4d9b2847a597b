package rewarddata

import kotlinx.serialization.Serializable

/**
 * The daily reward claim's answer (gamification/claim/dailyRewardV2). No file of the app declares
 * it; its callers (ApiResponseHandler's claim cases) only cast the answer's data to it, so it has
 * no members.
 */
@Serializable
class ClaimResponse
