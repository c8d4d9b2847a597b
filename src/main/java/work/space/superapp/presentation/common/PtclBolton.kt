/*
 * Holds the Add and Delete action strings for bolt-on changes.
 */
package work.space.superapp.presentation.common

object PtclBolton {
    const val ADD ="Add"
    const val DELETE = "Delete"
}
