package app.api

/** This package's name for a backend call's result (BaseResult's Success or Error). */
typealias ApiResult<T> = work.space.superapp.config.constants.ApiResult<T>
