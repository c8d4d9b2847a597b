package app.di3

import android.app.Application
import android.content.Context
import parameters.ParameterList
import scope.QualifierHolder

// Type 0 provides the context as Application, any other type the plain Context.
internal class ContextProvider(
    private val context: Context,
    private val type: Int,
    ) : (QualifierHolder, ParameterList) -> Any {

    /**
     * Type 0 casts the context to Application, which throws ClassCastException if the given
     * Context is not an Application.
     */
    override fun invoke(holder: QualifierHolder, params: ParameterList): Any {
        return when (type) {
            0 -> context as Application
            else -> context
        }
    }

}
