package xd

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import okio.BufferedSource
import okio.Source
import okio.buffer

/**
 * Library calls R8 merged into one class (xd.z3_2): d = Compose's Dialog(onDismissRequest, properties, content),
 * o = okio's Source.buffer(), L = ktor's serializerForTypeInfo(module, typeInfo).
 */
object z3_2 {
    @Composable fun d(onDismissRequest: () -> Unit, properties: DialogProperties, content: @Composable () -> Unit) =
        Dialog(onDismissRequest, properties, content)

    @JvmStatic fun o(source: Source): BufferedSource = source.buffer()

    @OptIn(InternalSerializationApi::class)
    @JvmStatic fun L(module: SerializersModule, typeInfo: TypeInfo): KSerializer<*> = module.serializerForTypeInfo(typeInfo)
}
