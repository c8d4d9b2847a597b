/*
 * Holds two compile-time service type strings; NORMAL's text equals SubscribeType.NORMAL's.
 */
package work.space.superapp.presentation.models.subscribe

object ServiceType {
    const val NORMAL = "Normal"
    const val IXRORIX = "Ixrorix"
}
