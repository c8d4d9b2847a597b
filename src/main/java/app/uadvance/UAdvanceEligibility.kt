package app.uadvance

/**
 * The offered advance as the balance card shows it (`HomeViewModel2.uAdvanceEligibility`, read by the card's
 * `DueDateSection` as its label): the amount the eligibility answer offers and the service charge recovered with it.
 */
class UAdvanceEligibility(val label: String)
