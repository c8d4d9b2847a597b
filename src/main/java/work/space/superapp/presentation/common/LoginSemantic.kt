/*
 * Holds the semantic label for the login continue action.
 */
package work.space.superapp.presentation.common

object LoginSemantic {
    const val CONTINUE = "continue"
}
