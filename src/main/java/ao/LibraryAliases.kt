package ao

// kotlin.text's StringsKt facades under their R8 names (ao = kotlin.text), each member forwarding to the stdlib
// function that its callers use it as.

/** StringNumberConversions: z0 = toIntOrNull. */
object h_2 { @JvmStatic fun z0(s: String): Int? = s.toIntOrNull() }

/** StringsJVM: F0 = equals(ignoreCase), I0 = replace, K0 = startsWith(ignoreCase). */
object i_2 {
    @JvmStatic fun F0(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
    @JvmStatic fun I0(s: String, oldValue: String, newValue: String): String = s.replace(oldValue, newValue)
    @JvmStatic fun K0(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}

/** Strings: L0 = contains, U0 = indexOfAny, V0 = isBlank, X0 = indexOf (defaults), f1 = split (defaults),
 *  k1 = removePrefix, p1 = trim. */
object k_2 {
    @JvmStatic fun L0(s: Any, other: CharSequence, ignoreCase: Boolean): Boolean = (s as CharSequence).contains(other, ignoreCase)
    @JvmStatic fun U0(s: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int = s.indexOfAny(chars, startIndex, ignoreCase)
    @JvmStatic fun V0(s: Any): Boolean = (s as CharSequence).isBlank()
    @JvmStatic fun X0(s: CharSequence, defaults: Int, string: String): Int = s.indexOf(string)
    @JvmStatic fun f1(s: CharSequence, delimiters: Array<String>, limit: Int, defaults: Int): List<String> = s.split(*delimiters, limit = limit)
    @JvmStatic fun k1(s: String, prefix: CharSequence): String = s.removePrefix(prefix)
    @JvmStatic fun p1(s: Any): CharSequence = (s as CharSequence).trim()
}

/** Indent: t1 = trimIndent. */
object l { @JvmStatic fun t1(s: String): String = s.trimIndent() }
