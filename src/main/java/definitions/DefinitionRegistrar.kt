/*
 * Maps an HttpMethodConstants definition into a graph with DefinitionMapper, then hands it to
 * ProfileStateUtils.process.
 */
package definitions

import app.core2.HttpMethodConstants
import app.schedule.ProfileStateUtils
import mapping.DefinitionMapper

class DefinitionRegistrar {

    val mapper = DefinitionMapper()

    fun register(definition: HttpMethodConstants) {
        val rawGraph = this.mapper.map(definition)
        ProfileStateUtils.process(rawGraph)
    }
}
