package inputs

/** The schedule form's payment-method field callbacks (kinds 6-8, nothing captured): receiptparts' field callbacks. */
typealias FieldCallbacks = receiptparts.FieldCallbacks
