package app.topbar

/**
 * The kind of an entry in the dashboard's top bar: the SuperView overview, an account of one of the
 * three providers, or the PLUS entry that adds a number. TopBarKt opens ordinals 0 and 4 (SuperView
 * and PLUS) directly, so the order is fixed.
 */
enum class Provider2 {
    SuperView,
    Bridavex,
    PTCL,
    Flash,
    PLUS,
}

/** TopBarItem's name for the same kind. */
typealias TopBarItemType = Provider2
