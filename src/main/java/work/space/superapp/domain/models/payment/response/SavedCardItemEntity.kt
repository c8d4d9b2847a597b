package work.space.superapp.domain.models.payment.response

/**
 * Describes a saved card; every field is a nullable String.
 */
abstract class SavedCardItemEntity {

    /**
     * isPrimary is the only var, so subclasses must let it be reassigned.
     */
    abstract var isPrimary: String?
    abstract val savedCardId: String?
    abstract val cardBrand: String?
    abstract val transactionId: String?
    abstract val mask: String?
    abstract val token: String?
    abstract val cardId: String?
    abstract val brandName: String?
}
