package app.api

/** This package's name for a backend call's result (BaseResult's Success or Error). */
typealias ApiResult<T> = work.space.superapp.config.constants.ApiResult<T>

/** The answer's message (StateUpdateHandler shows it after a subscribe): the WrappedResponse's responseDesc. */
val ApiResult<*>.status: String?
    get() = (response as? app.remote2.WrappedResponse<*>)?.responseDesc
