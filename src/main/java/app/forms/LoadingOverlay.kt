package app.forms

/** The app-wide request loader (showLoading/hideLoading of ScreenStateKt) as an object, under the names its callers use. */
object LoadingOverlay {
    fun show() = app.forms.showLoading()

    fun hide() = app.forms.hideLoading()

    fun showLoading() = app.forms.showLoading()

    fun hideLoading() = app.forms.hideLoading()
}
