package app.request

/** This package's names for BaseResult's Success and Error. */
typealias SuccessResult<T> = work.space.superapp.config.constants.BaseResult.Success<T>
typealias ErrorResult<U> = work.space.superapp.config.constants.BaseResult.Error<U>
