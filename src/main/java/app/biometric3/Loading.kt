package app.biometric3

/** The request went out (RequestFetcher sends it first); its collectors only log it. Declared in no file. */
class Loading : ApiResult()
