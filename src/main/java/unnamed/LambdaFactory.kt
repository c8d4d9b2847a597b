package unnamed

import com.telmetec.R
import c1.*
import androidx.compose.runtime.Composer

/**
 * A composable body chosen by kind, in compiled shape (composer, changed). Kind 12 is the tax certificate success
 * sheet's mark (DalmeRaScreenKt's successLambda: the success image, *guess* from its name). Written from that call:
 * no file declares it.
 */
class LambdaFactory(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            yp.c_2.f(yp.c_2.G(R.drawable.success, composer, 0), "success", null, null, null, 0.0f, null, composer, 48, 124)
        } else {
            composer.T()
        }
        return Unit
    }
}
