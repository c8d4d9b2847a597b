package ea

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.Executor

/** The Facebook SDK's FacebookSdk under its R8 name: a = getApplicationContext(), c = getExecutor(). */
object k_2 {
    @JvmStatic fun a(): Context = FacebookSdk.getApplicationContext()
    @JvmStatic fun c(): Executor = FacebookSdk.getExecutor()
}
