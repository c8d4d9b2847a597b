package com.ui.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.telmetec.R;

import java.util.HashMap;
import java.util.Map;

/** Sets the font a layout names in app:customFont ("FlexoBold" loads assets/fonts/FlexoBold.otf). */
public class TypefaceHelper {
    private static final Map<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface get(Context context, String name) {
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".otf");
            cache.put(name, typeface);
        }
        return typeface;
    }

    public static void applyTextViewFont(AttributeSet attrs, TextView view) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AnyTextView);
        String name = a.getString(R.styleable.AnyTextView_customFont);
        a.recycle();
        if (name != null) view.setTypeface(get(view.getContext(), name));
    }

    public static void applyEditTextFont(AttributeSet attrs, EditText view) {
        applyTextViewFont(attrs, view);
    }
}
