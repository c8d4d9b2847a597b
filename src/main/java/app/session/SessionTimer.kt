package app.session

/**
 * What the session activity jobs tell the request loader once they have updated SessionClock: a
 * request started (the loader shows) or none started for over 15 s (the loader hides).
 */
object SessionTimer {
    fun onActivity() = app.forms.showLoading()

    fun onTimeout() = app.forms.hideLoading()
}
