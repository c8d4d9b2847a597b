/*
 * Shows images in an ImageView and keeps an animated drawable running only while the observed
 * lifecycle is started. The three image callbacks all go through setImage, which builds the new
 * drawable from the image and the view's resources, swaps it in and reapplies the animation state.
 * onStart and onStop flip isStarted and reapply that state as well.
 */
package app.image.target

import android.graphics.drawable.Animatable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.image.target.b_2
import i7.j_2
import i7.n_2

class ImageViewTarget(
    @JvmField val view: ImageView,
) : b_2, DefaultLifecycleObserver {

    @JvmField
    var isStarted = false

    override fun a(image: j_2?) {
        setImage(image)
    }

    override fun g(image: j_2?) {
        setImage(image)
    }

    override fun t(image: j_2?) {
        setImage(image)
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    fun updateAnimation() {
        val animatable = view.drawable as? Animatable ?: return
        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    fun setImage(image: j_2?) {
        // A null image yields a null drawable, so the view is cleared.
        val drawable = image?.let { n_2.b(it, view.resources) }
        (view.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageViewTarget) {
            return false
        }
        // Equality and hash depend only on the view, so two targets for the same ImageView compare
        // equal.
        return view == other.view
    }

    override fun hashCode(): Int = view.hashCode()

    override fun toString(): String = "ImageViewTarget(view=$view)"
}
