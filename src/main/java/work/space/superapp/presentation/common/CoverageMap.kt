/*
 * Two coverage type names whose values equal their constant names exactly, in upper case.
 */
package work.space.superapp.presentation.common

object CoverageMap {
    const val FLASH_FIBER = "FLASH_FIBER"
    const val BROADBAND = "BROADBAND"
}
