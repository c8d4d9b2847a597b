package jd

import io.ktor.http.HttpMethod

/** An R8-merged class of static helpers; O = HttpMethod.Post (Ktor). */
object b_2 { fun O(): HttpMethod = HttpMethod.Post }
