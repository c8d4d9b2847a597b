/*
 * One class serves several callback interfaces, and the mode passed in chooses what each callback
 * does. b(t) acts only when t is true: mode 8 installs a default uncaught exception handler and
 * may upload crash files, mode 9 sends stored error reports, and any other mode starts a repeating
 * task. f(v) maps a double through a curve picked by mode. The other callbacks are empty or return
 * a fixed value.
 */
package app.core3

import android.util.Log
import app.core.d0_2
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CrashReporter(val mode: Int) : x1.j_2,
    wb.n_2, ke.j_2<yi.e_2, Void?>, wa.g_2, vf.a_2, ke.f_2, ke.g_2<Void?> {

    private fun enableCrashShield(t: Boolean) {
        if (t) {
            synchronized(ab.b_2.b) {
                if (d0_2.c()) {
                    ni.b_2.n()
                }
                // Under the ab.b_2.b lock, a second call finds ab.b_2.c already set, logs a
                // warning and keeps the first handler instead of building another.
                if (ab.b_2.c != null) {
                    Log.w("ab.b", "Already enabled!");
                } else {
                    ab.b_2.c = ab.b_2(Thread.getDefaultUncaughtExceptionHandler())
                    Thread.setDefaultUncaughtExceptionHandler(ab.b_2.c)
                }
            }
            // The uploads and setting bb.a_2.b happen only when the CrashShield check returns
            // true.
            if (wa.j_2.b(wa.h_2.CrashShield)) {
                ip.d_2.c_3 = true
                if (d0_2.c() && !wa.u_2.r()) {
                    // A null directory and a null listFiles result both give an empty array, so
                    // nothing is sent.
                    val instrumentDir = jd.b_2.N()
                    val logCaptor: Array<File> =
                        if (instrumentDir == null) emptyArray()
                        else instrumentDir.listFiles(cb.c_2(8)) ?: emptyArray()
                    val promises = ArrayList<Any?>()
                    for (lc in logCaptor) {
                        val crashes = ip.l.D(lc)
                        // Each file whose crashes.a() is true becomes its own request, with the
                        // crash text under "crash_shield"; a JSON failure skips just that file.
                        if (crashes.a()) {
                            val body = JSONObject()

                            try {
                                body.put("crash_shield", crashes.toString())
                                promises.add(
                                    zh.d_2.n(
                                        null,
                                        "%s/instruments".format(
                                            ea.k_2.b()
                                        ),
                                        body,
                                        cb.b_2(crashes, 3)
                                    )
                                )
                            } catch (e: JSONException) {}
                        }
                    }
                    // All requests go out together as one ea.u_2 on the executor from ea.k_2.c(),
                    // and only if at least one was built.
                    if (!promises.isEmpty()) {
                        val msgReq = ea.u_2(promises)
                        fa.p_2.O(msgReq)
                        ea.t_2(msgReq).executeOnExecutor(ea.k_2.c())
                    }
                }
                bb.a_2.b = true;
            }
            wa.j_2.b(wa.h_2.ThreadCheck)
        }
    }
    override fun e(rn: dc.n2_2?) {
    }

    override fun a(aVar: md.rn_2?) {
    }

    override fun b(t: Boolean) {
        when (mode) {
            8 -> enableCrashShield(t)
            9 -> if (t) {
                if (d0_2.c() && !wa.u_2.r()) {
                    val reportDir = jd.b_2.N()
                    val files: Array<File> =
                        if (reportDir == null) emptyArray()
                        else reportDir.listFiles(cb.c_2(0)) ?: emptyArray()
                    val reports = ArrayList<cb.a_2>()
                    for (file in files) {
                        val report = cb.a_2()
                        val name = file.name
                        report.a = name
                        val json = jd.b_2.U(name)
                        if (json != null) {
                            report.c = json.optLong("timestamp", 0L)
                            report.b = json.optString("error_message", null)
                        }
                        // A file whose JSON can't be read sets neither field and is dropped, as is
                        // one without an error_message.
                        if (report.b != null && report.c != null) {
                            reports.add(report)
                        }
                    }
                    // Sorting comes before the cap, so this comparator decides which reports are
                    // kept.
                    reports.sortWith(a3.k_2(3))
                    val array = JSONArray()
                    // At most 1000 reports are sent
                    var i = 0
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    jd.b_2.W("error_reports", array, cb.b_2(reports, 0))
                }
            }
            else -> if (t) {
                // The class lock and getAndSet(true) let the body run at most once; later callers
                // find za.b_2.a already true.
                synchronized(za.b_2::class.java) {
                    if (!bb.a_2.b(za.b_2::class.java)) {
                        try {
                            if (!za.b_2.a.getAndSet(true)) {
                                if (d0_2.c()) {
                                    za.b_2.a()
                                }
                                if (!bb.a_2.b(za.a_2::class.java)) {
                                    try {
                                        // Runs za.a_2.d at once, then 500 ms after each run ends;
                                        // a scheduling failure is recorded through bb.a_2.a rather
                                        // than thrown.
                                        za.a_2.b.scheduleWithFixedDelay(za.a_2.d, 0L, 500L, TimeUnit.MILLISECONDS)
                                    } catch (e: Throwable) {
                                        bb.a_2.a(za.a_2::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            bb.a_2.a(za.b_2::class.java, e)
                        }
                    }
                }
            }
        }
    }

    override fun f(v: Double): Double {
        return when (mode) {
            0 -> {
                // sRGB transfer curve, applied to the magnitude and keeping the sign
                val magnitude = if (v < 0.0) -v else v
                // For example, v = -0.5 has magnitude 0.5, above 0.04045, so pow(0.5261, 2.4) ≈
                // 0.214 and the sign makes it -0.214; v = 0.02 takes the linear branch and gives
                // about 0.00155.
                Math.copySign(
                    if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else magnitude * 0.07739938080495357,
                    v
                )
            }
            // Modes 1 to 4 delegate to x1.e_2; any other mode returns v unchanged.
            1 -> x1.e_2.b(x1.e_2.c, v)
            2 -> x1.e_2.a(x1.e_2.c, v)
            3 -> x1.e_2.d(x1.e_2.d, v)
            4 -> x1.e_2.c(x1.e_2.d, v)
            else -> v
        }
    }


    override fun then(task: yi.e_2?): ke.k_2<Void?> {
        return xd.z3_2.y(null);
    }


    override fun onSuccess(result: Void?) {

    }

    override fun onFailure(e: Exception) {
        when (mode) {
            15 -> e.message
        }
    }
    private fun reportError(exception: Exception) {

    }

    /**
     * source is not read; mode 16 reaches the else branch in b and gets v back unchanged from f.
     */
    constructor(source: yb0.i_2) : this(16)
}
