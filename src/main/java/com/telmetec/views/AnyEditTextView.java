/*
 * EditText whose attribute-taking constructors pass the XML attributes to TypefaceHelper to set
 * its font; the context-only constructor applies no font.
 */
package com.telmetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ui.font.TypefaceHelper;

public class AnyEditTextView extends EditText {

    public AnyEditTextView(Context context) {
        super(context);
    }

    public AnyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skipped while the view renders in the IDE layout preview.
        if (!isInEditMode()) {
            TypefaceHelper.applyEditTextFont(attrs, this);
        }
    }

    public AnyEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            TypefaceHelper.applyEditTextFont(attrs, this);
        }
    }
}
