package u5

/** androidx.navigation's NavHostController under its R8 name (u5 = androidx.navigation). */
typealias g0_2 = androidx.navigation.NavHostController

/** NavBackStackEntry under its R8 name (its destination is read as A by the callers). */
typealias h_2 = androidx.navigation.NavBackStackEntry
