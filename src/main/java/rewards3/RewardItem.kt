package rewards3

/**
 * A reward entry a card section draws (RewardCardContent, RewardTextRows): written from those callers, which take it
 * as null or an app.rewards.dto.RewardsHistoryResponse and read its fields after that cast.
 */
interface RewardItem
