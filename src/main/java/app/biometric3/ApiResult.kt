package app.biometric3

/** Base of the outcomes a fetch sends to its collectors (ValueResult, ErrorResult). */
abstract class ApiResult
