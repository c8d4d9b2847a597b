package app.home

/**
 * onStart of a locked number's OTP request (ProfileUnlockTask), declared in no file: the loader hold the other OTP
 * requests take when they start (app.complaints3.CounterIncrementCollector: the start time and one more pending
 * request, the loader shown); app.profile.OtpResultCollector releases it.
 */
typealias UnlockLoadingStart = app.complaints3.CounterIncrementCollector
