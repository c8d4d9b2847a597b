/*
 * Registers three checkout destinations on a navigation graph, each reading its back-stack
 * arguments before drawing a screen. Two decode JSON strings with the lazily supplied Json when
 * they compose, while strings is resolved as soon as the graph is built, because the barTitle
 * default is computed during registration.
 */
package app.checkout3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.dto2.UserAccountListsResponse
import kotlinx.serialization.json.Json
import app.navigation.Route
import app.screens2.PlanSubscribeScreen
import app.cylebex.ExclusiveOffersScreen
import app.language.LocalizedLabels
import navigation.dto.OTPScreenTransferData
import app.compose.screens.LinkNumberOtpContent

fun NavGraphBuilder.CheckoutNavDestinations(
    strings: Lazy<LocalizedLabels>,
    json: Lazy<Json>
) {
    composable(
        Route.LinkNumberOTPScreen().toRoute
    ) { navBackStackEntry ->
        val otpData = navBackStackEntry.arguments?.getString("OTPScreenTransferData")?.let {
            json.value.decodeFromString<OTPScreenTransferData?>(it)
        }
        LinkNumberOtpContent(otpData)
    }


    composable(
        Route.LinkNumberPlanSubscribeScreen().toRoute,
    ) {
        val newTelmeToStr = it.arguments?.getString("newTelmeTo")

        // Decoded as a nullable type, so a JSON null literal lands in the same no-draw branch as a
        // missing argument.
        val connectionAccountDetails = newTelmeToStr?.let {
            json.value.decodeFromString<UserAccountListsResponse?>(it)
        }

        // Passed through raw as isFlow, so it may be null.
        val newTelmeToUseCase = it.arguments?.getString("newTelmeToUseCase")

        // If newTelmeTo is absent or decodes to null, this destination draws nothing.
        if (connectionAccountDetails != null) {
            PlanSubscribeScreen(
                connectionAccountDetails,
                isFlow = newTelmeToUseCase
            )
        }
    }

    // The query parameters are optional, so navigating to the bare base route still matches, with
    // offerId null and barTitle at its localized default.
    composable(
        route = Route.BrowseCyleBexStatics.route + "?offerId={offerId}&barTitle={barTitle}",
        arguments = listOf(
            navArgument("offerId") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("barTitle") { type = NavType.StringType; defaultValue = strings.value.getLabel("Exclusive for u") }
        )
    ) {
        val defaultTitle = strings.value.getLabel("Exclusive for u")
        // The elvis fallback gives the same label as the declared default, covering a null
        // arguments bundle.
        val barTitle = it.arguments?.getString("barTitle") ?: defaultTitle
        ExclusiveOffersScreen(
            barTitle = barTitle
        )
    }
}
