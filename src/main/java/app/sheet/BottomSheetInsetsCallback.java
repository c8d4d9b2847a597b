/*
 * Keeps a view visually in place while an IME insets animation runs. h records the view's screen
 * top, and k measures the new top and offsets the view back by the difference. j then updates the
 * translation each frame from the matching animation, and g clears it. The calls must come in that
 * order, because k reads initialTop from h and j reads lastOffset from k.
 */
package app.sheet;

import android.view.View;

import b5.j_2;

import java.util.Iterator;
import java.util.List;

import lg.m_2;

import o4.i1_2;
import o4.y1_2;

public final class BottomSheetInsetsCallback extends j_2 {
    public int initialTop;
    public int lastOffset;
    /**
     * The two-slot buffer is reused by getLocationOnScreen; index 1 is the y coordinate.
     */
    public final int[] location;
    public final View view;

    public BottomSheetInsetsCallback(View view) {
        super(0);
        this.location = new int[2];
        this.view = view;
    }

    @Override
    public void g(i1_2 animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public void h() {
        this.view.getLocationOnScreen(this.location);
        this.initialTop = this.location[1];
    }

    @Override
    public y1_2 j(y1_2 insets, List runningAnimations) {
        Iterator iterator = runningAnimations.iterator();
        while (true) {
            if (iterator.hasNext()) {
                i1_2 animation = (i1_2) iterator.next();
                // Only follow animations that include the IME
                if ((animation.a.c() & 8) != 0) {
                    // The animation's a.b() value, lastOffset and 0 go to qe.a_2.c, and the result
                    // becomes the translation for this frame.
                    float translationY = qe.a_2.c(animation.a.b(), this.lastOffset, 0);
                    this.view.setTranslationY(translationY);
                    // Only the first animation with the IME bit is applied; later ones in the list
                    // are ignored.
                    break;
                }
            } else {
                break;
            }
        }
        return insets;
    }

    @Override
    public m_2 k(m_2 originalBounds) {
        this.view.getLocationOnScreen(this.location);
        int top = this.location[1];
        // For example, initialTop 1200 and a new top of 900 give lastOffset 300. Translating down
        // by 300 puts the view back where it was drawn before the layout change.
        this.lastOffset = this.initialTop - top;
        this.view.setTranslationY(this.lastOffset);
        return originalBounds;
    }
}
