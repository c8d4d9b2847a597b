/*
 * Wraps a single identifer and passes it unchanged into a VideoTutorialsRequest when toRequest is
 * called.
 */
package support

import network.HeadersBuilder
import helpandsupport.videotutorials.VideoTutorialsRequest

data class VideoTutorialModel(val identifer: String) :
    HeadersBuilder() {
    override fun toRequest(): Any {
        return VideoTutorialsRequest(
            identifer = identifer
        )
    }
}
