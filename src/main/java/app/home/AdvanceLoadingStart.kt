package app.home

/**
 * onStart of the advance claim (ContactInfoSubmit), declared in no file: the loader hold the other requests take when
 * they start (app.complaints3.CounterIncrementCollector); ApiResponseHandler's case 8 releases it.
 */
typealias AdvanceLoadingStart = app.complaints3.CounterIncrementCollector
