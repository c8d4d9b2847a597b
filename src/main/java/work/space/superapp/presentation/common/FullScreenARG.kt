/*
 * Holds the argument key for the image shown full screen.
 */
package work.space.superapp.presentation.common

object FullScreenARG {
    const val IMAGE = "scoreBoard"
}
