package app.payment.ui4

import androidx.compose.runtime.Composer
import c1.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState

/** Restarts the recharge screen's terms text (TermsAndConditionsText) with the arguments it was composed with. */
class TermsTextRestart(val text: String, val onTermsClick: Function0<*>, val modifier: Modifier?, val textColor: Long,
                       val linkColor: Long, val fontSize: Int, val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        TermsAndConditionsText(text, onTermsClick, modifier, textColor, linkColor, fontSize, p1 as Composer,
            updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restarts the wallet number field (WalletNumberField) with the arguments it was composed with. */
class WalletNumberFieldRestart(val modifier: Modifier, val placeholder: String?, val regex: Regex,
                               val onNext: Function1<*, *>, val onChange: Function1<*, *>, val onDone: Function1<*, *>,
                               val isError: MutableState<*>, val errorMessage: MutableState<*>, val value: MutableState<*>,
                               val imeAction: Int, val enabled: Boolean, val clearable: Boolean, val mode: String?,
                               val isIxrorix: Boolean, val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        WalletNumberField(modifier, placeholder, regex, onNext, onChange, onDone, isError, errorMessage, value,
            imeAction, enabled, clearable, mode, isIxrorix, p1 as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
