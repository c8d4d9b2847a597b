/*
 * Codec error raised by the pipeline, with a message and optional cause.
 */
package codec

import errors.CodecException

class PipelineException(message: String, cause: Throwable?) : CodecException(message, cause)
