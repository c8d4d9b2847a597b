/*
 * Holds one shared LocaleFormatter chosen at class load: FavoriteItemClickHandler(10) on API 24
 * and up, otherwise StringResolver(12).
 */
package app.locale;

import android.os.Build;

import app.appset.FavoriteItemClickHandler;

import app.strings.StringResolver;

public abstract class LocaleHelper {
    public static final LocaleFormatter localeFormatter =
            Build.VERSION.SDK_INT >= 24 ? new FavoriteItemClickHandler(10) : new StringResolver(12);
}
