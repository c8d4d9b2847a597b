/*
 * A vertical, centered LinearLayout that shows a bottom-navigation item as a spacer, an icon and a
 * label, and animates its own alpha and vertical offset. Each animator sets a shared started flag
 * when it begins. After that, every animation call returns without effect until
 * resetAnimationStarted clears the flag.
 */
package work.space.superapp.presentation.widgets.navigation.bottom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.animation.PathInterpolatorCompat

import coil3.ImageLoader
import coil3.asImage
import coil3.request.ImageRequest
import coil3.request.target
import coil3.svg.SvgDecoder

import ir.kaaveh.sdpcompose.sdp

import work.space.superapp.config.common.logE
import work.space.superapp.presentation.widgets.CustomSpace
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.presentation.widgets.navigation.common.dpToPx
import work.space.superapp.theme.iconsColor

class NavBottomItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
	
	/**
	 * Set by the start listener of any animator and cleared only by resetAnimationStarted.
	 */
	private var animationStarted = false
	
	init {
		setOrientation(VERTICAL)
		setGravity(Gravity.CENTER)
	}
	
	/**
	 * Appends a Compose spacer, the icon view and a Compose label in that order, so a second call
	 * adds a second set of children. The icon is loaded from iconData by Coil with an SVG decoder,
	 * and icon is shown if that load fails.
	 */
	fun setValues(icon:Drawable , iconData:String, label:String){
		val iconView = ImageView(context).apply {
			setColorFilter(iconsColor.hashCode())
			setLayoutParams(
				ViewGroup.LayoutParams(
					15.dpToPx(this@NavBottomItemView.context),
					15.dpToPx(this@NavBottomItemView.context)
				)
			)
		}
		ComposeView(context).apply {
			setContent {
				CustomSpace(6.sdp)
			}
			this@NavBottomItemView.addView(this)
		}
		logE(iconData,"icons_")
		ImageLoader.Builder(iconView.context).components {
			add(SvgDecoder.Factory())
		}.error(icon.asImage()).build()
			.enqueue(ImageRequest.Builder(iconView.context).data(iconData).target(iconView).build())
		addView(iconView)
		ComposeView(context).apply {
			setContent {
				CustomText(label, MaterialTheme.typography.bodySmall,Modifier.padding(top = 6.sdp))
			}
			this@NavBottomItemView.addView(this)
		}
	}
	
	fun resetAnimationStarted() {
		animationStarted = false
	}

	/**
	 * The fade takes fadeDuration, then the slide waits another fadeDuration before running, so
	 * all three phases sum to totalDuration. For 900 and 200 the slide gets 500 ms.
	 */
	fun playFadeThenSlide(totalDuration: Long, fadeDuration: Long) {
		if (animationStarted) return

		val fade = createFadeOut(fadeDuration)

		val slideDuration = totalDuration - (2 * fadeDuration)
		// When twice the fade exceeds the total, nothing starts and the flag stays unchanged.
		if (slideDuration < 0) return

		val slide = createSlideIn(slideDuration)
		slide.startDelay = fadeDuration

		val animatorSet = AnimatorSet()
		animatorSet.playSequentially(fade, slide)
		// The set passes this curve to both of its child animators.
		animatorSet.interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f)
		animatorSet.start()
	}

	fun slideIn(duration: Long) {
		if (animationStarted) return
		createSlideIn(duration).apply {
			interpolator = DecelerateInterpolator()
		}.start()
	}

	fun fadeOut(duration: Long) {
		if (animationStarted) return
		createFadeOut(duration).apply {
			interpolator = DecelerateInterpolator()
		}.start()
	}

	private fun createFadeOut(duration: Long): ValueAnimator {
		return ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
			this.duration = duration
			addListener(object : AnimatorListenerAdapter() {
				override fun onAnimationStart(animation: Animator) {
					animationStarted = true
				}
			})
		}
	}

	private fun createSlideIn(duration: Long): ValueAnimator {
		// The offset is read from height when the animator is built, so an unmeasured view with
		// height 0 only fades in. At 100 px it starts 20 px lower.
		val translateY = PropertyValuesHolder.ofFloat("translationY", height * 0.2f, 0f)
		val fadeIn = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
		return ObjectAnimator.ofPropertyValuesHolder(this, fadeIn, translateY).apply {
			this.duration = duration
			addListener(object : AnimatorListenerAdapter() {
				override fun onAnimationStart(animation: Animator) {
					animationStarted = true
				}
			})
		}
	}
	companion object{
		const val TAG = "BottomNavItemView"
	}
}
