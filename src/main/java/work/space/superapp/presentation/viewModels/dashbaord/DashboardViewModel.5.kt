package work.space.superapp.presentation.viewModels.dashbaord

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.PopUpToBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import models.ChildMenu
import models.DashboardMenu
import models.MenuSection
import models.MenuUiState
import work.space.superapp.config.common.launchInBackground
import work.space.superapp.config.common.logE
import work.space.superapp.domain.models.dashboard.request.MenuItemModel
import work.space.superapp.domain.usecases.dashboard.DashboardUseCase
import work.space.superapp.presentation.routes.HomeGraph

@HiltViewModel
class DashboardViewModel @Inject constructor(private val dashboardUseCase: DashboardUseCase):ViewModel() {
    private val _dashboardList = MutableStateFlow<List<MenuSection>>(emptyList())
    private var menuItems = ArrayList<ChildMenu>()
    /**
     * Eagerly starts collecting the dynamic menu when the view model is created and keeps
     * collecting for the life of viewModelScope, so the branches below run even if nothing reads
     * menuState.
     */
    private val menuState: StateFlow<MenuUiState> = dashboardUseCase.getDynamicMenu().map {
        result ->
        when(result){
            is FetchResponse.EMPTY -> {}
            is FetchResponse.Error -> handleError(result.errorDataModel)
            FetchResponse.Idle -> {}
            is FetchResponse.Success -> getMenu(result.data)
        }
       result
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MenuUiState())


    init {
        invoke(true)
    }
    operator fun invoke(showLoader: Boolean = true) {
        logE("Loading Data ", "data_s")
        CoroutineScope(Dispatchers.IO).launch {
            dashboardUseCase.getNotificationCount(MenuItemModel("register", "17")).onStart {
                // onStart runs before the first emission, so the loading state is set before any
                // result arrives.
                setIsLoading(showLoader)
            }.collect {
                result ->
                when(result){
                    is FetchResponse.EMPTY -> {}
                    is FetchResponse.Error -> handleError(result.errorDataModel)
                    FetchResponse.Idle -> {}
                    is FetchResponse.Success -> {
                        // A null count adds 0, and a null list gives 0; counts 2, null and 3 give
                        // 5.
                        updateNotificationCount(result.data.data?.sumOf { it.count ?: 0 } ?: 0)
                    }
                }
            }
        }
    }
    private fun getMenu(menu: DashboardMenu) {
        // Items are sorted before grouping because groupBy keeps their order inside each group.
        // toSortedMap then orders categories by name, and a null category becomes "", which comes
        // first.
        val sortedChildMenu = menu.getChildMenu()?.sortedBy { it.getOrder() }
        val groupedMenu = sortedChildMenu?.groupBy { it.getMenuCategory() ?: "" }?.toSortedMap()
        val result = ArrayList<MenuSection>()
        // Without a child menu the current list is left as it is
        if (groupedMenu == null) return
        groupedMenu.forEach { (category, items) ->
            items.forEach { it ->
                // The settings entry is also stored through the use case
                if (it.getIdentifier() == "settings"){
                    launchInBackground({
                        dashboardUseCase.invoke(it.changeToSavable())
                    })
                }
            }
            result.add(MenuSection(category, items))
        }
        _dashboardList.value = result
    }
    /**
     * With nothing stored this reads "true", so tutorials stay on until disableInAppTutorials
     * writes "false".
     */
    fun isInAppTutorialsEnabled() = sharedPrefs.getDataLocal("inAppTutorials","true").toBoolean()

    private fun disableInAppTutorials() {
        sharedPrefs.putDataLocal("inAppTutorials","false")
    }
    private fun launchMenuLoad() {
        launchInBackground({
            handleDynamicMenu(dashboardUseCase.getDynamicMenu())
        })
    }
    fun navigateToHelp() {
        navigator(HomeGraph.Help.route.routeForNavigation)
    }
    private fun configureSaveState(it: PopUpToBuilder) {
        it.saveState = true
    }
}
