package app.shop

/** The tracked order's route (trackId_order_screen): where the shop's track-order dialog goes once it has tracked the id typed (devicefilter ScreenLambda 4). */
val orderLabel: String get() = app.screens3.TrackOrderScreen.instance.route.path
