package wo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's String serializer (wo = kotlinx.serialization.internal), with its nullable form. */
object StringSerializer : KSerializer<String> by String.serializer() {
    val nullable: KSerializer<String?> get() = String.serializer().nullable
}
