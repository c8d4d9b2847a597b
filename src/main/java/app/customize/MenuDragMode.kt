package app.customize

/** Whether a dashboard menu card may be dragged to a new place on the customize screen. */
enum class MenuDragMode {
    Draggable,
    NonDraggable,
}
