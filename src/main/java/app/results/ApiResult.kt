package app.results

/** This package's names for a backend call's result: BaseResult's Success and Error, read as ApiResult. */
typealias ApiResult<T> = work.space.superapp.config.constants.ApiResult<T>
typealias SuccessResult<T> = work.space.superapp.config.constants.BaseResult.Success<T>
typealias ErrorResult<U> = work.space.superapp.config.constants.BaseResult.Error<U>
