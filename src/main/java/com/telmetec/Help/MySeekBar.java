/*
 * A seek bar that also paints its current progress value as orange text that follows the thumb
 * position.
 */
package com.telmetec.Help;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeekBar extends AppCompatSeekBar {
    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas c)
    {
        super.onDraw(c);

        // The x position is progress over max, scaled to the view width. For example, progress 30,
        // max 100 and width 600 give 180. The text baseline sits at the bottom edge of the view.
        int seekpos = (int)((double)this.getProgress()/getMax()* this.getWidth());
        float val_on_seek=(this.getHeight());

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#f57921"));
        paint.setTextSize(24);

        int posValueX = seekpos;
        float posValueY= val_on_seek;
        c.drawText( ""+this.getProgress(),posValueX,posValueY,paint);



    }
}
