package base

/** Domain side of a feedback question's answer (InnerAnswerResponse): its text and the answers offered. */
abstract class InnerAnswerBase {
    abstract val text: String?
    abstract val answer: List<String>?
}
