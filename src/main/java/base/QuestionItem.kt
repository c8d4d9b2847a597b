package base

/** Domain side of a feedback question (InnerQuestionsResponse): its text and its answer. */
abstract class QuestionItem {
    abstract val text: String?
    abstract val question: InnerAnswerBase?
}
