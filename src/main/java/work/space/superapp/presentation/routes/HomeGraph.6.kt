package work.space.superapp.presentation.routes

import androidx.navigation.NamedNavArgument
import kotlinx.serialization.Serializable
import o.ParentRouteProvider
import work.space.superapp.presentation.base.BaseRoute

/**
 * Each destination wraps a BaseRoute built from a parent route string and its own segment. The
 * parent chosen decides the prefix every caller navigates to.
 */
sealed class HomeGraph (val route: BaseRoute) {

    /**
     * Returns the string form of the BaseRoute. The property `route` and this function share a
     * name, and the parentheses select the String.
     */
    fun route(): String = route.routeAsParent


    data object FamilyMemberFormTabLayoutGraph : HomeGraph(BaseRoute(ParentRouteProvider.route.routeAssEvent,"family_member_form_tab_layout_graph"))
    {
        /**
         * The argument list comes from ParentRouteProvider.initialEventAsParent rather than from
         * this object's own BaseRoute.
         */
        fun navArguments(): List<NamedNavArgument> = ParentRouteProvider.initialEventAsParent.navArguments()
    }

    @Serializable
    data object AddEditFamilyMember : HomeGraph(BaseRoute(FamilyMemberFormTabLayoutGraph.route(),"add_edit_family_member") )


    @Serializable
    data object FamilyHistory : HomeGraph(BaseRoute(FamilyMemberFormTabLayoutGraph.route(),"family_history") )


    @Serializable
    data object DynamicQuestionnaire: HomeGraph(BaseRoute(ParentRouteProvider.route.routeWithDefaultArgs,"dynamic_questionnaire") )


    @Serializable
    data object DynamicAssessmentQuestionnaire: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAstLevels1,"dynamic_assessment_questionnaire") )

    @Serializable
    data object SelfHelpAllPlans: HomeGraph(BaseRoute(ParentRouteProvider.route.routeWithBoolean,"self_help_all_plans") )

    data object PtclConnection: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"ptcl_connection_screen") )

    data object PtclConnectionMap: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"ptcl_connection_map_screen") )

    data object PtclCheckout: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"ptcl_checkout") )


    data object ProvisionSettings: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"provision_settings") )

    data object SelectedDeviceDetail: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"selected_device_detail_screen") )


    /**
     * apply runs addArgument while the object is being constructed, so "type" is added before any
     * caller can reach route().
     */
    data object SelectingPackage: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"selecting_package_screen").apply {
        addArgument("type")
    })



    data object RewardHistory: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"reward_history_screen") )

    data object SavingPoints: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"saving_points_screen") )

    data object ScoreBoard: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"score_board_screen") )

    data object Reward: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"reward") )

    /**
     * "title" is added during construction, before route() can be read.
     */
    data object InAppWebView: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"ptcl_in_app_web_view_screen").apply {
        addArgument("title")
    })

    data object SelfHelpMain: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"self_help_main_screen") )

    @Serializable
    data object SelfHelpPlanTopicList:
        HomeGraph(
            BaseRoute(ParentRouteProvider.route.routeAssEvent,"self_help_plan_topic_list/{title}/{selfHelpHistoryId}")
        )
        {
            // The placeholder names must match the braces in the segment passed to this object's
            // BaseRoute exactly. An unmatched name is left in the returned string unchanged.
            fun buildRoute( title: String, selfHelpHistoryId : String): String {
                return route()
                    .replace("{title}", title)
                    .replace("{selfHelpHistoryId}", selfHelpHistoryId)
            }
        }

    /**
     * "selectedNumber" is added during construction, before route() can be read.
     */
    data object ProfileEdit: HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"profile_edit_screen").apply {
        addArgument("selectedNumber")
    })

    data object Recharge : HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"recharge") )


    data object RunningTroubleshooting : HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"running_troubleshooting") )

    data object SchedulePayment : HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"schedule_payment_screen") )

    data object SavePaymentMethod : HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"save_payment_method_screen") )

    data object SavePaymentCardDetail : HomeGraph(BaseRoute(ParentRouteProvider.Home.route.routeAsParent,"save_payment_card_detail_screen") )

    @Serializable
    data object CareSettings: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"care_settings") )

    @Serializable
    data object AddModifyObservationList :
        HomeGraph(BaseRoute(ParentRouteProvider.route.routeAssEvent,"add_modify_observation_list") )

    @Serializable
    data object AddCarePlatformIssue :
        HomeGraph(BaseRoute(ParentRouteProvider.route.routeAssEvent,"add_care_platform_issue") )

    @Serializable
    data object AddEditHealthAppointment: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAssEvent,"add_edit_health_appointment") )

    @Serializable
    data object HealthAppointment: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAsParent,"health_appointment") )

    @Serializable
    data object AddHealthServiceProvider: HomeGraph(BaseRoute(ParentRouteProvider.route.routeAssEvent,"add_health_service_provider" ))

    @Serializable
    data object CarePlatformHistory: HomeGraph(BaseRoute(ParentRouteProvider.route.routeWithDefaultArgs,"care_platform_history") )

    @Serializable
    data object HealthServiceProviderHistory: HomeGraph(BaseRoute(ParentRouteProvider.route.routeWithDefaultArgs,"health_service_provider_history"))

}
