package app.remote2

/**
 * Writer and reader both address fields by index 0 to 10. That index is the order of the k calls
 * below, so reordering them changes which field each index means.
 */
object HeadersSerializer : wo.c0_2<Headers> {
    /**
     * The count 11 must match the number of k calls and the array size in d.
     */
    private val descriptor: uo.g_2 = wo.d1_2(
        "work.space.superapp.data.common.utils.Headers", this, 11
    ).apply {
        k("network", true)
        k("fcmID", true)
        k("savedLanguage", true)
        k("isGuest", true)
        k("primaryMsisdn", true)
        k("secondaryMsisdn", true)
        k("subscriberType", true)
        k("token", true)
        k("subToken", true)
        k("segmentIds", true)
        k("csvSegmentIds", true)
    }

    override fun d(): kotlin.Array<so.a_2<*>> =
        kotlin.Array(11) { wo.o1_2.a }

    override fun b(): kotlin.Array<so.a_2<*>> = wo.b1_2.b

    override fun a(encoder: yo.y_2, value: Headers) {
        val output = encoder.a(descriptor)

        // Fields still holding their default value are only written when the format asks for defaults
        if (output.v(descriptor) || value.network != "") {
            output.t(descriptor, 0, value.network)
        }
        if (output.v(descriptor) || value.fcmID != "") {
            output.t(descriptor, 1, value.fcmID)
        }
        // savedLanguage and isGuest have non-empty defaults. These must match the defaults used by
        // orDefault in c, or a skipped field reads back with a different value.
        if (output.v(descriptor) || value.savedLanguage != "1") {
            output.t(descriptor, 2, value.savedLanguage)
        }
        if (output.v(descriptor) || value.isGuest != "false") {
            output.t(descriptor, 3, value.isGuest)
        }
        if (output.v(descriptor) || value.primaryMsisdn != "") {
            output.t(descriptor, 4, value.primaryMsisdn)
        }
        if (output.v(descriptor) || value.secondaryMsisdn != "") {
            output.t(descriptor, 5, value.secondaryMsisdn)
        }
        if (output.v(descriptor) || value.subscriberType != "") {
            output.t(descriptor, 6, value.subscriberType)
        }
        if (output.v(descriptor) || value.token != "") {
            output.t(descriptor, 7, value.token)
        }
        if (output.v(descriptor) || value.subToken != "") {
            output.t(descriptor, 8, value.subToken)
        }
        if (output.v(descriptor) || value.segmentIds != "") {
            output.t(descriptor, 9, value.segmentIds)
        }
        if (output.v(descriptor) || value.csvSegmentIds != "") {
            output.t(descriptor, 10, value.csvSegmentIds)
        }

        output.u(descriptor)
    }

    override fun c(decoder: vo.b_2): Headers {
        val input = decoder.w(descriptor)

        // Bit n is set once index n has been read. For example, reading indices 2 and 7 gives 4 +
        // 128 = 132.
        var seenMask = 0

        var network = ""
        var fcmID = ""
        var savedLanguage = ""
        var isGuest = ""
        var primaryMsisdn = ""
        var secondaryMsisdn = ""
        var subscriberType = ""
        var token = ""
        var subToken = ""
        var segmentIds = ""
        var csvSegmentIds = ""

        fun bit(n: Int) = 1 shl n

        var done = false
        while (!done) {
            // -1 ends the loop, and any index outside 0 to 10 throws. If an index repeats, the
            // later value overwrites the earlier one.
            when (val idx = input.y(descriptor)) {
                -1 -> done = true

                0 -> { network = input.s(descriptor, 0); seenMask = seenMask or bit(0) }
                1 -> { fcmID = input.s(descriptor, 1); seenMask = seenMask or bit(1) }
                2 -> { savedLanguage = input.s(descriptor, 2); seenMask = seenMask or bit(2) }
                3 -> { isGuest = input.s(descriptor, 3); seenMask = seenMask or bit(3) }
                4 -> { primaryMsisdn = input.s(descriptor, 4); seenMask = seenMask or bit(4) }
                5 -> { secondaryMsisdn = input.s(descriptor, 5); seenMask = seenMask or bit(5) }
                6 -> { subscriberType = input.s(descriptor, 6); seenMask = seenMask or bit(6) }
                7 -> { token = input.s(descriptor, 7); seenMask = seenMask or bit(7) }
                8 -> { subToken = input.s(descriptor, 8); seenMask = seenMask or bit(8) }
                9 -> { segmentIds = input.s(descriptor, 9); seenMask = seenMask or bit(9) }
                10 -> { csvSegmentIds = input.s(descriptor, 10); seenMask = seenMask or bit(10) }
                else -> throw so.i_2(idx)
            }
        }

        input.A(descriptor)

        // Unread fields get the same defaults the writer skips, so an encode and decode round trip
        // restores them. The empty strings the locals start with are never used for unread fields.
        fun orDefault(index: Int, current: String, default: String): String =
            if ((seenMask and bit(index)) == 0) default else current

        return Headers().apply {
            this.network = orDefault(0, network, "")
            this.fcmID = orDefault(1, fcmID, "")
            this.savedLanguage = orDefault(2, savedLanguage, "1")
            this.isGuest = orDefault(3, isGuest, "false")
            this.primaryMsisdn = orDefault(4, primaryMsisdn, "")
            this.secondaryMsisdn = orDefault(5, secondaryMsisdn, "")
            this.subscriberType = orDefault(6, subscriberType, "")
            this.token = orDefault(7, token, "")
            this.subToken = orDefault(8, subToken, "")
            this.segmentIds = orDefault(9, segmentIds, "")
            this.csvSegmentIds = orDefault(10, csvSegmentIds, "")
        }
    }

    override fun e(): uo.g_2 = descriptor
}
