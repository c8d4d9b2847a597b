package app.feed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Declared in no file; written from its one caller (MultiTask kind 23, which FeedbackItemsLoader runs with the
 * feedback options it builds): the options become the view model's navigationTarget.
 */
@Suppress("UNCHECKED_CAST")
fun InputViewModel.setNavigationTarget(options: List<*>) {
    (navigationTarget as MutableStateFlow<Any?>).value = options
}
