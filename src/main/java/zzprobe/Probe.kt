package zzprobe

import c1.*
import z0.*
import w1.*
import dimens.Dimens

object Probe {
    @JvmStatic
    fun renderOfferCard(modifier: p1.r_2?, title: String, onClick: () -> Unit, composer: c1.r_2, changed: Int) {
        composer.b0(1842581436)
        var dirty = changed or 6 or (if (composer.h(title)) 32 else 16) or (if (composer.j(onClick)) 2048 else 1024)
        val usedModifier: p1.r_2?
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            val companion = p1.o_2.b
            val rowPolicy = i0.k1_2.a(i0.h_2.g, p1.c_2.k, composer, 54)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = p1.a_2.c(composer, companion)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) composer.m(nodeFactory) else composer.n0()
            c1.c_2.q(composer, rowPolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            if (composer.O || composer.N() != keyHash) { composer.k0(keyHash) }
            c1.c_2.q(composer, materialized, o2.k_2.d)
            val titleStyle = (composer.l(z0.qc_2.a) as z0.pc).e
            val w = Dimens.scaledDp(2, composer)
            var clickHandler = composer.N()
            if (clickHandler === c1.m_2.a) { clickHandler = { onClick() }; composer.k0(clickHandler) }
            val c = w1.q_2.f
            composer.Z(110545185)
            composer.q(false)
            composer.q(true)
            usedModifier = companion
        } else {
            composer.T()
            usedModifier = modifier
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = { restartComposer: c1.r_2, _: Int ->
                renderOfferCard(usedModifier, title, onClick, restartComposer, c1.c_2.u(changed or 1))
            }
        }
    }
    val slot: k1.b_2 = k1.b_2(Any(), false, 1953136001)
}
object Probe2 {
    fun m(composer: c1.r_2): p1.r_2 = androidx.compose.foundation.layout.b_2.o(
        androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f), dimens.Dimens.scaledDp(5, composer), 0.0f, 2f, 0.0f, 10)
}
object Probe3 {
    fun a(c: androidx.compose.runtime.Composer) = layout.ColumnPolicies.columnMeasurePolicy(layout.Arrangements.top, androidx.compose.ui.Alignment.Start, c, 0)
    val s = layout.Arrangement.spaceBetween
    val t = layout.Arrangement.Top
    val n = wo.StringSerializer.nullable
    val m: app.rewards.model.Modifier2 = app.rewards.model.ModifierCompanion.INSTANCE
    val k: app.serial.KSerializer<String> = wo.StringSerializer
    val u = runtime.ComposerUtils.mutableStateOf(1)
}
object Probe4 {
    val j: xo.d_2 = kotlinx.serialization.json.Json
    fun e(i: Int): Throwable = so.i_2(i)
    fun s(x: eo.e0_2) = x
    val k: so.a_2<String>? = null
}
