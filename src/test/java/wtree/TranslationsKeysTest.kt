package wtree

import org.junit.Assert.assertEquals
import org.junit.Test
import work.space.superapp.data.common.languages.Translations

/**
 * Label lookup over the one Translations.Keys that the seven restored slices were merged into: keys that came from
 * the former slices resolve through the same loaded map as the base's own keys, and an unknown key falls back to itself.
 */
class TranslationsKeysTest {
    @Test
    fun keysFromEverySliceResolveThroughTheLoadedMap() {
        val translations = Translations()
        translations.invoke(
            mapOf(
                Translations.Keys.BUY_AGAIN to "Buy again",
                Translations.Keys.btn_yes to "Yes",
                Translations.Keys.FULL_SCREEN_lbl_title to "\"Full\\nscreen\"",
                Translations.Keys.GBs to "GBs",
            )
        )
        assertEquals("Buy again", translations.getString(Translations.Keys.BUY_AGAIN))
        assertEquals("Yes", translations.getString(Translations.Keys.btn_yes))
        assertEquals("Full\nscreen", translations.getString(Translations.Keys.FULL_SCREEN_lbl_title))
        assertEquals("GBs", translations.getString(Translations.Keys.GBs))
        assertEquals(Translations.Keys.btn_no, translations.getString(Translations.Keys.btn_no))
    }
}
