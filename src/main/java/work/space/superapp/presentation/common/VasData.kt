/*
 * Holds two string constants whose values are camelCase subscribe and unsubscribe keys.
 */
package work.space.superapp.presentation.common

object VasData {
    const val SUBSCRIBE_VAS = "subscribeVas"
    const val UNSUBSCRIBE_VAS = "unSubscribeVas"
}
