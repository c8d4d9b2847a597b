package app.analytics4

/** ClickToRouteModel under the name SemanticsAndSerializerLambda kind 5 casts its argument to (routeClick's model). */
typealias HandlerParams = ClickToRouteModel
