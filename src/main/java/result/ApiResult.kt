package result

import work.space.superapp.config.constants.BaseResult

/** This package's names for a backend call's result: BaseResult's Success and Error, read as ApiResult. */
typealias ApiResult<T> = work.space.superapp.config.constants.ApiResult<T>
typealias SuccessResult<T> = BaseResult.Success<T>
typealias ErrorResult<U> = BaseResult.Error<U>
typealias ResultSuccess<T> = BaseResult.Success<T>
typealias ResultFailure<U> = BaseResult.Error<U>
typealias ResultError<U> = BaseResult.Error<U>
typealias ApiSuccess<T> = BaseResult.Success<T>
typealias ApiError<U> = BaseResult.Error<U>
