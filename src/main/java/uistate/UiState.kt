package uistate

/**
 * A request's outcomes under the names SuspendDispatcher (kind 6) reads: the results RequestFetcher sends to the flow
 * that kind collects (OfferFetchLambda), declared in app.biometric3.
 */
typealias UiState = app.biometric3.ApiResult
typealias UiLoading = app.biometric3.Loading
typealias UiSuccess = app.biometric3.ValueResult
typealias UiError = app.biometric3.ErrorResult
