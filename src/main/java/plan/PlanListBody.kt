package plan

/** Base of the list payloads the plan and saved-wallet listings answer with. */
abstract class PlanListBody
