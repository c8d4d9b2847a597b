package work.space.superapp.presentation.base

import work.space.superapp.config.common.logE

/**
 * Builds navigation routes and composable routes for a feature.
 */
class BaseRoute(
    val baseRoutePath: String,
    private val screenEndPoint: String,
) {
    private var arguments = StringBuilder()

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
        arguments.append("?$argument={$argument}")
    }

    fun setArgumentsValue(block: (Map<String, Any>) -> Map<String, Any>,onUpdated:(String)->Unit) {
        argumentsValue.clear()
        // 1. Execute the block by passing a new destination map
        val destinationMap = block(mutableMapOf())
        logE(destinationMap.entries.toString(), "dats_")
        // 2. Loop through the map produced by the lambda
        destinationMap.forEach { (key, value) ->
            argumentsValue.append("?$key=$value")
        }

        onUpdated(getRouteForNavigation())

    }
}
