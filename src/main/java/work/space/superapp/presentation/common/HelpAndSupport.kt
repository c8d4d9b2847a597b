/*
 * Holds identifier strings for help and support entries such as calling, chat, coverage map, store
 * locator, FAQ, complaints and feedback.
 */
package work.space.superapp.presentation.common

object HelpAndSupport {
    const val CALL_US = "callus"
    const val LIVE_CHAT = "livechat"

    /**
     * COVERAGE_MAP_ID and COVERAGE_MAP differ only by an underscore, so they cannot stand in for
     * each other.
     */
    const val COVERAGE_MAP_ID = "coveragemap"
    const val COVERAGE_MAP = "coverage_map"
    const val LOCATE_US = "locateus"
    const val STORE_LOCATOR = "storelocator"
    const val FAQ = "faq"
    const val COMPLAINTS = "complaints"

    const val WHATSAPP_SUPPORT = "whatsappbot"
    const val VIDEO_TUTORIALS = "videotutorials"
    const val FEEDBACK = "feedback"
}
