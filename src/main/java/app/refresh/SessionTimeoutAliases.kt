package app.refresh

// The 15 s wait and idle check that the FnF result handlers launch, under the names its other branches use.
typealias SleepFifteenSeconds = SessionTimeoutWait
typealias SleepFifteenSecondsLoop = SessionTimeoutWait
typealias SessionExpiryCheck = SessionTimeoutCheck
typealias ExpiryResetCheck = SessionTimeoutCheck
