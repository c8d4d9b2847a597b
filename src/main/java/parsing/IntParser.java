package parsing;

import kotlin.text.StringsKt;

/** Kotlin's number parsing of text (kotlin.text.StringsKt) under the name Java callers use. */
public final class IntParser {
    private IntParser() {
    }

    public static Long toLongOrNull(String value) {
        return StringsKt.toLongOrNull(value);
    }

    public static Integer toIntOrNull(String value) {
        return StringsKt.toIntOrNull(value);
    }

    public static Float parseFloatOrNull(String value) {
        return StringsKt.toFloatOrNull(value);
    }

    public static Float toFloatOrNull(String value) {
        return StringsKt.toFloatOrNull(value);
    }

    public static Integer parseIntOrNull(String value) {
        return StringsKt.toIntOrNull(value);
    }

    public static Integer parseInt(String value) {
        return StringsKt.toIntOrNull(value);
    }

    public static Float parseFloat(String value) {
        return StringsKt.toFloatOrNull(value);
    }

    public static Double parseDouble(String value) {
        return StringsKt.toDoubleOrNull(value);
    }
}
