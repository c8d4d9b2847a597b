/*
 * Holds the argument key for the tutorial videos list.
 */
package work.space.superapp.presentation.common

object HelpAndSupportVideosData {
    const val TUTORIAL_LIST = "tutorialsList"
}
