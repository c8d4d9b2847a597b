package app.paymentsuccess

import util.cache.ClassNameCache
import kotlin.reflect.KClass
import iteration.SerialDescriptorBuilder
import myob.response.JsonDescriptorFactory
import xo.DescriptorLambda
import kotlinx.serialization.json.JsonElement as JsonRequest
import yo.QuotedStrings

/**
 * The lambdas R8 had merged into SemanticsAndSerializerLambda from kotlinx.serialization internals: kind 12 names a
 * class for the serializer lookup, kind 19 builds JsonElementSerializer's descriptor (one element per JsonElement
 * subtype) and kind 20 prints one JsonObject entry (JsonObject.toString). Nothing in the app constructs
 * SemanticsAndSerializerLambda with these kinds, so this file stays out of the build (build/left-out.txt).
 */
class SemanticsAndSerializerLambdaLibraryMembers(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            12 -> {
                // For this kind the class name comes through ClassNameCache and is returned
                // instead of Unit.
                input as KClass<*>
                return ClassNameCache.getClassName(input)
            }
            19 -> {
                // Elements are added in order, and that order fixes each element's index in the
                // descriptor.
                input as SerialDescriptorBuilder
                input.element("JsonPrimitive", DescriptorLambda(JsonDescriptorFactory(11)))
                input.element("JsonNull", DescriptorLambda(JsonDescriptorFactory(12)))
                input.element("JsonLiteral", DescriptorLambda(JsonDescriptorFactory(13)))
                input.element("JsonObject", DescriptorLambda(JsonDescriptorFactory(14)))
                input.element("JsonArray", DescriptorLambda(JsonDescriptorFactory(15)))
            }
            20 -> {
                // Both casts throw unless the key is a String and the value is a JsonRequest.
                val entry = input as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonRequest
                val builder = StringBuilder()
                // The result is the key as written by appendQuoted, then ':', then
                // value.toString().
                QuotedStrings.appendQuoted(key, builder)
                return builder.append(':').append(value).toString()
            }
        }
        return Unit
    }
}
