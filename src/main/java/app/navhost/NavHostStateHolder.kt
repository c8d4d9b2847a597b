package app.navhost

/** A screen's holder of the app's navigation, as ActionSwitchLambda branch 1 reads it (written from that caller). */
interface NavHostStateHolder {
    val navigator: Lazy<NavHostState>
}
