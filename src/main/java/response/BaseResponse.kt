package response

/** Common parent of the response DTOs (the responseString payloads); it carries no fields of its own. */
abstract class BaseResponse
