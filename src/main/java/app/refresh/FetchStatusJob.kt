package app.refresh

/** Fetches packages from the plan repository and sets the profile flow value. */
internal suspend fun FavoritesActions.fetchStatusJob() {
    // With no profile flow there is nowhere to publish, so nothing is fetched.
    val flow = profileFlow ?: return
    val repo = planRepositoryLazy.value
    val result = repo.fetchPackages()
    flow.value = result
}
