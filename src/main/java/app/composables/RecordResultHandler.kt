/*
 * Collects the ApiResult emissions of FavoritesViewModel's record requests and turns each one into
 * loading, message and list updates. Every emission first decrements SessionClock.counter, which
 * the onStart lambdas increment once per request. At zero or below the handler hides loading;
 * otherwise it starts a timed wait whose timeout action can reset the counter. Each success or
 * error then passes its response code to PaymentErrors.showError. Depending on the branch fixed at
 * construction, favoriteAccounts from the response data goes to viewModel.updateList; only branch
 * 0 also pops the navigation back stack.
 */
package app.composables

import app.model.orders.ManageFavouriteListResponse as FavoritesRecordsResponse
import app.remote2.WrappedResponse
import app.remote2.PaymentErrors
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import launcher.CoroutineLauncher
import launcher.launchSimple
import launcher.launchTimed
import results.ApiResult

/**
 * Collects the record results of FavoritesViewModel; [branch] selects how a result is handled.
 */
class RecordResultHandler(
    val viewModel: FavoritesViewModel,
    val branch: Int
) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        // The request flows emit BaseResult.Success or .Error around a WrappedResponse.
        val value = result as ApiResult<WrappedResponse<*>>

        // Stands in for a null responseCode, so showError always receives a code; for example, a
        // response with a null code is reported as "0".
        val fallbackCode = "0" ;
        // LoadRecordsLambda passes 0. Any value other than 0, 1 or 2, such as 3 or -1, takes the
        // else branch.
        when (branch ) {

            0 -> {
                // Only a non-993 success carrying records updates the list and then pops back.
                SessionClock.counter--
                if (SessionClock.counter <= 0) {
                    // Clamping matters because a timeout action may already have set the counter
                    // to 0. A late result would then decrement it to -1, and this line restores 0.
                    SessionClock.counter = 0;
                    ui2.hideLoading();
                } else {
                    // Other requests are still counted here. DelayResetLambda waits 15 seconds,
                    // and TimeoutCheckLambda2 zeroes the counter and hides loading only if more
                    // than 15 seconds have passed since SessionClock.lastTime.
                    CoroutineLauncher.launchTimed(
                        block = DelayResetLambda (null),
                        onTimeout = TimeoutCheckLambda2 (null)

                    )
                }
                // In this branch an error only shows its code; it never updates the list.
                when(value ){
                    is results.ErrorResult<*> ->{
                        val response = value.response;
                        PaymentErrors.showError (response.responseCode ?: fallbackCode, response, true);
                    }
                    is results.SuccessResult<*> ->{

                        val response = value .response ;
                        PaymentErrors.showError (response .responseCode ?: fallbackCode, response , true );
                        // A success with code "993" reaches neither updateList nor the navigation
                        // below, even when it carries data.
                        val shouldRetry = response .responseCode == "993";
                        val data = response .data;
                        if (!shouldRetry && data != null) {
                            // Null favoriteAccounts returns from emit here, so neither the list
                            // nor the back stack changes. Data of another type fails this cast.
                            val accountResponse  = (data as FavoritesRecordsResponse).favoriteAccounts ?: return
                            viewModel.updateList (accountResponse )
                            // Pops back (on the main thread, as navigation needs) only after updateList has received the accounts.
                            CoroutineLauncher.launchSimple (kotlinx.coroutines.Dispatchers.Main, LazyJobLaunchLambda (viewModel, null))
                            return
                        }

                    }
                }
            }
            // Records carried by any result update the list.
            1 -> {

                SessionClock.counter--
                if (SessionClock.counter <= 0) {

                    SessionClock.counter = 0;
                    // Hides loading once every counted request has reported, or once the counter
                    // was already reset.
                    ui2.hideLoading();
                } else {

                    CoroutineLauncher.launchTimed(
                        block = { TimeoutWait()() },
                        onTimeout = { IdleTimeoutLambda(null) }
                    )
                }
                when(value ){
                    is results.SuccessResult<*> ->{
                        val response = value.response;
                        PaymentErrors.showError (response.responseCode ?: fallbackCode, response, true);
                        // Null data or null favoriteAccounts ends emit without touching the list;
                        // any non-null accounts replace it.
                        val list = (response .data as FavoritesRecordsResponse?)?.favoriteAccounts ?: return
                        viewModel.updateList (list )

                    }
                    is results.ErrorResult<*> ->{

                        val response = value .response ;
                        PaymentErrors.showError (response .responseCode ?: fallbackCode, response , true );
                        // not checked for this request
                        val shouldRetry = response .responseCode == "993";
                        // On an error, any accounts the response still carries replace the list,
                        // exactly as on a success.
                        val list = (response .data as FavoritesRecordsResponse?)?.favoriteAccounts ?: return
                        viewModel.updateList (list )

                    }
                }
            }
            // Records carried by any result update the list.
            2 -> {
                SessionClock.counter--
                if (SessionClock.counter <= 0) {
                    SessionClock.counter = 0;
                    // Hides loading once every counted request has reported, or once the counter
                    // was already reset.
                    ui2.hideLoading();
                } else {
                    // The timed wait here is built from DelayLambda and TimeoutCheckLambda, not
                    // the pair used by branches 0 and else.
                    CoroutineLauncher.launchTimed(
                        block = DelayLambda(),
                        onTimeout = TimeoutCheckLambda()
                    )
                }
                when(value ){
                    is results.SuccessResult<*> ->{
                        val response = value.response;
                        PaymentErrors.showError (response.responseCode ?: fallbackCode, response, true);
                        // Null data or null favoriteAccounts ends emit without touching the list.
                        val list = (response .data as FavoritesRecordsResponse?)?.favoriteAccounts ?: return
                        viewModel.updateList (list )

                    }
                    is results.ErrorResult<*> ->{

                        val response = value .response ;
                        PaymentErrors.showError (response .responseCode ?: fallbackCode, response , true );
                        // not checked for this request
                        val shouldRetry = response .responseCode == "993";
                        // On an error, any accounts the response still carries replace the list;
                        // with none, emit returns here.
                        val list = (response .data as FavoritesRecordsResponse?)?.favoriteAccounts ?: return
                        viewModel.updateList (list )

                    }
                }

            }
            // A success shows the "record deleted" message and replaces the list; an error keeps it.
            else -> {

                SessionClock.counter--
                if (SessionClock.counter <= 0) {
                    SessionClock.counter = 0;
                    // Hides loading once every counted request has reported, or once the counter
                    // was already reset.
                    ui2.hideLoading();
                } else {
                    CoroutineLauncher.launchTimed(
                        block = DelayResetLambda(null),
                        onTimeout = TimeoutCheckLambda2(null)
                    )
                }
                // A missing list on a success becomes empty, so the stored list is replaced, and
                // cleared when nothing came back.
                val list = when (value) {
                    is results.SuccessResult<*> -> {
                        val response = value.response;
                        PaymentErrors.showError (response.responseCode ?: fallbackCode, response, true);
                        // The message text is looked up in the view model's labels by the key
                        // COMMON_SCREEN_lbl_record_is_deleted and is shown only on success.
                        app.forms.SnackbarMessages.showMessage ( viewModel.labels().get("COMMON_SCREEN_lbl_record_is_deleted"));

                        (response .data as FavoritesRecordsResponse?)?.favoriteAccounts ?: emptyList()
                    }
                    is results.ErrorResult<*> -> {
                        val response = value.response;
                        PaymentErrors.showError(response.responseCode ?: fallbackCode, response, true);

                        // not checked for this request
                        val shouldRetry = response.responseCode == "993";

                    (response.data as FavoritesRecordsResponse?)?.favoriteAccounts ?: return

                    }

                };
                // Always reached on success, possibly with an empty list. On error it is reached
                // only when accounts came back.
                viewModel.updateList(list)

            }

        }
    }
}
