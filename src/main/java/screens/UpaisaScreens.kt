package screens

import app.screens3.CreateIxrorixScreen
import network.RouteSpec

/** The wallet ("Ixrorix") screens' routes. */
object UpaisaScreens {
    val openAccountScreen: RouteSpec get() = CreateIxrorixScreen.instance.route
}
