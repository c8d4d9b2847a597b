/*
 * Holds a single shared constant, the key string "barTitle".
 */
package work.space.superapp.presentation.common

object TitleName {
    const val Title = "barTitle"
}
