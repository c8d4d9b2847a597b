/*
 * Gathers many unrelated callbacks into one class, where the constructor value type selects the
 * behaviour of handle, apply and register, and every other method ignores type. The same number
 * means different things per method: type 12 is the database query in apply, but handle sends it
 * to onResume and register sends it to the shared-component branch. Other members encode sRGB
 * values, parse HMAC key records, pad a view for bottom insets, copy a consent change into a flag,
 * and copy two remote config values into static flags after a task succeeds.
 */
package app.registry

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import auth.AuthMessage
import callback.Callback
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import component.Component
import component.ComponentSet
import component.RequestBody
import app.platform.RequestBuilder
import config.ConfigStore
import app.config4.ConsentListener
import app.reporting.CrashTracker
import flags.RemoteFlags
import json.JsonCodec
import key.KeyEntry
import keyparse.EventHandler
import keyparse.KeyEnvelope
import keyset.KeysetBuilder
import listener.Listener
import messages.SerializableMessage
import motion.MotionFlags
import observe.Observer
import params.HmacParamsBuilder
import priority.PriorityMapper
import proto.ExtensionRegistry
import proto.InvalidProtoException
import proto.ModelMarker
import protobuf.ByteOutput
import provider.Provider
import remoteconfig.getFirebaseInstance
import response.ResponseData
import response.ResponseHandler
import response.ResponseVisitor
import root.RootCheckHolder
import secret.SecretBytes
import sink.Sink
import app.async2.OnCompleteListener
import app.async2.Task
import tinkproto.HmacKeyProto
import tinkproto.KeyFormat
import transform.Transformer
import transport.EventBuilderFactory
import windowinsets.OnApplyWindowInsetsListener
import windowinsets.WindowInsetsCompat
import java.io.IOException
import java.nio.charset.Charset
import java.security.GeneralSecurityException

