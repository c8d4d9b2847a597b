package rewards

/** A day of the daily-reward week under the name DashboardComposable variant 0 (app.dailyreward2.CollectorCallback)
 *  reads it by: the week's dailyreward2.DaysListResponse, what its dayList holds. */
typealias DailyReward = dailyreward2.DaysListResponse
