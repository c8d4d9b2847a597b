package app.contactinfo

/** Coroutine that navigates to the given route. */
suspend fun FormStateHolder.navigateTo(value: String) {
    // This uses the single-argument navigate, unlike navigateToOtp, which also passes a route and
    // a label.
    navigator.value.navigate(value)
}