class CompositeHandler(val type: Int) : 
    EventHandler, 
    OnCompleteListener<Any?>, 
    ResponseHandler, 
    Transformer, 
    Observer, 
    ConsentListener, 
    Sink, 
    Listener, 
    OnApplyWindowInsetsListener, 
    Callback, 
    Provider<Any> {

    /**
     * Types 4 to 7 each pick one visitor callback; any other type, for example 10, falls through
     * to onResume.
     */
    override fun handle(visitor: ResponseVisitor, data: ResponseData, enabled: Boolean) {
        when (type) {
            4 -> visitor.onStart(data)
            5 -> visitor.onEnd(data)
            6 -> visitor.onCancel(data)
            7 -> visitor.onPause()
            else -> visitor.onResume()
        }
    }

    override fun apply(input: Any?): Any {
        when (type) {
            10 -> {
                val message = input as AuthMessage
                // Type 10 returns the JSON text of an AuthMessage as UTF-8 bytes; any other input
                // class fails the cast with ClassCastException.
                return JsonCodec.instance.encode(message).toByteArray(Charset.forName("UTF-8"))
            }
            12 -> {
                val sQLiteDatabase = input as SQLiteDatabase
                // Only transport contexts that have at least one row in events are returned, each
                // once because of distinct; the empty argument array means the query has no bind
                // parameters.
                val rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf())
                val arrayList = mutableListOf<Any>()
                try {
                    while (rawQuery.moveToNext()) {
                        val eventBuilderFactory = EventBuilderFactory.builder()
                        eventBuilderFactory.setBackendName(rawQuery.getString(1))
                        // Columns are read by position in the select list: 1 is backend_name, 2 is
                        // priority and 3 is extras; column 0, the id, is not read.
                        eventBuilderFactory.priority = PriorityMapper.fromValue(rawQuery.getInt(2))
                        val string = rawQuery.getString(3)
                        // A null extras column stays null; otherwise the text is Base64-decoded
                        // with default flags (0).
                        val bytes = if (string == null) null else Base64.decode(string, 0)
                        eventBuilderFactory.extras = bytes
                        arrayList.add(eventBuilderFactory.build())
                    }
                    return arrayList
                } finally {
                    rawQuery.close()
                }
            }
            else -> {
                val message = input as SerializableMessage
                try {
                    // The buffer is sized exactly from the computed size, so a writer that stops
                    // early leaves a gap that the check below turns into IllegalStateException,
                    // e.g. size 40 with position 38.
                    val size = message.computeSerializedSize(null)
                    val bytes = ByteArray(size)
                    val output = ByteOutput(size, bytes)
                    message.writeTo(output)
                    if (size - output.position != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    return bytes
                } catch (e: IOException) {
                    val name = SerializableMessage::class.java.name
                    throw RuntimeException("Serializing ${name} to a byte array threw an IOException (should never happen).", e)
                }
            }
        }
    }

    /**
     * Both branches write the consent value into MotionFlags.flag; the write is skipped while
     * CrashTracker.isTracked is true for MotionFlags, and any Throwable from it goes to
     * CrashTracker instead of the caller.
     */
    override fun onConsentChanged(enabled: Boolean) {
        if (enabled) {
            if (!CrashTracker.isTracked(MotionFlags::class.java)) {
                try {
                    MotionFlags.flag.set(true)
                } catch (e: Throwable) {
                    CrashTracker.report(MotionFlags::class.java, e)
                }
            }
        } else {
            if (!CrashTracker.isTracked(MotionFlags::class.java)) {
                try {
                    MotionFlags.flag.set(false)
                } catch (e: Throwable) {
                    CrashTracker.report(MotionFlags::class.java, e)
                }
            }
        }
    }

    /**
     * Types 13, 14 and 15 call TransportRegistrar c, b and a, type 27 calls AbtRegistrar.a, and
     * every other type builds a ComponentSet from the container's Component set and one shared
     * RequestBody.
     */
    override fun register(container: RequestBuilder): Any {
        return when (type) {
            13 -> TransportRegistrar.c(container)
            14 -> TransportRegistrar.b(container)
            15 -> TransportRegistrar.a(container)
            27 -> AbtRegistrar.a(container)
            else -> {
                val set = container.getSet(Component::class.java)
                // Lazily created shared instance, double-checked
                var body = RequestBody.instance
                if (body == null) {
                    synchronized(RequestBody::class.java) {
                        // Reading the instance again under the lock keeps two threads that both
                        // saw null from creating two RequestBody objects.
                        body = RequestBody.instance
                        if (body == null) {
                            body = RequestBody(0)
                            RequestBody.instance = body
                        }
                    }
                }
                ComponentSet(set, body)
            }
        }
    }

    /**
     * Only records with the HmacKey type URL are accepted; a different URL throws
     * IllegalArgumentException, while a bad proto or a version other than 0 throws
     * GeneralSecurityException.
     */
    override fun parseKey(serialization: KeyEnvelope): KeyEntry {
        if (serialization.typeUrl as String == "type.googleapis.com/google.crypto.tink.HmacKey") {
            try {
                val proto = HmacKeyProto.parseFrom(serialization.value as ModelMarker, ExtensionRegistry.getInstance())
                if (proto.version == 0) {
                    val hmacParamsBuilder = HmacParamsBuilder(7, false)
                    hmacParamsBuilder.keySize = null
                    hmacParamsBuilder.tagSize = null
                    hmacParamsBuilder.hashType = null
                    hmacParamsBuilder.variant = HmacVariant.DEFAULT
                    // Key size is the byte length of the stored key data, e.g. 32 bytes gives
                    // keySize 32; tag size and hash type come from the proto parameters and the
                    // variant from the record's output prefix.
                    hmacParamsBuilder.keySize = proto.keyData.size()
                    hmacParamsBuilder.tagSize = proto.params.tagSize
                    hmacParamsBuilder.hashType = HmacProtoConverter.toHashType(proto.params.hashType)
                    hmacParamsBuilder.variant = HmacProtoConverter.toVariant(serialization.outputPrefix as KeyFormat)
                    val params = hmacParamsBuilder.build()
                    val keysetBuilder = KeysetBuilder(22, false)
                    keysetBuilder.keyMaterial = null
                    keysetBuilder.idRequirement = null
                    keysetBuilder.parameters = params
                    val secretKey = RootCheckHolder(SecretBytes.copyFrom(proto.keyData.toByteArray()), 21)
                    keysetBuilder.keyMaterial = secretKey
                    // The cast to Int? lets a record without an id requirement pass null through.
                    keysetBuilder.idRequirement = serialization.idRequirement as Int?
                    return keysetBuilder.build()
                }
                throw GeneralSecurityException("Only version 0 keys are accepted")
            } catch (e: InvalidProtoException) {
                // The parse exception is replaced rather than chained, so its message and stack
                // are not kept in the GeneralSecurityException.
                throw GeneralSecurityException("Parsing HmacKey failed")
            } catch (e: IllegalArgumentException) {
                throw GeneralSecurityException("Parsing HmacKey failed")
            }
        } else {
            throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        }
    }

    // sRGB transfer function from linear to encoded values, symmetric around zero
    override fun srgbEncode(value: Double): Double {
        // The curve is computed on the magnitude and copySign restores the sign, e.g. -0.001 has
        // magnitude 0.001, is under the threshold, takes the linear branch and comes back
        // negative.
        val magnitude = if (value >= 0.0) value else -value
        val encoded = if (magnitude >= 0.0031308049535603718) {
            (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
        } else {
            magnitude / 0.07739938080495357
        }
        return Math.copySign(encoded, value)
    }

    /**
     * Every call throws IllegalStateException; no value is ever provided.
     */
    override fun get() = throw IllegalStateException()

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the bottom edge of the insets for type mask 8 becomes padding; the other three
        // paddings are set to 0, and the same insets object is returned.
        val insets = windowInsets.impl.getInsets(8)
        view.setPadding(0, 0, 0, insets.bottom)
        return windowInsets
    }

    override fun onComplete(task: Task<Any?>) {
        // Nothing is updated when the task did not succeed, so RemoteFlags keeps its previous
        // values.
        if (task.isSuccessful()) {
            val store = getFirebaseInstance().configStore
            val active = store.active
            val value = ConfigStore.readString(active, "pass_android")
            var enabled = true
            // An active value matching the true or false pattern decides the flag and is written
            // back to the store; anything else, including null, falls back to the defaults.
            if (value != null && ConfigStore.TRUE_PATTERN.matcher(value).matches()) {
                store.write("pass_android", active.value())
            } else if (value != null && ConfigStore.FALSE_PATTERN.matcher(value).matches()) {
                store.write("pass_android", active.value())
                enabled = false
            } else {
                // Fall back to the default value
                val defaultValue = ConfigStore.readString(store.defaults, "pass_android")
                // With defaults, null logs and gives false, a true match gives true, a false match
                // gives false without logging, and any other text logs and gives false; e.g.
                // active "maybe" with default "true" leaves enabled true.
                if (defaultValue == null) {
                    ConfigStore.logMissing("pass_android", "Boolean")
                    enabled = false
                } else if (!ConfigStore.TRUE_PATTERN.matcher(defaultValue).matches()) {
                    if (!ConfigStore.FALSE_PATTERN.matcher(defaultValue).matches()) {
                        ConfigStore.logMissing("pass_android", "Boolean")
                    }
                    enabled = false
                }
            }
            RemoteFlags.sDebugEnabled = enabled
            val sslStore = getFirebaseInstance().configStore
            val sslActive = sslStore.active
            // The SSL tag takes any non-null active string without pattern checks, else the
            // default, else logs and uses the empty string, so sLastTag is never set to null.
            var result: String? = ConfigStore.readString(sslActive, "ssl_android")
            if (result != null) {
                sslStore.write("ssl_android", sslActive.value())
            } else {
                result = ConfigStore.readString(sslStore.defaults, "ssl_android")
                if (result == null) {
                    ConfigStore.logMissing("ssl_android", "String")
                    result = ""
                }
            }
            RemoteFlags.sLastTag = result
        }
    }
}
