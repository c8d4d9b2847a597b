package network

/** The request classes' name for the response they wrap: WrappedResponse (payload, endpoint, code, message). */
typealias ApiResult<T> = app.remote2.WrappedResponse<T>

/** This package's names for BaseResult's Success and Error. */
typealias SuccessResult<T> = work.space.superapp.config.constants.BaseResult.Success<T>
typealias ErrorResult<U> = work.space.superapp.config.constants.BaseResult.Error<U>
