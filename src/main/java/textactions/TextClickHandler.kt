package textactions

import androidx.compose.ui.text.AnnotatedString

/** The terms text's click: a click inside the "TERMS" annotation the text carries opens the terms. */
class TextClickHandler(val index: Int, val text: AnnotatedString, val onTermsClick: Function0<*>) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        if (text.getStringAnnotations("TERMS", offset, offset).isNotEmpty()) onTermsClick()
    }
}
