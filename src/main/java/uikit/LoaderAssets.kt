package uikit

/** The loader animation's raw resource under the name the preferred-action sheet calls: the app's getLoaderRawRes. */
object LoaderAssets {
    fun loaderAnimation(): Int = app.forms.getLoaderRawRes()
}
