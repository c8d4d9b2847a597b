/*
 * Provides an HtmlCallback formatter and resolves a Locale from a string.
 */
package app.locale;

import java.util.Locale;

public interface LocaleFormatter {
    HtmlCallback getFormatter();

    Locale localeFor(String str);
}
