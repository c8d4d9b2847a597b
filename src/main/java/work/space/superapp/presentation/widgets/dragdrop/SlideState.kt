/*
 * Names three slide states: none, up or down.
 */
package work.space.superapp.presentation.widgets.dragdrop

enum class SlideState {
    NONE,UP,DOWN
}
