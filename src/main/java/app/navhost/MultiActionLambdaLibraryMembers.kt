package app.navhost

/**
 * The lambda R8 had merged into MultiActionLambda from library internals: kind 6 calls a Kotlin standard-library
 * member under its R8 name (kotlin.collections.c_2.c0, which no served stdlib class names) and then throws. Nothing in
 * the app constructs MultiActionLambda with kind 6, so this file stays out of the build (build/left-out.txt).
 */
class MultiActionLambdaLibraryMembers(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            6 -> {
                kotlin.collections.c_2.c0(p1, null)
                throw NullPointerException()
            }
        }
        return Unit
    }
}
