package u5

/** NavBackStackEntry under its R8 name (its destination is read as A by the callers). */
typealias h_2 = androidx.navigation.NavBackStackEntry
