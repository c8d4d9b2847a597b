package o2

/** ComposeUiNode.Companion under the name some callers import from o2 (k_2's b, d, e, f, g). */
typealias ComposeUiNode = k_2
/** The node factory's type, as k_2.b holds it. */
typealias j_2 = Function0<Any>
/** The type a node setter (k_2.d, e, f, g) is held under, without its arguments. */
typealias i_2 = Function2<*, *, *>
