package kh

import io.ktor.http.isSuccess

/** An R8-merged class of static helpers; B = HttpStatusCode.isSuccess (Ktor). */
object t1_2 { fun B(status: lm.u_2): Boolean = status.status.isSuccess() }
