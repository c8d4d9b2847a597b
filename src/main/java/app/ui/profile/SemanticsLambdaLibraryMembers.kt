package app.ui.profile

/**
 * The lambda R8 had merged into SemanticsLambda from library internals: kind 5 is the install block of Ktor's
 * ResponseObserver client plugin (bm.b_2 = the client plugin builder, fm.g_2 = its config holding the response
 * handler, fm.b_2.z = the hook it registers, fm.j_2 = the handler invocation). Only the plugin's own definition
 * (app.network.request.ResponseLogging, a copy of Ktor's ResponseObserver) constructs it, so both stay out of the
 * build (build/left-out.txt).
 */
class SemanticsLambdaLibraryMembers(
    val kind: Int
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            5 -> {
                var builder = p1 as bm.b_2<*>
                // builder.b must be an fm.g_2 or this cast throws.
                var handler = (builder.b as fm.g_2).a
                builder.a(
                    fm.b_2.z,
                    fm.j_2(
                        builder,
                        handler,
                        null
                    )
                )
                return Unit
            }
        }
        return Unit
    }
}
