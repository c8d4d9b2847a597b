package work.space.superapp.data.remote.dto.helpandsupport.faq

/** One FAQ as the screens read it: its question and answer, the category it is listed under and its place there. */
abstract class FAQListDetails {
    abstract val question: String?
    abstract val answer: String?
    abstract val category: String?
    abstract val sortOrder: String?
}
