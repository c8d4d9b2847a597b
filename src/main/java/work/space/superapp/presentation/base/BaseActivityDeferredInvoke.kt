package work.space.superapp.presentation.base

/*
 Runs BaseActivity.invoke for the given activity.
 */
internal suspend fun deferredInvoke(activity: BaseActivity) {
    BaseActivity.invoke(activity)
}
