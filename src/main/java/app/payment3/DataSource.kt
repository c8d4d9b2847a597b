package app.payment3

/** The name the plan and recharge lambdas of this package use for the schedule payment view model. */
typealias DataSource = ScheduleNewPaymentViewModel
