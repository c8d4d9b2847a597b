/*
 * Adapts Firebase's qualified Executor components into kotlinx CoroutineDispatchers, with the
 * executor chosen by an integer id fixed at construction. When the component container calls
 * create, it looks up the Executor registered under one of the Background, Lightweight, Blocking
 * or UiThread qualifiers and wraps it with asCoroutineDispatcher. The companion holds one shared
 * factory instance per id.
 */
package app.executor2

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorComponent(private val componentId: Int) : ComponentFactory<CoroutineDispatcher> {
    override fun create(container: ComponentContainer): CoroutineDispatcher {
        // Ids 0, 1 and 2 pick Background, Lightweight and Blocking. Any other value, including 3,
        // 7 or a negative id, falls to the UiThread executor.
        return when (componentId) {
            0 -> container.get(Qualified.qualified(Background::class.java, Executor::class.java)).asCoroutineDispatcher()
            1 -> container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java)).asCoroutineDispatcher()
            2 -> container.get(Qualified.qualified(Blocking::class.java, Executor::class.java)).asCoroutineDispatcher()
            else -> container.get(Qualified.qualified(UiThread::class.java, Executor::class.java)).asCoroutineDispatcher()
        }
    }

    companion object {
        @JvmField
        val backgroundExecutor = ExecutorComponent(0)
        @JvmField
        val lightweightExecutor = ExecutorComponent(1)
        @JvmField
        val blockingExecutor = ExecutorComponent(2)
        @JvmField
        val uiThreadExecutor = ExecutorComponent(3)
    }
}
