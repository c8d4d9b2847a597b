package saveresult

import kotlinx.serialization.Serializable

/** The banner save's answer (ImageSelectCollector mode 1 casts the payload to it and reads no field of it). */
@Serializable
class SaveImageResponse
