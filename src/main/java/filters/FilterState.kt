package filters

/**
 * The offer filter's fourteen values (SuspendDispatcher kind 11 copies it); declared in no file, and no caller names
 * the values, so they go by position. copyWith is Kotlin's copy with its default mask: a set bit i keeps value i+1.
 */
data class FilterState(
    val value1: String?, val value2: String?, val value3: String?, val value4: String?, val value5: String?,
    val value6: Float, val value7: Float, val value8: String?, val value9: String?, val value10: String?,
    val value11: String?, val value12: String?, val value13: String?, val value14: String?,
) {
    companion object {
        fun copyWith(
            state: FilterState, value1: String?, value2: String?, value3: String?, value4: String?, value5: String?,
            value6: Float, value7: Float, value8: String?, value9: String?, value10: String?, value11: String?,
            value12: String?, value13: String?, value14: String?, mask: Int,
        ): FilterState {
            fun keep(i: Int) = mask and (1 shl i) != 0
            return FilterState(
                if (keep(0)) state.value1 else value1, if (keep(1)) state.value2 else value2,
                if (keep(2)) state.value3 else value3, if (keep(3)) state.value4 else value4,
                if (keep(4)) state.value5 else value5, if (keep(5)) state.value6 else value6,
                if (keep(6)) state.value7 else value7, if (keep(7)) state.value8 else value8,
                if (keep(8)) state.value9 else value9, if (keep(9)) state.value10 else value10,
                if (keep(10)) state.value11 else value11, if (keep(11)) state.value12 else value12,
                if (keep(12)) state.value13 else value13, if (keep(13)) state.value14 else value14,
            )
        }
    }
}
