package login

import app.login2.FaqLoader
import app.login2.HelpAndSupportFetch
import app.net.tls.Dispatchers
import helpsupport.HelpAndSupportFAQModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import services.ServiceLocator
import support.HelpAndSupportModel

/** The help-and-support requests (FAQs, help dashboard), sent through [client]'s ApiHelper. */
class LoginService(val client: ServiceLocator) {

    /** The FAQs of the model's identifier (general/getAppFaqs); one result per collection. */
    fun fetchFaq(model: HelpAndSupportFAQModel): Flow<Any> =
        flow { FaqLoader(client.apiHelper, model.identifer, model, Dispatchers.current()).load(this) }

    fun loadFaq(model: HelpAndSupportFAQModel): Flow<Any> = fetchFaq(model)

    /** The help-and-support dashboard for the model's identifier; one result per collection. */
    fun loadDashboard(model: HelpAndSupportModel): Flow<Any> =
        channelFlow { HelpAndSupportFetch(client.apiHelper, model, Dispatchers.current()).fetch(this) }
}
