package app.ui.loading

import android.util.Log
import androidx.datastore.core.CorruptionException
import app.timing.k_2

/**
 * The lambdas R8 had merged into ProgressLambda from library internals: index 22 is Firebase Sessions' corruption
 * handler for its session-configs DataStore (k_2.b = the empty configs it falls back to), 23 and 24 are Ktor's
 * ContentNegotiation plugin install (bm.b_2 = the client plugin builder, cm.c_2 = its config with registrations and
 * ignored types, bm.g_2.C / D = the request and response hooks) and a registration's content-type string. Nothing in
 * the app constructs ProgressLambda with these indices, so this file stays out of the build (build/left-out.txt).
 */
class ProgressLambdaLibraryMembers(val index: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (index) {
            // Logs the exception and returns k_2.b instead of rethrowing.
            22 -> {
                val ex = arg as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                return k_2.b
            }

            // Both calls get the same registrations and ignoredTypes. The cast throws if builder.b
            // is not a cm.c_2.
            23 -> {
                val builder = arg as bm.b_2
                val config = builder.b as cm.c_2
                val registrations = config.b
                val ignoredTypes = config.a
                builder.a(bm.g_2.C, cm.e_2(builder, registrations, ignoredTypes, null))
                builder.a(bm.g_2.D, cm.f_2(builder, registrations, ignoredTypes, null))
                return Unit
            }

            24 -> {
                // Returns the string form of registration.a.
                val registration = arg as cm.b_2
                return registration.a.toString()
            }

        }
        return Unit
    }
}
