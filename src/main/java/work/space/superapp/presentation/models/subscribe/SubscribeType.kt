package work.space.superapp.presentation.models.subscribe

/**
 * Module-internal, unlike ServiceType; the texts keep their mixed casing, such as UniCa and
 * IXVEZO.
 */
internal object SubscribeType {
    const val NORMAL = "Normal"
    const val MYOB = "MYOB"
    const val UNI_CA = "UniCa"
    const val U_FAMILY = "IXVEZO"
}
