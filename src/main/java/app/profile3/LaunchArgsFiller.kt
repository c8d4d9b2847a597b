package app.profile3

import android.os.CountDownTimer
import app.subscription.VasListingViewModel
import vas.Item
import work.space.superapp.presentation.activities.user.rewards.history.TimerDisposable

// One function object whose work depends on kind: 0 fills the OTP screen arguments,
// 1 appends one URL-encoded byte, 2 cancels the running timer and returns its dispose handler,
// any other kind forwards the chosen item.
class LaunchArgsFiller(
    private val payload: Any,
    private val flag: Boolean,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Swapped parameter order; builds the same object as the primary constructor.
     */
    constructor(flag: Boolean, payload: Any, kind: Int) : this(payload, flag, kind)

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val phone = payload as String
                (p1 as MutableMap<String, String>).also { args ->
                    args["selectedNumber"] = phone
                    // For kind 0, flag is stored as "true" or "false" text under isEmail; both
                    // other flags are always "false".
                    args["isEmail"] = flag.toString()
                    args["fromDashboard"] = false.toString()
                    args["isIxviVanUsecase"] = false.toString()
                }
            }
            1 -> {
                val sb = payload as StringBuilder
                // The round trip through Int keeps the same byte value.
                val byte = (p1 as Byte).toInt().toByte()
                // Bytes in either set (Ktor's URL alphabet and its unreserved symbols) are
                // appended unchanged. With flag set, a space (32) becomes '+'. Every other byte is
                // percent-encoded as Ktor does, with upper-case hex digits.
                val ch = byte.toInt().toChar()
                val c: Any = if (ch in 'a'..'z' || ch in 'A'..'Z' || ch in '0'..'9' || ch in "-._~") {
                    byte.toInt().toChar()
                } else if (flag && byte == 32.toByte()) {
                    '+'
                } else {
                    "%%%02X".format(byte.toInt() and 0xff)
                }
                sb.append(c)
                Unit
            }
            2 -> {
                val holder = payload as androidx.compose.runtime.MutableState<CountDownTimer?>
                // The timer is cancelled only when flag is set, and a null holder value is
                // skipped.
                if (flag) holder.value?.cancel()
                TimerDisposable(holder)
            }
            else -> {
                val viewModel = payload as VasListingViewModel
                (p1 as Item).also { data ->
                    if (flag) {
                        // The item is passed on only when flag is set; Unit is returned either
                        // way.
                        viewModel.packService.value.selectBillAndNavigate(data)
                    }
                }
                Unit
            }
        }
    }
}
