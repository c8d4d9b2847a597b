package ui2

/** The app-wide loader and error sheet (app/forms/ScreenStateKt.kt) under the package most callers import. */
fun showError(message: String, someInfo: String = "") = app.forms.showError(message, someInfo)

fun showLoading() = app.forms.showLoading()

fun hideLoading() = app.forms.hideLoading()

fun showMessage(message: String) = app.forms.showMessage(message)
