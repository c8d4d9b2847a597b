/*
 * Pairs each of the four service types with the string held in value.
 */
package work.space.superapp.data.common.utils

enum class ServiceTypeEnum(val value: String) {
    BRIDAVEX_PTCL_POSTPAID("Friend bill"),
    BRIDAVEX_RECHARGE_PREPAID("Linked Number"),
    NEW_ORDER("New"),
    MODIFY_ORDER("Modify")
}
