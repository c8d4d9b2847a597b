package result

/** What a screen's state flow holds once answered (UsageSummaryScreen casts its value to this, then to ComplaintList). */
abstract class ResultState
