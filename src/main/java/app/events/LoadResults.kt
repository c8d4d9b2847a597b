package app.events

import work.space.superapp.config.constants.BaseResult

/** A load's result under the names the cache loaders emit it by: BaseResult's Success and Error (ApiResult). */
typealias LoadSucceeded<T> = BaseResult.Success<T>
typealias LoadFailed<U> = BaseResult.Error<U>
