package cnicactions

import androidx.compose.ui.text.input.TextFieldValue
import app.recharge2.RechargeViewModel

/** The wallet form's CNIC field change (23): the typed CNIC is stored; anything but a full 15-character CNIC is an error. */
class LazyViewModelActions(val viewModel: Lazy<RechargeViewModel>, val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = (value as TextFieldValue).text
        viewModel.value.cnic.value = text
        viewModel.value.cnicError.value = text.length != 15
    }
}
