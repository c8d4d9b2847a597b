package feedback

/** What the troubleshooting feedback sheet shows. */
sealed interface FeedbackUiState

/** The feedback question, by its text ("" when the answer had none). */
data class FeedbackState(val text: String) : FeedbackUiState
