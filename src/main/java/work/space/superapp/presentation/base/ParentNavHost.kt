package work.space.superapp.presentation.base

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NotesNavRoutes
import work.space.superapp.config.common.invoke
import work.space.superapp.config.common.logE
import work.space.superapp.presentation.common.TecAnalytics
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.common.setLoaderCount

/**
 * A centralized navigation controller wrapper that manages navigation operations within the app.
 * This class is responsible for:
 * - Managing navigation state and debouncing
 * - Handling navigation graph initialization and logging
 * - Providing a clean interface for navigation operations
 * - Managing navigation results between screens
 */
class ParentNavHost(val context: Context) {
    // Flow of navigation controller, initialized as null
    val navControllerFlow = MutableStateFlow<NavHostController?>(null)
    
    // Flag to prevent rapid multiple pop requests
    private var isPopUpBlocked = false
    
    /**
     * Creates and maintains the main navigation controller in the composition
     */
    @Composable
    fun LoadHosts() {
        // The controller is remembered across recompositions, so the flow keeps the same instance.
        navControllerFlow.update { rememberNavController() }
    }
    
    /**
     * Initializes navigation system and logs navigation graph
     */
    fun initialize() {
        setLoaderCount(0)
        logGraph()
        logCurrentBackStack()
        
        invoke{
                if (!Tools.isGuest())
                // Guests stay where they are. Other users go to the notes root, and "root_graph"
                // is popped inclusively so back does not return to it.
                invoke(
                    route = NotesNavRoutes.Root.route.getRouteForNavigation(),
                    popUpRoute = "root_graph",
                    popUpInclusive = true
                )
        }

    }
    
    /**
     * Main navigation function with extensive configuration options
     */
    fun invoke(
        route: String,
        popUpRoute: String? = null,
        popUpInclusive: Boolean = true,
        saveState: Boolean = false,
        isLogTree: Boolean = true,
        launchSingleTop: Boolean = false,
        restoreState: Boolean = false,
        dataKey: String? = null,
        data: String? = null,
        screen: String = ""
    ) {
        if (screen.isNotEmpty()) {
            TecAnalytics.logScreenViewEvent(screen)
        }
        val currentRoute = navControllerFlow.asStateFlow().value?.currentDestination?.route
        
        // A request for the route already shown does not navigate, but the back stack is still
        // logged when isLogTree is set.
        if (route == currentRoute) {
            logE("Navigation Is Blocked -$route", "parentHost_")
        } else {
            try {
                logE(
                    "$route != ${navControllerFlow.asStateFlow().value?.currentDestination?.route}",
                    "route_"
                )
                // When no controller has been stored yet, as before LoadHosts has run, the
                // navigation is skipped without logging.
                navControllerFlow.asStateFlow().value?.let { navController ->
                // Store data in navigation result if a key is provided
                    dataKey?.let { dataKey ->
                        navController.currentBackStackEntry?.savedStateHandle?.set(dataKey, data)
                    }
                    setLoaderCount(0)
                    // Navigate with specified options
                    navController.navigate(route) {
                        this.launchSingleTop = launchSingleTop
                        this.restoreState = restoreState
                        
                        // Configure backstack behavior
                        if (saveState) {
                            popUpTo(route) { this.saveState = true }
                        } else {
                            popUpRoute?.let { popUpTo(it) { inclusive = popUpInclusive } }
                        }
                    }
                }
            } catch (e: Exception) {
                // Navigation errors, such as an unknown route, are reported with the process
                // lifecycle state and swallowed, so callers never see them.
                TecAnalytics.forLifeCycle(
                    ProcessLifecycleOwner.get().lifecycle.currentState.toString(),
                    e.toString()
                )
                println(e)
            }
        }
        
        if (isLogTree)
            logCurrentBackStack()
    }
    
    /**
     * Handles back navigation with debouncing to prevent rapid multiple pops
     */
    fun popBackStack(route: String? = null, inclusive: Boolean = false) {
        if (isPopUpBlocked) {
            logE("Pop up Is Blocked", "parentHost_")
        } else {
            setLoaderCount(0)
            try {
                // Pop to specific route or go back one screen
                if (route != null) {
                    // The third argument saves the state of the popped entries so it can be
                    // restored later.
                    navControllerFlow.asStateFlow().value?.popBackStack(route, inclusive, true)
                } else {
                    navControllerFlow.asStateFlow().value?.navigateUp() // normal pop
                }
            } catch (e: Exception) {
                "$e".logE("parentHost_", "popUp")
            }
            
            // Add debounce to prevent rapid multiple pops
            CoroutineScope(Dispatchers.IO).launch {
                isPopUpBlocked = true
                delay(1000)
                isPopUpBlocked = false
            }
        }
        
        logCurrentBackStack()
    }
    
    /**
     * After logout: the back stack is dropped up to the root graph and the root route opened, the
     * target initialize uses, whatever the guest state.
     */
    fun clearNavigation() {
        invoke(
            route = NotesNavRoutes.Root.route.getRouteForNavigation(),
            popUpRoute = "root_graph",
            popUpInclusive = true
        )
    }

    /**
     * Sets data to be passed to previous screen in backstack
     */
    fun setPreviousResults(data: Map<String, Any>? = null) {
        data?.let {
            logE(data.entries.toString(), "data_")
            // Values are written to the screen underneath. Nothing is stored when there is no
            // previous entry or the map is null.
            data.forEach { (key, value) ->
                navControllerFlow.asStateFlow().value?.previousBackStackEntry?.savedStateHandle?.set(key, value)
            }
        }
    }
    
    /**
     * Retrieves saved state value from current back stack entry
     */
    fun getSavedStateValue(key: String): Any? {
        // This returns null when the key was never set or no controller exists.
        return navControllerFlow.asStateFlow().value?.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any?>(key)
            ?.value
    }
    
    // Debug helper to log current navigation stack
    fun logCurrentBackStack() {
        navControllerFlow.value?.currentBackStackEntry?.destination?.route?.let {
            logE(it, "tree_")
        }
    }
    
    // Debug helper to log entire navigation graph
    fun logGraph() {
        navControllerFlow.value?.graph?.forEach {
            it.route?.let { r -> logE(r, "graph_") }
        }
    }
    
    // Getter for current navigation destination route
    fun getCurrentDestinationRoute(): String? {
        return navControllerFlow.value?.currentDestination?.route
    }
    fun getCurrentBackStackRoute(): String? {
        return navControllerFlow.value?.currentBackStackEntry?.destination?.route
    }
    fun getCurrentNavController(): NavHostController? {
        return navControllerFlow.asStateFlow().value
    }

}
