/*
 * A GridView that measures itself as tall as all of its rows, rather than as a scrolling window
 * onto them.
 */
package com.telmetec.Help;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest allowed height so every row is laid out
        int customHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only 30 bits of a measure spec hold the size, since the top two hold the mode, so
        // MAX_VALUE >> 2 is the largest size that fits.
        super.onMeasure(widthMeasureSpec, customHeightMeasureSpec);
    }
}
