package app.home

suspend fun refreshBanner(outer: DashboardViewModel) {
    val state = outer.bannerState
    // Replace the banner list with freshly built items, retrying on concurrent change
    while (true) {
        val list = state.value
        val repository = outer.getHomeRepo()
        val next = repository.buildDashboardItems()
        if (state.compareAndSet(list, next)) break
    }
}
