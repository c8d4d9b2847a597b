/*
 * Enumerates three cases: SWIPE, NORMAL and DAILY_REWARDS.
 */
package work.space.superapp.data.common.network

enum class NetworkCacheUsaCase {
    SWIPE,
    NORMAL,
    DAILY_REWARDS
}
