package qc0

/**
 * The customize-dashboard state under its R8 name: OffersScreenUtils.DetailsContent passes it to the wallpaper
 * grid with the size state and the RTL flag, the arguments FlowItemsContent takes, and LazyItemContent hands it
 * a DashboardMenuState.
 */
typealias r_2 = app.customize.DashboardMenuState
