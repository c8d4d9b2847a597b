package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/**
 * AnimationModifierKt under its R8 name: a = Modifier.animateContentSize(animationSpec), compiled form (mask bit 0: the
 * default spring). The spec's type argument is erased in compiled callers (a tween built as TweenSpec<Float>), so any
 * FiniteAnimationSpec is taken and used as the IntSize spec.
 */
@Suppress("UNCHECKED_CAST")
object c_2 {
    @JvmStatic fun a(modifier: Modifier, animationSpec: FiniteAnimationSpec<*>?, defaults: Int): Modifier =
        modifier.animateContentSize(if (defaults and 1 != 0 || animationSpec == null) spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1)) else animationSpec as FiniteAnimationSpec<IntSize>)
}
