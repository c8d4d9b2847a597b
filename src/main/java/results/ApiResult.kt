package results

import work.space.superapp.config.constants.BaseResult

/** This package's names for a backend call's result: BaseResult's Success and Error, read as ApiResult. */
typealias ApiResult<T> = work.space.superapp.config.constants.ApiResult<T>
typealias SuccessResult<T> = BaseResult.Success<T>
typealias ErrorResult<U> = BaseResult.Error<U>
typealias ApiSuccess<T> = BaseResult.Success<T>
typealias ApiFailure<U> = BaseResult.Error<U>
