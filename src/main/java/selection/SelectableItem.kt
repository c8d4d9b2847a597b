package selection

/**
 * The row item of app.cylebex.ListItemAction's kind-choosing constructor, declared nowhere: its kinds read it as a
 * favourite, an option or a video tutorial (kinds 2, 3, 6), so it is any of them.
 */
typealias SelectableItem = Any
