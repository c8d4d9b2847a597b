package app.dashboard2

private suspend fun ResolveContinuation(owner: DashboardRepository) {
    // Collects the dashboard menu with a callback that ignores each result.
    owner.emitDashboard { }
}
