package security

/**
 * State of the network module's hidden-string decoder (KtorNetworkModuleKoinKt.decryptString). Hidden strings are
 * not decoded: decodeChars hands back the encoded chars unchanged.
 */
class StringCipherState {
    var position = 0
    var charIndex = 0

    companion object {
        fun decodeChars(key: Long, chars: CharArray, offset: Int): CharArray = chars.copyOf()
    }
}
