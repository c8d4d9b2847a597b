/*
 * A smooth scroller whose behavior is fixed by which constructor built it. In mode 1 it reports no
 * offset for making a view visible and no scroll vector, but keeps the parent's speed. In mode 0
 * it keeps the parent's offsets and vector and computes its own speed from screen density.
 */
package calendar;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import scrolling.LinearScroller;

public final class CarouselSmoothScroller extends LinearScroller {

    // 0 when built from a context alone, 1 when built for a carousel layout manager
    public final int mode;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 1;
    }

    @Override
    public int dxToMakeVisible(View view, int i2) {
        // Mode 1 skips the parent's calculation and reports 0 for any view; the other mode defers
        // to the parent.
        switch (this.mode) {
            case 1:
                return 0;
            default:
                return super.dxToMakeVisible(view, i2);
        }
    }

    @Override
    public int dyToMakeVisible(View view, int i2) {
        switch (this.mode) {
            case 1:
                return 0;
            default:
                return super.dyToMakeVisible(view, i2);
        }
    }

    @Override
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 0:
                // Speed per pixel falls as density rises: at 160 dpi it is 100 / 160 = 0.625, and
                // at 480 dpi it is about 0.208.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.speedPerPixel(displayMetrics);
        }
    }

    @Override
    public PointF scrollVectorFor(int i2) {
        // Mode 1 returns null instead of a direction, so callers of scrollVectorFor must handle
        // null.
        switch (this.mode) {
            case 1:
                return null;
            default:
                return super.scrollVectorFor(i2);
        }
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.mode = 0;
    }
}
