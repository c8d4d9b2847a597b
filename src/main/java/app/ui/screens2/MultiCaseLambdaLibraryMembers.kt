package app.ui.screens2

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.AndroidParagraphIntrinsics
import androidx.compose.ui.text.TypefaceDirtyTrackerLinkedList

/**
 * The branch that R8 merged into MultiCaseLambda from Compose text's internals (AndroidParagraphIntrinsics' typeface
 * resolver: FontFamilyResolverImpl.resolve, recording each non-immutable TypefaceResult in the paragraph's
 * TypefaceDirtyTrackerLinkedList), moved here verbatim under its caseId (1). The served compose-ui-text has it; nothing
 * in the tree builds a MultiCaseLambda of this case. This file stays out of the build (build/left-out.txt).
 */
object MultiCaseLambdaLibraryMembers {
    fun invoke(captured: Any?, caseId: Int, p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            1 -> { val fontFamily = p0 as FontFamily?
                val fontWeight = p1 as FontWeight
                val fontStyle = p2 as FontStyle
                val fontSynthesis = p3 as FontSynthesis
                val textHolder = captured as AndroidParagraphIntrinsics
                val result = (textHolder.fontFamilyResolver as FontFamilyResolverImpl)
                    .resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                // Immutable results are returned directly. All other results are prepended to
                // resolvedTypefaces, with the previous head as the next node, so every one stays
                // recorded.
                if (result !is TypefaceResult.Immutable) {
                    val fontLoadResult = TypefaceDirtyTrackerLinkedList(result, textHolder.resolvedTypefaces)
                    textHolder.resolvedTypefaces = fontLoadResult
                    fontLoadResult.typeface as Typeface
                } else {
                    result.value as Typeface
                }
            }
            else -> null
        }
    }
}
