package work.space.superapp.presentation.routes

import network.RouteSpec
import work.space.superapp.presentation.base.BaseRoute

/** A graph's route as the parent of its destinations: its path, without argument placeholders. */
val RouteSpec.routeAsParent: String get() = path

/** BaseRoute.getRouteAsParent() in the property form HomeGraph reads. */
val BaseRoute.routeAsParent: String get() = getRouteAsParent()
