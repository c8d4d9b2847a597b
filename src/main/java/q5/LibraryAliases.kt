@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package q5

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory

/**
 * lifecycle's DefaultViewModelProviderFactory under its R8 name (q5 = androidx.lifecycle.viewmodel.internal):
 * a = the factory used for an owner that brings no default factory of its own.
 */
object b_2 {
    @JvmField val a: ViewModelProvider.Factory = DefaultViewModelProviderFactory
}
