package work.space.superapp.config.constants

/**
 * A backend call's result as the app layer's collectors read it: BaseResult.Success or
 * BaseResult.Error, each with its payload (for the request classes a WrappedResponse) as response.
 * The packages that name it ApiResult / SuccessResult / ErrorResult point here by typealias.
 */
sealed interface ApiResult<out T> {
    val response: T
}
