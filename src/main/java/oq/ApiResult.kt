package oq

import work.space.superapp.config.constants.BaseResult

/** The app layer's names for a backend call's result: BaseResult's Success and Error, read as ApiResult. */
typealias ApiResult<T> = work.space.superapp.config.constants.ApiResult<T>
typealias SuccessResult<T> = BaseResult.Success<T>
typealias ErrorResult<U> = BaseResult.Error<U>
