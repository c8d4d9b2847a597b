/*
 * A MalformedInputException with a caller-given message and a fixed input length of 0.
 */
package charset

import java.nio.charset.MalformedInputException

class InvalidCharsetInputException(override val message: String) : MalformedInputException(0)
