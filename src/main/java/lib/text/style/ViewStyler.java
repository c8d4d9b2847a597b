package lib.text.style;

import android.graphics.Typeface;
import android.widget.TextView;

import com.ui.font.TypefaceHelper;

/** Gives a text view the app's regular font (FlexoRegular) unless it already has a font of its own. */
public class ViewStyler {
    public static void applyFont(TextView view) {
        Typeface current = view.getTypeface();
        if (current == null || current.equals(Typeface.DEFAULT)) {
            view.setTypeface(TypefaceHelper.get(view.getContext(), "FlexoRegular"));
        }
    }
}
