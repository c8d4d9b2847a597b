package app.dashboard2

private suspend fun ResolveContinuation(owner: DashboardRepository) {
    // Passes null to emitDashboard, so no dashboard value is supplied.
    owner.emitDashboard(null)
}
