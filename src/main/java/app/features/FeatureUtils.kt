package app.features

/** The feature checks the first commit's add-scheduled-payment screen calls (declared in no file): the app's own ones. */
object FeatureUtils {
    fun isPrepaidUser(): Boolean = appstate.AppUtils.isPrepaidUser()
}
