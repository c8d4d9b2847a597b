/*
 * Auto-fitting TextView that, when built with XML attributes, turns off text selection and the
 * cursor, applies a TypefaceHelper font outside the layout preview, then calls
 * ViewStyler.applyFont; the context-only constructor does none of this.
 */
package com.telmetec.views;

import android.content.Context;
import android.util.AttributeSet;

import com.ui.font.TypefaceHelper;

import lib.text.style.ViewStyler;

import me.grantland.widget.AutofitTextView;

public class AnyTextView extends AutofitTextView {

    public AnyTextView(Context context) {
        super(context);
    }

    public AnyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTextIsSelectable(false);
        this.setCursorVisible(false);


        if (!isInEditMode()) {
            TypefaceHelper.applyTextViewFont(attrs, this);
        }

        // Runs after the TypefaceHelper call, and also in the layout preview, unlike the call
        // above.
        ViewStyler.applyFont(this);
    }

    public AnyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTextIsSelectable(false);
        this.setCursorVisible(false);
        if (!isInEditMode()) {
            TypefaceHelper.applyTextViewFont(attrs, this);
        }

        ViewStyler.applyFont(this);
    }
}
