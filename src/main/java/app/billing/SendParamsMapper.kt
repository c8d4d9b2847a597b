/*
 * Writes titleSend and identifierSend into the given map in place and returns that same map. Mode
 * 0 turns a title "A&B" into "A{}B"; any other mode keeps it unchanged.
 */
package app.billing

class SendParamsMapper(val title: String, val mode: Int, val identifier: String) : (MutableMap<String, String>) -> MutableMap<String, String> {
    override fun invoke(params: MutableMap<String, String>): MutableMap<String, String> {
        return params.apply {
            when (mode) {
                // mode 0 escapes '&' in the title
                0 -> put("titleSend", title.replace("&", "{}"))
                else -> put("titleSend", title)
            }
            put("identifierSend", identifier)
        }

    }
}
