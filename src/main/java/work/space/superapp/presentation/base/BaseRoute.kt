package work.space.superapp.presentation.base

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import work.space.superapp.config.common.logE

/**
 * Builds navigation routes and composable routes for a feature.
 */
@Serializable
class BaseRoute(
    val baseRoutePath: String,
    private val screenEndPoint: String,
) {
    @Transient
    private var arguments = StringBuilder()

    @Transient
    private var argumentsValue= StringBuilder()

    /**
     * Route string used for composable navigation definitions.
     */
    fun getRouteForCompose() = "$baseRoutePath/$screenEndPoint$arguments"
    fun getRouteForNavigation() = "$baseRoutePath/$screenEndPoint$argumentsValue"

    fun getRouteAsParent() = "$baseRoutePath/$screenEndPoint"

    /**
     * Registers a new query argument for composable routes.
     */
    fun addArgument(argument: String) {
        // Only the first query argument starts with '?'; later ones are joined with '&'.
        arguments.append((if (arguments.isEmpty()) "?" else "&") + "$argument={$argument}")
    }

    fun setArgumentsValue(block: (Map<String, Any>) -> Map<String, Any>,onUpdated:(String)->Unit) {
        argumentsValue.clear()
        // 1. Execute the block by passing a new destination map
        val destinationMap = block(mutableMapOf())
        logE(destinationMap.entries.toString(), "dats_")
        // 2. Loop through the map produced by the lambda
        destinationMap.forEach { (key, value) ->
            argumentsValue.append((if (argumentsValue.isEmpty()) "?" else "&") + "$key=$value")
        }

        onUpdated(getRouteForNavigation())

    }
}
