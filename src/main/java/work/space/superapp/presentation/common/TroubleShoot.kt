/*
 * Holds string constants: three experience rating labels, two step names, a done marker and a next
 * key.
 */
package work.space.superapp.presentation.common

object TroubleShoot {
    const val BAD_EXPERIENCE = "Very Bad"
    const val OKAY_EXPERIENCE = "Okay"
    const val EXCELLENT_EXPERIENCE = "Excellent"
    const val STEP_TWO = "step-two"
    const val STEP_THREE = "step-three"
    const val STEP_DONE = "done"
    const val NEXT_KEY = "next"
}
