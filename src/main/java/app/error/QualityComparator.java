package app.error;

import java.nio.charset.Charset;
import java.util.Comparator;

import app.rewards.ui.ScreenUtils;

import kotlin.Pair;

import app.util4.AppHelpers;

/**
 * Chooses its comparison by order.
 */
public final class QualityComparator implements Comparator {
    // 0 compares charsets by name; any other value compares the pairs' Float values with the arguments swapped
    public final int order;

    public QualityComparator(int i2) {
        this.order = i2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                // Compared by charset name, so sorting is alphabetical by name.
                return ScreenUtils.compareNullable(AppHelpers.getCharsetName((Charset) obj), AppHelpers.getCharsetName((Charset) obj2));
            default:
                // Swapped arguments put larger values first, for example 0.9 before 0.5.
                return ScreenUtils.compareNullable((Float) ((Pair) obj2).A, (Float) ((Pair) obj).A);
        }
    }
}
