/*
 * Pairs a name with a boolean flag as an immutable, comparable value.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
