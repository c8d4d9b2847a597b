package payment.response

/** One month of the transaction-overview graph (GraphItemResponse) under the name the overview answer uses. */
typealias GraphDataResponse = GraphItemResponse
