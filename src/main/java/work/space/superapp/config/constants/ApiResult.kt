package work.space.superapp.config.constants

/**
 * A backend call's result as the app layer's collectors read it: BaseResult.Success or
 * BaseResult.Error, each with its payload (for the request classes a WrappedResponse) as response.
 * The packages that name it ApiResult / SuccessResult / ErrorResult point here by typealias.
 */
sealed interface ApiResult<out T> {
    val response: T

    /** The outcomes under the nested names some collectors match on. */
    typealias Success<T> = BaseResult.Success<T>
    typealias Error<U> = BaseResult.Error<U>
    typealias SuccessResult<T> = BaseResult.Success<T>
    typealias ErrorResult<U> = BaseResult.Error<U>
    typealias Failure<U> = BaseResult.Error<U>
}
