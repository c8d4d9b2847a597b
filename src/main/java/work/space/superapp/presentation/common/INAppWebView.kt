/*
 * Holds the argument key for the in-app web view title.
 */
package work.space.superapp.presentation.common

object INAppWebView {
    const val Title = "title"
}
