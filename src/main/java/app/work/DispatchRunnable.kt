package app.work

import android.app.job.JobParameters
import android.util.LongSparseArray

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace
import com.tiktok.appevents.TTAppEventLogger

import rj.n_2

import biometric.q_2
import biometric.r_2
import biometric.t_2

import vi.a0_2
import vi.i_2
import vi.x_2

import app.util4.c5_2

/**
 * Runs one of several small tasks, chosen by [kind], on the two captured values.
 */
class DispatchRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Runnable {
    override fun run() {
        // first and second must have the types cast in the chosen branch, or a ClassCastException
        // is thrown. Any kind outside 0..6 takes the last branch and needs two Strings.
        when (kind) {
            0 -> {
                val trace = first as AppStartTrace
                val builder: n_2 = second as x_2
                trace.A.c(builder.g() as a0_2, i_2.FOREGROUND_BACKGROUND)
            }
            1 -> {
                val service = first as JobInfoSchedulerService
                // false marks the job as finished without asking for a reschedule.
                service.jobFinished(second as JobParameters, false)
            }
            2 -> c5_2.o(first as r1.c_2, second as LongSparseArray<*>)
            3 -> TTAppEventLogger.a(first as TTAppEventLogger, second as List<*>)
            4 -> TTAppEventLogger.d(first as TTAppEventLogger, second as TTAppEventLogger.FlushReason)
            5 -> {
                val target = first as ti.f_2
                val pair = second as ti.b_2
                target.d(pair.a, pair.b)
            }
            6 -> {
                val owner = first as u.n_2
                val holder: t_2 = owner.z
                // holder.b is created on first use and reused on later runs.
                if (holder.b == null) {
                    holder.b = r_2()
                }
                holder.b!!.K(second as q_2)
            }
            else -> va.a_2.j(first as String, second as String, FloatArray(0))
        }
    }
}
