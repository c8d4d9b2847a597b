package app.billpay.ui

import app.remote2.CodeDescription
import kotlin.jvm.internal.Ref

class ResponseFlagHandler(
    private val flag: Ref.BooleanRef,
    private val mode: Int
) : Function1<Any?, Any> {

    /**
     * Mode 0 records whether the code equals "200"; any other mode acts as a filter.
     */
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                // Throws ClassCastException in mode 0 for null or any non-CodeDescription value.
                val response = value as CodeDescription
                flag.element = response.code == "200"
                return Unit
            }
            else -> {
                // Rejects only the first null seen while the flag is still clear, then sets the flag
                var accepted = true
                if (!flag.element && value == null) {
                    flag.element = true
                    accepted = false
                }
                return accepted
            }
        }
    }
}
