/*
 * Animates a navigation item by fading it out, then fading and sliding it back in.
 * showWithAnimation builds the fade-out and sizes the fade-in from the time left. It then plays
 * both in sequence under one curve, with createFadeSlideAnimator supplying the fade-in.
 */
package app.bottomnav;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;

public final class BottomNavItemView extends LinearLayout {
    /**
     * When true, showWithAnimation returns at once and plays nothing.
     */
    public boolean hidden;

    public BottomNavItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final ObjectAnimator createFadeSlideAnimator(long duration) {
        // Starts 20% of the current height below rest, so a 100 px tall view rises 20 px while its
        // alpha goes from 0 to 1.
        PropertyValuesHolder slideUp = PropertyValuesHolder.ofFloat("translationY", getHeight() * 0.2f, 0.0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f), slideUp);
        fadeIn.setDuration(duration);
        fadeIn.addListener(new NavItemAnimatorListener(this, 1));
        return fadeIn;
    }

    public final void showWithAnimation(long totalDuration, long fadeOutDuration) {
        if (this.hidden) {
            return;
        }
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        fadeOut.setDuration(fadeOutDuration);
        fadeOut.addListener(new NavItemAnimatorListener(this, 0));
        // The fade-in also waits fadeOutDuration as a start delay, so fade-out, delay and fade-in
        // add up to totalDuration; 600 total with a 150 fade-out leaves 300, and a negative result
        // starts nothing.
        long fadeInDuration = totalDuration - (fadeOutDuration * 2);
        if (fadeInDuration < 0) {
            Log.w("BottomNavItemView", "show animation duration < 0, try increasing iconSlotAnimation");
            return;
        }
        ValueAnimator fadeIn = createFadeSlideAnimator(fadeInDuration);
        fadeIn.setStartDelay(fadeOutDuration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(fadeOut, fadeIn);
        animatorSet.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f));
        animatorSet.start();
    }
}
