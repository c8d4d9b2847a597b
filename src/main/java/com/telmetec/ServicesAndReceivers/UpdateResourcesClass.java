/*
 * Refreshes the account data that the app keeps in PrefsStore whenever this receiver gets a
 * broadcast. onReceive loads the stored session identity into fields, then sends several web
 * requests through ApiClient, each carrying this object as callback and a numeric tag string.
 * onResponse matches that tag to pick a parser, reads the JSON reply, updates fields and writes
 * results back under fixed PrefsStore keys that other screens read. onReceive must run first: it
 * sets context and the msisdn, saleId and sessionId fields that every request method sends.
 * Whether the postpaid or prepaid usage request is sent depends on the Customer_Type already
 * saved, which the tag "1" reply rewrites.
 */
package com.telmetec.ServicesAndReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telmetec.R;

import app.core.config.ApiConfig;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.utils.PrefsStore;

import remote.soap.model.ApiRequest;
import remote.soap.model.RequestParam;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as both the broadcast entry point and the reply handler, so the public fields are shared
 * between the request methods that read them and the reply branches that overwrite them; one reply
 * can therefore change a value a later reply reads from the same object.
 */
public class UpdateResourcesClass extends BroadcastReceiver implements ApiCallback {

    /**
     * msisdn, sessionId and saleId are filled by onReceive and sent as request parameters;
     * expiryTime, balanceAmount and expNotif are filled from the prepaid parts of the tag "1" and
     * tag "3" replies.
     */
    public String msisdn, sessionId, saleId, userCode, expiryTime, balanceAmount,
            expNotif;
    /**
     * Postpaid account values taken from the tag "1" reply when the stored customer type contains
     * "Post-paid"; creditLimit and creditLimitAmount are read from the same JSON key, so they
     * always hold the same text.
     */
    public String customerType, postpaidPackage, creditLimit,
            totalOutstanding, creditLimitAmount;
    /**
     * Raw strings from the tag "3" reply; several are comma-separated lists whose entries line up
     * by position with the matching marketing-name list, for example dataPreBalance with
     * dataPreMarketingName.
     */
    public String smsPreExpTime, smsPreRemainingDays, dataPreTotal, dataPreBalance, voicePreTotal, dataPreMarketingName, voicePreBalance, smsPreBalance, smsRemainingDaysCard ;
    public String alternateNumberStatus;
    /**
     * Positions found by scanning the voice marketing names in the tag "3" reply; a name that is
     * not present leaves its index at the default 0, or at the value an earlier reply set on this
     * object.
     */
    public int onNetIndex, offNetIndex, unlimitedIndex;
    /**
     * Package data sizes parsed as floats from the postpaid tag "4" reply and rounded to whole
     * numbers before they are stored or shown.
     */
    public Float totalPackageData, availablePackageData;
    /**
     * totalFreeMinMixed, availableFreeMints, totalSms and smsCount come from the tag "4" reply;
     * the onNet and offNet used values and percentages are computed in the tag "3" branch.
     */
    public Integer totalFreeMinMixed, availableFreeMints, totalSms, smsCount,
            onNetUsed, onNetUsedPercent , offNetUsed, offNetUsedPercent;
    /**
     * status and message are overwritten by every reply branch, so after several replies they only
     * reflect the last one parsed.
     */
    public String status, message, prepaidPackage, utilizedCreditLimit;
    /**
     * Set in onReceive and passed to every ApiClient and used for string resources in the Urdu
     * branches; it is null until onReceive has run.
     */
    public Context context;

    /**
     * Builds the request identity from stored preferences and, unless the session is flagged as
     * expired, sends up to five requests; replies come back later through onResponse.
     */
    @Override
    public void onReceive(Context mContext, Intent intent)
    {
        Log.e("ServiceClass", "onReceived");

        context = mContext;
        // PrefsStore has to be initialised with a context before any getString or put below, so
        // this call must stay first.
        PrefsStore.init(mContext);

        sessionId = PrefsStore.getString("User_sessionid", "");
        // Only the exact string "true" switches to the alternate number and sale id; any other
        // stored value, including an empty one, falls back to the user's primary MSISDN and sale
        // id.
        if(PrefsStore.getString("current_MSISN_changed", "").equals("true"))
        {
            msisdn = PrefsStore.getString("current_MSISN", "");
            saleId = PrefsStore.getString("current_saleid", "");
        }
        else
        {
            msisdn = PrefsStore.getString("User_MSISDN", "");
            saleId = PrefsStore.getString("User_saleid", "");
        }
        userCode = PrefsStore.getString("User_CODE", "");

        // The "-1" reply branch writes "true" here when a session check reports Failure; while it
        // stays "true", every broadcast only logs and sends nothing, and this class never writes
        // it back.
        if(PrefsStore.getString("sessionExpired", "").equals("true"))
        {
            Log.e("sessionExpired", PrefsStore.getString("sessionExpired", ""));
            Log.e("ServiceClass", "MyBridavexWidget not called");
        }

        else
        {
            // Sends the widget request first, then one usage request chosen by customer type, then
            // customer info, outage and configurable-text requests; each reply is routed by its
            // tag, not by the order it arrives in.
            requestMyBridavexWidget();
            // This test uses equals, so only a stored "Post-paid" gets the unbilled-balance
            // request; a value such as "MBBPost-paid", which the tag "1" branch writes for
            // alternate-number accounts, is sent the prepaid bucket request instead.
            if(PrefsStore.getString("Customer_Type", "").equals("Post-paid"))   requestUnbilledBalance();
            else    requestPrePaidBucket();
            requestCustomerInfo();
            requestOutageScreen();
            requestConfigurableText();
        }
    }

    /**
     * Asks for the account summary with MSISDN, SaleID and SessionID parameters; its reply is
     * parsed by the tag "1" branch, which sets the stored customer type and package details.
     */
    public final void requestMyBridavexWidget() {
        Log.e("ServiceClass", "MyBridavexWidget");

        // The full URL is the base address with the service path appended directly, so the base
        // value needs its own trailing separator; ApiRequest also receives both parts separately.
        String BASE_URL = ApiConfig.baseUrl;
        String Path = "MyBridavexWidget";
        ApiRequest apiRequest = new ApiRequest(BASE_URL, Path);
        String url = BASE_URL + Path;

        // Each parameter is named, valued and typed as String before it is added, and the names
        // use the exact spelling and case this service expects.
        RequestParam msisdnParam = new RequestParam();
        RequestParam saleIdParam = new RequestParam();
        RequestParam sessionIdParam = new RequestParam();

        msisdnParam.setName("MSISDN");
        msisdnParam.setValue(msisdn);
        msisdnParam.setType(String.class);
        apiRequest.addParam(msisdnParam);

        saleIdParam.setName("SaleID");
        saleIdParam.setValue(saleId);
        saleIdParam.setType(String.class);
        apiRequest.addParam(saleIdParam);

        sessionIdParam.setName("SessionID");
        sessionIdParam.setValue(sessionId);
        sessionIdParam.setType(String.class);
        apiRequest.addParam(sessionIdParam);

        // The client is given this receiver as callback and the tag "1", which onResponse compares
        // against to pick the widget parser.
        ApiClient apiClient = new ApiClient(this, url, apiRequest, "1", context);
    }

    /**
     * Requests the postpaid unbilled usage; the reply goes to the tag "4" branch, which fills the
     * postpaid data, minutes and SMS cards.
     */
    public final void requestUnbilledBalance() {
        Log.e("ServiceClass", "QueryUnbilldBalance");

        String BASE_URL = ApiConfig.baseUrl;
        String Path = "QueryUnbilledBalance";
        ApiRequest apiRequest = new ApiRequest(BASE_URL, Path);
        String url = BASE_URL + Path;

        RequestParam msisdnParam = new RequestParam();
        RequestParam saleIdParam = new RequestParam();
        RequestParam sessionIdParam = new RequestParam();

        msisdnParam.setName("MSISDN");
        msisdnParam.setValue(msisdn);
        msisdnParam.setType(String.class);
        apiRequest.addParam(msisdnParam);

        // This service takes lowercase "saleid" and "sessionid", unlike the widget request, so the
        // names cannot be shared between request builders.
        saleIdParam.setName("saleid");
        saleIdParam.setValue(saleId);
        saleIdParam.setType(String.class);
        apiRequest.addParam(saleIdParam);

        sessionIdParam.setName("sessionid");
        sessionIdParam.setValue(sessionId);
        sessionIdParam.setType(String.class);
        apiRequest.addParam(sessionIdParam);

        ApiClient apiClient = new ApiClient(this, url, apiRequest, "4", context);
    }

    /**
     * Requests the prepaid bucket balances; the reply goes to the tag "3" branch, which builds the
     * prepaid usage cards.
     */
    public final void requestPrePaidBucket()
    {
        Log.e("ServiceClass", "PrePaidBucket");

        String BASE_URL = ApiConfig.baseUrl;
        String Path = "PrePaidBucketsAN";
        ApiRequest apiRequest = new ApiRequest(BASE_URL, Path);
        String url = BASE_URL + Path;

        RequestParam msisdnParam = new RequestParam();
        RequestParam saleIdParam = new RequestParam();
        RequestParam sessionIdParam = new RequestParam();

        // Parameter names here are "msisdn", "SessionId" and "SalesId", a spelling different from
        // the other services, and are added in that order.
        msisdnParam.setName("msisdn");
        msisdnParam.setValue(msisdn);
        msisdnParam.setType(String.class);
        apiRequest.addParam(msisdnParam);

        sessionIdParam.setName("SessionId");
        sessionIdParam.setValue(sessionId);
        sessionIdParam.setType(String.class);
        apiRequest.addParam(sessionIdParam);

        saleIdParam.setName("SalesId");
        saleIdParam.setValue(saleId);
        saleIdParam.setType(String.class);
        apiRequest.addParam(saleIdParam);

        ApiClient apiClient = new ApiClient(this, url, apiRequest, "3", context);
    }

    /**
     * Requests customer profile details with the same three identity values; the reply is parsed
     * by the tag "5" branch.
     */
    public final void requestCustomerInfo()
    {
        Log.e("ServiceClass", "CustomerInfo");

        String BASE_URL = ApiConfig.baseUrl;
        String Path = "CustomerInformation";
        ApiRequest apiRequest = new ApiRequest(BASE_URL, Path);
        String url = BASE_URL + Path;

        RequestParam msisdnParam = new RequestParam();
        RequestParam saleIdParam = new RequestParam();
        RequestParam sessionIdParam = new RequestParam();

        msisdnParam.setName("msisdn");
        msisdnParam.setValue(msisdn);
        msisdnParam.setType(String.class);
        apiRequest.addParam(msisdnParam);

        saleIdParam.setName("saleid");
        saleIdParam.setValue(saleId);
        saleIdParam.setType(String.class);
        apiRequest.addParam(saleIdParam);

        sessionIdParam.setName("sessionid");
        sessionIdParam.setValue(sessionId);
        sessionIdParam.setType(String.class);
        apiRequest.addParam(sessionIdParam);

        ApiClient apiClient = new ApiClient(this, url, apiRequest, "5", context);
    }

    /**
     * Requests outage prompts without any parameters, since the result does not depend on the
     * user; the reply is parsed by the tag "18" branch.
     */
    public final void requestOutageScreen()
    {
        Log.e("ServiceClass", "OutageAndDisableScreenShots");

        String BASE_URL = ApiConfig.baseUrl;
        String Path = "OutageAndDisableScreenShots";
        ApiRequest apiRequest = new ApiRequest(BASE_URL, Path);
        String url = BASE_URL + Path;

        ApiClient apiClient = new ApiClient(this, url, apiRequest, "18", context);
    }

    /**
     * Requests configurable text without parameters; the reply is parsed by the tag "7" branch,
     * which stores three text values.
     */
    public final void requestConfigurableText()
    {
        Log.e("ServiceClass", "ConfigurableText");

        String BASE_URL = ApiConfig.baseUrl;
        String Path = "ConfigurableText";
        ApiRequest apiRequest = new ApiRequest(BASE_URL, Path);
        String url = BASE_URL + Path;

        ApiClient apiClient = new ApiClient(this, url, apiRequest, "7", context);
    }

    /**
     * Routes each reply by comparing serviceTag against the tags given to ApiClient; tags with no
     * matching branch are ignored. Every branch parses the body as a JSON object with a "data"
     * member, an array for most tags and an object for "7" and "18"; parse failures are caught
     * inside the branch and only logged.
     */
    @Override
    public void onResponse(String response, String serviceTag, long duration)
    {
        // Session-check reply: a Failure status marks the user as logged out and the session as
        // expired.
        if (serviceTag.equals("-1"))
        {
            Log.e("ServiceSession", response);
            try {

                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                // getJSONArray throws a JSONException when "data" is missing or not an array, so
                // that case ends in the catch below.
                JSONArray array = finalResult.getJSONArray("data");

                if (array != null) {
                    // Only the first array element is read; an empty array throws here and is
                    // logged through tryAgain.
                    JSONObject data = array.getJSONObject(0);
                    status = data.getString("status");
                    message = data.getString("status");

                    // The four flags are written as the strings "false" and "true"; the
                    // sessionExpired flag stops onReceive from sending any further requests.
                    if(status.equals("Failure"))
                    {
                        PrefsStore.put("Logged_in", "false");
                        PrefsStore.put("loginForHomeFrag", "false");
                        PrefsStore.put("serviceStarted", "false");
                        PrefsStore.put("sessionExpired", "true");
                        Log.e("LoginStatusChanged", PrefsStore.getString("Logged_in", ""));
                    }
                }

            } catch (JSONException e) {
                // tryAgain only logs the message, so a bad reply leaves all stored preferences as
                // they were before this branch began.
                e.printStackTrace();
                tryAgain(e.getMessage());
            }

        }
        else if (serviceTag.equals("1"))
        {
            // Account-summary reply: stores the customer type and package, then the credit or
            // balance details that match that type.
            Log.e("ServiceMyBridavexWidget", response);
            try {

                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray array = finalResult.getJSONArray("data");

                if (array != null) {
                    // Every element is handled in turn and all write the same keys, so when
                    // several report Success the last one's values are the ones kept.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject data = array.getJSONObject(i);
                        status = data.getString("status");

                        if (status.equals("Success")) {

                            // When the alternate number status is Success the connection type is
                            // stored with an "MBB" prefix; for example "Post-paid" becomes
                            // "MBBPost-paid", a value onReceive's equals test and the tag "4"
                            // contains("MBB") test both depend on.
                            alternateNumberStatus = data.getString("AlternateNumberStatus");

                            if(alternateNumberStatus.equals("Success"))
                            {
                                PrefsStore.put("Customer_Type", "MBB" + data.getString("ConnectionType"));
                            }
                            else
                            {
                                PrefsStore.put("Customer_Type", data.getString("ConnectionType"));
                            }
                            // Reads back the value just stored; contains matches both "Post-paid"
                            // and "MBBPost-paid", so both take the postpaid path here even though
                            // onReceive treats them differently.
                            customerType = PrefsStore.getString("Customer_Type", "");

                            if(customerType.contains("Post-paid")) {
                                //postpaid
                                postpaidPackage = data.getString("CustomerPackage");

                                creditLimit = data.getString("CreditLimit");
                                totalOutstanding = data.getString("TotalOutstanding");
                                creditLimitAmount = data.getString("CreditLimit");

                                // The keys CreditLimitORExpiryTime and
                                // TotalOutstandingORBalanceAMT are shared: postpaid writes credit
                                // limit and outstanding amount, prepaid writes expiry date and
                                // balance, so a reader must check the customer type to know which
                                // it holds.
                                PrefsStore.put("CustomerPackage", postpaidPackage);
                                PrefsStore.put("CreditLimitORExpiryTime", creditLimit);
                                PrefsStore.put("TotalOutstandingORBalanceAMT", totalOutstanding);

                            } else {
                                //prepaid
                                prepaidPackage = data.getString("CustomerPackage");
                                PrefsStore.put("CustomerPackage", prepaidPackage);

                                balanceAmount = data.getString("BalanceAMT");
                                expiryTime = data.getString("ExpiryTime");
                                Log.e("Expiry", expiryTime);
                                // The expiry text is split on "/"; a value shaped like
                                // day/Mar/year gives three parts and is rewritten below as
                                // day/03/year.
                                String[] dateTime = expiryTime.split("/");
                                // With fewer than three parts the month is empty, no month test
                                // matches, and because the branches below are the only users of
                                // dateTime[2] that index is never read in that case.
                                String month = dateTime.length > 2 ? dateTime[1] : "";
                                // month name converted to its two-digit number; unknown months give an empty date
                                String expiryDate = "";

                                // contains, not equals, is used, so text such as "March" also
                                // matches; months are tested from January onward and the first
                                // match wins.
                                if(month.contains("Jan"))   expiryDate = dateTime[0]+"/01/"+dateTime[2];
                                else if(month.contains("Feb"))  expiryDate = dateTime[0]+"/02/"+dateTime[2];
                                else if(month.contains("Mar"))  expiryDate = dateTime[0]+"/03/"+dateTime[2];
                                else if(month.contains("Apr"))  expiryDate = dateTime[0]+"/04/"+dateTime[2];
                                else if(month.contains("May"))  expiryDate = dateTime[0]+"/05/"+dateTime[2];
                                else if(month.contains("Jun"))  expiryDate = dateTime[0]+"/06/"+dateTime[2];
                                else if(month.contains("Jul"))  expiryDate = dateTime[0]+"/07/"+dateTime[2];
                                else if(month.contains("Aug"))  expiryDate = dateTime[0]+"/08/"+dateTime[2];
                                else if(month.contains("Sep"))  expiryDate = dateTime[0]+"/09/"+dateTime[2];
                                else if(month.contains("Oct"))  expiryDate = dateTime[0]+"/10/"+dateTime[2];
                                else if(month.contains("Nov"))  expiryDate = dateTime[0]+"/11/"+dateTime[2];
                                else if(month.contains("Dec"))  expiryDate = dateTime[0]+"/12/"+dateTime[2];

                                // BalanceAMT is stored exactly as received, while the expiry goes
                                // in as the rebuilt numeric-month text, which stays empty when no
                                // month name matched.
                                PrefsStore.put("TotalOutstandingORBalanceAMT", data.getString("BalanceAMT"));
                                PrefsStore.put("CreditLimitORExpiryTime", expiryDate);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                tryAgain(e.getMessage());
            }

        }
        else if (serviceTag.equals("3"))
        {
            // Prepaid bucket reply: stores the MBB data values, then, for bundles with the super
            // on-net voice name, builds four usage cards for data, on-net minutes, off-net minutes
            // and SMS.
            Log.e("ServicePrePaidBucket", response);
            try {

                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray array = finalResult.getJSONArray("data");

                if (array != null)
                {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject data = array.getJSONObject(i);
                        status = data.getString("status");

                        if (status.equals("Success"))
                        {

                            PrefsStore.getString("Customer_Type", "");

                            String dataBalance = data.getString("dataprebalance");
                            String dataPreRemainingDays = data.getString("datapreremainingdays");

                            // The balance list is comma-separated and its first entry is used;
                            // dividing by 1024*1024 with long division truncates, so 5242880 gives
                            // 5 and 1048575 gives 0.
                            String[] dataPreBallanceArray = dataBalance.split(",");
                            Long dataLeft = Long.parseLong(dataPreBallanceArray[0])/(1024*1024);

                            PrefsStore.put("MBBmbsLeft", String.valueOf(dataLeft));
                            PrefsStore.put("mbbRemDays", dataPreRemainingDays);

                            String voicePreMarketingName = data.getString("voicepremarketingname");

                            // The raw expirytime text is saved under "emptyCheck", and the voice
                            // bundle name is saved before the super on-net test below.
                            PrefsStore.put("emptyCheck", data.getString("expirytime"));
                            PrefsStore.put("voicepremarketingname", voicePreMarketingName);

                            // The test lowercases the name, so any casing of "super on-net
                            // minutes" qualifies; other bundles stop after the values stored above
                            // and keep the previous usage-card values.
                            if(voicePreMarketingName.toLowerCase().contains("super on-net minutes"))
                            {
                                smsPreExpTime = data.getString("smspreexptime");
                                smsPreRemainingDays = data.getString("smspreremainingdays");
                                dataPreTotal = data.getString("datapretotal");
                                dataPreBalance = data.getString("dataprebalance");
                                voicePreTotal = data.getString("voicepretotal");
                                dataPreMarketingName = data.getString("datapremarketingname");
                                voicePreBalance = data.getString("voiceprebalance");
                                smsPreBalance = data.getString("smsprebalance");
                                expNotif = data.getString("expNotif");
                                smsRemainingDaysCard = data.getString("smspreremainingdays");

                                PrefsStore.put("expNotif", expNotif);
                                PrefsStore.put("superCardRemDays", smsRemainingDaysCard);

                                long totalData, avalData, usedData;
                                int percentData;

                                // With a comma the second list entry is taken as the total,
                                // otherwise the whole value; for example "1048576,5242880" gives a
                                // total of 5 in these units.
                                if(dataPreTotal.contains(","))
                                {
                                    String[] dataPreTotals = dataPreTotal.split(",");
                                    totalData = Long.parseLong(dataPreTotals[1])/(1024*1024);
                                }
                                else
                                {
                                    String[] dataPreTotals = {dataPreTotal};
                                    totalData = Long.parseLong(dataPreTotals[0])/(1024*1024);
                                }

                                // Finds the position of the exact name "Super Data" and reads the
                                // balance at that same position; setting j to 10000 ends the loop
                                // at the first match. For names "Bonus,Super Data" and balances
                                // "0,3145728" the index is 1 and the available value is 3.
                                if(dataPreMarketingName.contains(","))
                                {
                                    Log.e("datapremarketingname", dataPreMarketingName);
                                    int index = 10000;
                                    String[] dataPreMarketingNames = dataPreMarketingName.split(",");
                                    for (int j = 0; j < dataPreMarketingNames.length; j++) {
                                        if (dataPreMarketingNames[j].equals("Super Data")) {
                                            index = j;
                                            j = 10000;
                                        }
                                    }

                                    // When no name matches, index keeps 10000, the array access
                                    // throws, and the branch's catch logs it, so none of the usage
                                    // cards are written on this pass.
                                    String[] dataPreBalances = dataPreBalance.split(",");
                                    avalData = Long.parseLong(dataPreBalances[index])/(1024*1024);
                                }
                                else
                                {
                                    String[] dataPreBalances = {dataPreBalance};
                                    avalData = Long.parseLong(dataPreBalances[0])/(1024*1024);
                                }

                                // If available is at least the total, used and percent are both 0,
                                // which also avoids dividing by a zero total. Otherwise, total 10
                                // and available 4 give used 6 and 60 percent, with the percentage
                                // truncated by integer division.
                                int check = Long.valueOf(avalData).compareTo(totalData);

                                if(check >= 0)   {percentData = 0;   usedData = 0;}
                                else
                                {
                                    usedData = totalData - avalData;
                                    percentData = (int) ((100 * usedData)/totalData);
                                }

                                //Voice
                                String[] voiceMarketingNameArray = voicePreMarketingName.split(",");
                                // Matches are exact and case-sensitive; only the unlimited name
                                // has an upper-case form accepted, and if a name appears twice the
                                // later position wins.
                                for (int i1 = 0; i1 < voiceMarketingNameArray.length; i1++)
                                {
                                    if(voiceMarketingNameArray[i1].equals("Super On-Net Minutes"))
                                    {
                                        onNetIndex = i1;
                                    }
                                    else if(voiceMarketingNameArray[i1].equals("Super Off-Net Minutes"))
                                    {
                                        offNetIndex = i1;
                                    }
                                    else if(voiceMarketingNameArray[i1].equals("Super On-Net Unlimited Minutes")||
                                            voiceMarketingNameArray[i1].equals("SUPER ON-NET UNLIMITED MINUTES"))
                                    {
                                        unlimitedIndex = i1;
                                    }
                                }

                                String[] voiceAvalArray = voicePreBalance.split(",");
                                Integer onNetLeft, offNetLeft;
                                // With an unlimited bundle present, its balance is added to
                                // on-net; names "Super On-Net Minutes,Super Off-Net Minutes,Super
                                // On-Net Unlimited Minutes" with balances "100,50,200" give on-net
                                // 300 and off-net 50.
                                if((voicePreMarketingName.contains("Super On-Net Unlimited Minutes"))||
                                        (voicePreMarketingName.contains("SUPER ON-NET UNLIMITED MINUTES")))
                                {
                                    onNetLeft = Integer.parseInt(voiceAvalArray[onNetIndex]) + Integer.parseInt(voiceAvalArray[unlimitedIndex]);
                                    offNetLeft = Integer.parseInt(voiceAvalArray[offNetIndex]);
                                }
                                else
                                {
                                    onNetLeft = Integer.parseInt(voiceAvalArray[onNetIndex]);
                                    offNetLeft = Integer.parseInt(voiceAvalArray[offNetIndex]);
                                }

                                // Totals are picked by position, not by name: with more than two
                                // entries the first two are summed as on-net and the third is
                                // off-net, so "300,1000,100" gives on-net 1300 and off-net 100;
                                // otherwise entries 0 and 1 are used.
                                String[] voiceTotalArray = voicePreTotal.split(",");
                                Integer onNetTotal, offNetTotal;
                                if(voiceTotalArray.length>2)
                                {
                                    onNetTotal = Integer.parseInt(voiceTotalArray[0]) + Integer.parseInt(voiceTotalArray[1]);
                                    offNetTotal = Integer.parseInt(voiceTotalArray[2]);
                                }
                                else
                                {
                                    onNetTotal = Integer.parseInt(voiceTotalArray[0]);
                                    offNetTotal = Integer.parseInt(voiceTotalArray[1]);
                                }

                                // Same clamp as for data: left at or above total gives 0 used and
                                // 0 percent; total 1300 with 300 left gives 1000 used and 76
                                // percent after truncation.
                                if(onNetLeft.intValue()>= onNetTotal.intValue())   {onNetUsedPercent = 0;   onNetUsed = 0;}
                                else {
                                    onNetUsed = onNetTotal.intValue() - onNetLeft.intValue();
                                    onNetUsedPercent = (onNetUsed.intValue() * 100) / onNetTotal.intValue();
                                }

                                if(offNetLeft.intValue()>=offNetTotal.intValue())   {offNetUsedPercent = 0; offNetUsed = 0;}
                                else {
                                    offNetUsed = offNetTotal.intValue() - offNetLeft.intValue();
                                    offNetUsedPercent = (offNetUsed.intValue() * 100) / offNetTotal.intValue();
                                }

                                int overAllConsumed = (onNetUsedPercent.intValue() + offNetUsedPercent.intValue())/2;

                                // These two keys are also written by the postpaid branch, so the
                                // same display values work for either customer type.
                                PrefsStore.put("mbsLeft", String.valueOf(avalData));
                                PrefsStore.put("smsLeft", smsPreBalance);
                                if(!expNotif.equals("0") && !expNotif.isEmpty())
                                {
                                    Log.e("expNotif", expNotif);
                                }


                                // Both language branches write the same keys and differ in label
                                // text, with one exception: "dataprebalance" is stored as a long
                                // holding the converted value here but as the raw reply text in
                                // the other branch.
                                if(PrefsStore.getString("Language", "").equals("urdu")) {

                                    PrefsStore.put("smspreexptime", smsPreExpTime);
                                    PrefsStore.put("smspreremainingdays", smsPreRemainingDays);

                                    PrefsStore.put("datapretotal", data.getString("datapretotal"));
                                    PrefsStore.put("totalData", String.valueOf(totalData));
                                    PrefsStore.putLong("dataprebalance", avalData);
                                    PrefsStore.put("prepaidDataUsed", String.valueOf(usedData));
                                    PrefsStore.put("prepaidDataLeft", String.valueOf(avalData));

                                    // The four lists hold one card each, in the order data,
                                    // on-net, off-net and SMS; each card's five values are stored
                                    // under keys ending in _1 to _4, which match the list
                                    // positions.
                                    ArrayList<String> Prepaid_UsageTopText = new ArrayList<>();
                                    ArrayList<String> Prepaid_UsageMiddleText = new ArrayList<>();
                                    ArrayList<String> Prepaid_UsageBottomText1 = new ArrayList<>();
                                    ArrayList<String> Prepaid_UsageBottomText2 = new ArrayList<>();
                                    ArrayList<Integer> Prepaid_UsageProgressValues = new ArrayList<>();

                                    // Fixed label text for the data card; the middle, bottom and
                                    // progress entries carry the percentage and megabyte counts
                                    // computed above.
                                    Prepaid_UsageTopText.add("\u0633\u067e\u0631 \u0688\u06cc\u0679\u0627");
                                    Prepaid_UsageMiddleText.add(percentData + "%");
                                    Prepaid_UsageBottomText1.add(usedData + " \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u0634\u062f\u06c1 MBs");
                                    Prepaid_UsageBottomText2.add(avalData + " \u0628\u0642\u06cc\u06c1 MBs");
                                    Prepaid_UsageProgressValues.add(percentData);

                                    PrefsStore.put("Prepaid_UsageTopText_1",(Prepaid_UsageTopText.get(0)));
                                    PrefsStore.put("Prepaid_UsageMiddleText_1",(Prepaid_UsageMiddleText.get(0)));
                                    PrefsStore.put("Prepaid_UsageBottomText1_1",(Prepaid_UsageBottomText1.get(0)));
                                    PrefsStore.put("Prepaid_UsageBottomText2_1",(Prepaid_UsageBottomText2.get(0)));
                                    PrefsStore.put("Prepaid_UsageProgressValues_1",Prepaid_UsageProgressValues.get(0).toString());

                                    //voiceData
                                    PrefsStore.put("onNetminLeft", String.valueOf(onNetLeft));
                                    PrefsStore.put("offNetminLeft", String.valueOf(offNetLeft));

                                    // Repeats the used and percentage calculation from above on
                                    // the same inputs, so the stored values equal those already
                                    // held in the fields.
                                    if(onNetLeft.intValue()>= onNetTotal.intValue())   {onNetUsedPercent = 0;   onNetUsed = 0;}
                                    else {
                                        onNetUsed = onNetTotal.intValue() - onNetLeft.intValue();
                                        onNetUsedPercent = (onNetUsed.intValue() * 100) / onNetTotal.intValue();
                                    }

                                    if(offNetLeft.intValue()>=offNetTotal.intValue())   {offNetUsedPercent = 0; offNetUsed = 0;}
                                    else {
                                        offNetUsed = offNetTotal.intValue() - offNetLeft.intValue();
                                        offNetUsedPercent = (offNetUsed.intValue() * 100) / offNetTotal.intValue();
                                    }

                                    PrefsStore.put("voicepretotal", data.getString("voicepretotal"));
                                    PrefsStore.put("totalOnnet", String.valueOf(onNetTotal));
                                    PrefsStore.put("totalOffnet", String.valueOf(offNetTotal));
                                    PrefsStore.put("voiceprebalance", data.getString("voiceprebalance"));

                                    PrefsStore.put("prepaidOnnetUsed", String.valueOf(onNetUsed));
                                    PrefsStore.put("prepaidOffnetUsed", String.valueOf(offNetUsed));
                                    PrefsStore.put("prepaidOnnetLeft", String.valueOf(onNetLeft));
                                    PrefsStore.put("prepaidOffetLeft", String.valueOf(offNetLeft));


                                    // The card labels come from string resources, which is why
                                    // context must already have been set by onReceive.
                                    Prepaid_UsageTopText.add(context.getString(R.string.super_onet_minutes_urdu));
                                    Prepaid_UsageMiddleText.add(onNetUsedPercent + "%");
                                    Prepaid_UsageBottomText1.add(onNetUsed+""+context.getString(R.string.used_minutes_urdu));
                                    Prepaid_UsageBottomText2.add(onNetLeft+context.getString(R.string.remaining_minutes_urdu));
                                    Prepaid_UsageProgressValues.add(onNetUsedPercent);

                                    PrefsStore.put("Prepaid_UsageTopText_2", (Prepaid_UsageTopText.get(1)));
                                    PrefsStore.put("Prepaid_UsageMiddleText_2", (Prepaid_UsageMiddleText.get(1)));
                                    PrefsStore.put("Prepaid_UsageBottomText1_2", (Prepaid_UsageBottomText1.get(1)));
                                    PrefsStore.put("Prepaid_UsageBottomText2_2", (Prepaid_UsageBottomText2.get(1)));
                                    PrefsStore.put("Prepaid_UsageProgressValues_2", Prepaid_UsageProgressValues.get(1).toString());

                                    Prepaid_UsageTopText.add(context.getString(R.string.super_offnet_minutes_urdu));
                                    Prepaid_UsageMiddleText.add(offNetUsedPercent + "%");
                                    Prepaid_UsageBottomText1.add(offNetUsed+context.getString(R.string.used_minutes_urdu));
                                    Prepaid_UsageBottomText2.add(offNetLeft+context.getString(R.string.remaining_minutes_urdu));
                                    Prepaid_UsageProgressValues.add(offNetUsedPercent);

                                    PrefsStore.put("Prepaid_UsageTopText_3", (Prepaid_UsageTopText.get(2)));
                                    PrefsStore.put("Prepaid_UsageMiddleText_3", (Prepaid_UsageMiddleText.get(2)));
                                    PrefsStore.put("Prepaid_UsageBottomText1_3", (Prepaid_UsageBottomText1.get(2)));
                                    PrefsStore.put("Prepaid_UsageBottomText2_3", (Prepaid_UsageBottomText2.get(2)));
                                    PrefsStore.put("Prepaid_UsageProgressValues_3", Prepaid_UsageProgressValues.get(2).toString());

                                    //SMSData
                                    int smsLeft = Integer.parseInt(smsPreBalance);
                                    PrefsStore.put("smsprebalance", data.getString("smsprebalance"));

                                    Prepaid_UsageTopText.add(context.getString(R.string.super_sms_urdu));
                                    Prepaid_UsageMiddleText.add(0 + "%");
                                    Prepaid_UsageBottomText1.add("0 " +context.getString(R.string.used_sms_urdu));
                                    Prepaid_UsageBottomText2.add(smsLeft+" "+context.getString(R.string.remainingsms_urdu));
                                    Prepaid_UsageProgressValues.add( 0);

                                    PrefsStore.put("Prepaid_UsageTopText_4", (Prepaid_UsageTopText.get(3)));
                                    PrefsStore.put("Prepaid_UsageMiddleText_4", (Prepaid_UsageMiddleText.get(3)));
                                    PrefsStore.put("Prepaid_UsageBottomText1_4", (Prepaid_UsageBottomText1.get(3)));
                                    PrefsStore.put("Prepaid_UsageBottomText2_4", (Prepaid_UsageBottomText2.get(3)));
                                    PrefsStore.put("Prepaid_UsageProgressValues_4", Prepaid_UsageProgressValues.get(3).toString());

                                }
                                else {

                                    // English-language branch: the same keys as the Urdu branch,
                                    // with English labels and the raw dataprebalance text.
                                    PrefsStore.put("smspreexptime", smsPreExpTime);
                                    PrefsStore.put("smspreremainingdays", smsPreRemainingDays);

                                    PrefsStore.put("datapretotal", data.getString("datapretotal"));
                                    PrefsStore.put("totalData", String.valueOf(totalData));
                                    PrefsStore.put("dataprebalance", data.getString("dataprebalance"));
                                    PrefsStore.put("prepaidDataUsed", String.valueOf(usedData));
                                    PrefsStore.put("prepaidDataLeft", String.valueOf(avalData));

                                    ArrayList<String> Prepaid_UsageTopText = new ArrayList<>();
                                    ArrayList<String> Prepaid_UsageMiddleText = new ArrayList<>();
                                    ArrayList<String> Prepaid_UsageBottomText1 = new ArrayList<>();
                                    ArrayList<String> Prepaid_UsageBottomText2 = new ArrayList<>();
                                    ArrayList<Integer> Prepaid_UsageProgressValues = new ArrayList<>();

                                    // Card 1 text pairs the used and left megabyte counts with the
                                    // truncated percentage; used 6 and left 4 of 10 show as "60%".
                                    Prepaid_UsageTopText.add("Super Data");
                                    Prepaid_UsageMiddleText.add(percentData + "%");
                                    Prepaid_UsageBottomText1.add(usedData + " MB Data Used");
                                    Prepaid_UsageBottomText2.add(avalData + " MB Data Left");
                                    Prepaid_UsageProgressValues.add(percentData);

                                    PrefsStore.put("Prepaid_UsageTopText_1", (Prepaid_UsageTopText.get(0)));
                                    PrefsStore.put("Prepaid_UsageMiddleText_1", (Prepaid_UsageMiddleText.get(0)));
                                    PrefsStore.put("Prepaid_UsageBottomText1_1", (Prepaid_UsageBottomText1.get(0)));
                                    PrefsStore.put("Prepaid_UsageBottomText2_1", (Prepaid_UsageBottomText2.get(0)));
                                    PrefsStore.put("Prepaid_UsageProgressValues_1", Prepaid_UsageProgressValues.get(0).toString());

                                    PrefsStore.put("voicepretotal", data.getString("voicepretotal"));
                                    PrefsStore.put("totalOnnet", String.valueOf(onNetTotal));
                                    PrefsStore.put("totalOffnet", String.valueOf(offNetTotal));
                                    PrefsStore.put("voiceprebalance", data.getString("voiceprebalance"));

                                    // Recomputes the on-net and off-net used figures from
                                    // unchanged inputs, giving the same results as the first
                                    // calculation.
                                    if(onNetLeft.intValue()>= onNetTotal.intValue())   {onNetUsedPercent = 0;   onNetUsed = 0;}
                                    else {
                                        onNetUsed = onNetTotal.intValue() - onNetLeft.intValue();
                                        onNetUsedPercent = (onNetUsed.intValue() * 100) / onNetTotal.intValue();
                                    }

                                    if(offNetLeft.intValue()>=offNetTotal.intValue())   {offNetUsedPercent = 0; offNetUsed = 0;}
                                    else {
                                        offNetUsed = offNetTotal.intValue() - offNetLeft.intValue();
                                        offNetUsedPercent = (offNetUsed.intValue() * 100) / offNetTotal.intValue();
                                    }

                                    //voiceData

                                    PrefsStore.put("onNetminLeft", String.valueOf(onNetLeft));
                                    PrefsStore.put("offNetminLeft", String.valueOf(offNetLeft));

                                    PrefsStore.put("prepaidOnnetUsed", String.valueOf(onNetUsed));
                                    PrefsStore.put("prepaidOffnetUsed", String.valueOf(offNetUsed));
                                    PrefsStore.put("prepaidOnnetLeft", String.valueOf(onNetLeft));
                                    PrefsStore.put("prepaidOffetLeft", String.valueOf(offNetLeft));


                                    Prepaid_UsageTopText.add("Super On-net Minutes");
                                    Prepaid_UsageMiddleText.add(onNetUsedPercent + "%");
                                    Prepaid_UsageBottomText1.add(onNetUsed + " Minutes Used");
                                    Prepaid_UsageBottomText2.add(onNetLeft + " Minutes Left");
                                    Prepaid_UsageProgressValues.add(onNetUsedPercent);

                                    PrefsStore.put("Prepaid_UsageTopText_2", (Prepaid_UsageTopText.get(1)));
                                    PrefsStore.put("Prepaid_UsageMiddleText_2", (Prepaid_UsageMiddleText.get(1)));
                                    PrefsStore.put("Prepaid_UsageBottomText1_2", (Prepaid_UsageBottomText1.get(1)));
                                    PrefsStore.put("Prepaid_UsageBottomText2_2", (Prepaid_UsageBottomText2.get(1)));
                                    PrefsStore.put("Prepaid_UsageProgressValues_2", Prepaid_UsageProgressValues.get(1).toString());

                                    Prepaid_UsageTopText.add("Super Off-net Minutes");
                                    Prepaid_UsageMiddleText.add(offNetUsedPercent + "%");
                                    Prepaid_UsageBottomText1.add(offNetUsed + " Minutes Used");
                                    Prepaid_UsageBottomText2.add(offNetLeft + " Minutes Left");
                                    Prepaid_UsageProgressValues.add(offNetUsedPercent);

                                    PrefsStore.put("Prepaid_UsageTopText_3", (Prepaid_UsageTopText.get(2)));
                                    PrefsStore.put("Prepaid_UsageMiddleText_3", (Prepaid_UsageMiddleText.get(2)));
                                    PrefsStore.put("Prepaid_UsageBottomText1_3", (Prepaid_UsageBottomText1.get(2)));
                                    PrefsStore.put("Prepaid_UsageBottomText2_3", (Prepaid_UsageBottomText2.get(2)));
                                    PrefsStore.put("Prepaid_UsageProgressValues_3", Prepaid_UsageProgressValues.get(2).toString());

                                    //SMSData
                                    int smsLeft = Integer.parseInt(smsPreBalance);
                                    PrefsStore.put("smsprebalance", data.getString("smsprebalance"));

                                    // As in the Urdu branch, the SMS card reports 0 used and only
                                    // the remaining count comes from the reply.
                                    Prepaid_UsageTopText.add("Super SMS");
                                    Prepaid_UsageMiddleText.add(0 + "%");
                                    Prepaid_UsageBottomText1.add(0 + " SMS Used");
                                    Prepaid_UsageBottomText2.add(smsLeft + " SMS Left");
                                    Prepaid_UsageProgressValues.add(0);

                                    PrefsStore.put("Prepaid_UsageTopText_4", (Prepaid_UsageTopText.get(3)));
                                    PrefsStore.put("Prepaid_UsageMiddleText_4", (Prepaid_UsageMiddleText.get(3)));
                                    PrefsStore.put("Prepaid_UsageBottomText1_4", (Prepaid_UsageBottomText1.get(3)));
                                    PrefsStore.put("Prepaid_UsageBottomText2_4", (Prepaid_UsageBottomText2.get(3)));
                                    PrefsStore.put("Prepaid_UsageProgressValues_4", Prepaid_UsageProgressValues.get(3).toString());

                                }
                            }
                        }
                    }
                }
            } catch (Exception e)
            {
                // Any exception in this branch, including number parsing or array index errors,
                // ends here; keys written before the failure keep their new values while later
                // ones keep earlier values.
                e.printStackTrace();
                tryAgain(serviceTag+", "+e.toString());
            }

            PrefsStore.getString("Logged_in", "");
        }
        else if (serviceTag.equals("4"))
        {
            // Unbilled-balance reply: MBB customers only get remaining data stored, while others
            // get data, minutes and SMS cards built from the package totals.
            Log.e("ServiceQueryUnbilled", response);
            try {

                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray array = finalResult.getJSONArray("data");

                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject data = array.getJSONObject(i);
                        status = data.getString("status");
                        message = data.getString("message");

                        if (status.equals("Success")) {
                            String customer_type = PrefsStore.getString("Customer_Type", "");
                            // contains("MBB") catches any type prefixed by the tag "1" branch; the
                            // remaining data is rounded to a whole number, so "1536.6" is stored
                            // as 1537.
                            if(customer_type.contains("MBB"))
                            {
                                Float availablePackageData = Float.parseFloat(data.getString("availablepackagedata"));
                                String databucketremainingdays = data.getString("databucketremainingdays");
                                int mbsLeft = Math.round(availablePackageData);
                                PrefsStore.put("availablepackagedata", data.getString("availablepackagedata"));
                                PrefsStore.put("superCardRemDays", databucketremainingdays);
                                PrefsStore.put("mbsLeft", String.valueOf(mbsLeft));
                            }
                            else {

                                // Totals and availability are parsed as floats; a missing key
                                // throws a JSONException and a non-numeric value throws a
                                // NumberFormatException, both caught at the end of this branch.
                                totalPackageData = Float.parseFloat(data.getString("totalpackagedata"));
                                availablePackageData = Float.parseFloat(data.getString("availablepackagedata"));
                                utilizedCreditLimit = data.getString("utilizedcreditlimit");

                                PrefsStore.put("utilizedcreditlimit", utilizedCreditLimit);

                                // Consumed is the rounded difference, and percent is consumed
                                // times 100 over the rounded total; total 2048.0 and available
                                // 512.4 give consumed 1536 and 75 percent. A zero consumed value
                                // skips the division.
                                int consumedDataValue = Math.round(totalPackageData.floatValue() - availablePackageData.floatValue());
                                int totalDataInMB = Math.round(totalPackageData.floatValue());
                                int availableData = Math.round(availablePackageData.floatValue());
                                int percentDataConsumed = (consumedDataValue == 0) ? 0 : ((consumedDataValue * 100) / Math.round(totalPackageData.floatValue()));

                                PrefsStore.put("totalpackagedata", String.valueOf(totalDataInMB));
                                PrefsStore.put("availablepackagedata", data.getString("availablepackagedata"));
                                PrefsStore.put("postpaidDataUsed", String.valueOf(consumedDataValue));
                                PrefsStore.put("postpaidDataLeft", String.valueOf(availableData));


                                // These four values must be whole numbers; text such as "10.5"
                                // makes parseInt throw and stops the branch before any cards are
                                // stored.
                                totalFreeMinMixed = Integer.parseInt(data.getString("totalfreeminmixed"));
                                availableFreeMints = Integer.parseInt(data.getString("availablefreemints"));
                                totalSms = Integer.parseInt(data.getString("totalsms"));
                                smsCount = Integer.parseInt(data.getString("smscount"));



                                // These keys are shared with the prepaid branch so the summary
                                // display reads one key whatever the customer type.
                                PrefsStore.put("mbsLeft", String.valueOf(availableData));
                                PrefsStore.put("smsLeft", String.valueOf(smsCount));

                                // Both language branches store the same keys for three cards,
                                // data, minutes and SMS, and differ only in label text, with Urdu
                                // labels taken from string resources.
                                if(PrefsStore.getString("Language", "").equals("urdu"))
                                {

                                    //text for Screen 1
                                    ArrayList<String> Postpaid_UsageTopText = new ArrayList<>();
                                    ArrayList<String> Postpaid_UsageMiddleText = new ArrayList<>();
                                    ArrayList<String> Postpaid_UsageBottomText1 = new ArrayList<>();
                                    ArrayList<String> Postpaid_UsageBottomText2 = new ArrayList<>();
                                    ArrayList<Integer> Postpaid_UsageProgressValues = new ArrayList<>();

                                    Postpaid_UsageTopText.add(context.getString(R.string.data_urdu));
                                    Postpaid_UsageMiddleText.add(percentDataConsumed + "%");
                                    Postpaid_UsageBottomText1.add(consumedDataValue + " " + context.getString(R.string.used_mbs_urdu));
                                    Postpaid_UsageBottomText2.add(availableData + " " + context.getString(R.string.remainingmbs_urdu));
                                    Postpaid_UsageProgressValues.add(percentDataConsumed);

                                    PrefsStore.put("Postpaid_UsageTopText_1", (Postpaid_UsageTopText.get(0)));
                                    PrefsStore.put("Postpaid_UsageMiddleText_1", (Postpaid_UsageMiddleText.get(0)));
                                    PrefsStore.put("Postpaid_UsageBottomText1_1", (Postpaid_UsageBottomText1.get(0)));
                                    PrefsStore.put("Postpaid_UsageBottomText2_1", (Postpaid_UsageBottomText2.get(0)));
                                    PrefsStore.put("Postpaid_UsageProgressValues_1", Postpaid_UsageProgressValues.get(0).toString());

                                    //text for Screen 2
                                    int minutesConsumed = totalFreeMinMixed - availableFreeMints;
                                    int percentMinConsumed = (minutesConsumed == 0) ? 0 : ((minutesConsumed * 100) / totalFreeMinMixed);

                                    PrefsStore.put("postpaidMinsUsed", String.valueOf(minutesConsumed));
                                    PrefsStore.put("postpaidMinsLeft", String.valueOf(availableFreeMints));


                                    PrefsStore.put("totalfreeminmixed", data.getString("totalfreeminmixed"));
                                    PrefsStore.put("availablefreemints", data.getString("availablefreemints"));
                                    PrefsStore.put("onnetmints", data.getString("onnetmints"));
                                    PrefsStore.put("offnetmints", data.getString("offnetmints"));

                                    Postpaid_UsageTopText.add(context.getString(R.string.min_urdu));
                                    Postpaid_UsageMiddleText.add(percentMinConsumed + "%");
                                    Postpaid_UsageBottomText1.add(minutesConsumed + " " + context.getString(R.string.used_minutes_urdu));
                                    Postpaid_UsageBottomText2.add(availableFreeMints + " " + context.getString(R.string.remaining_minutes_urdu));
                                    Postpaid_UsageProgressValues.add(percentMinConsumed);

                                    // The on-net and off-net remaining minutes are copied straight
                                    // from the reply into the same keys the prepaid branch fills
                                    // from its own calculation.
                                    PrefsStore.put("onNetminLeft", data.getString("onnetmints"));
                                    PrefsStore.put("offNetminLeft", data.getString("offnetmints"));

                                    PrefsStore.put("Postpaid_UsageTopText_2", (Postpaid_UsageTopText.get(1)));
                                    PrefsStore.put("Postpaid_UsageMiddleText_2", (Postpaid_UsageMiddleText.get(1)));
                                    PrefsStore.put("Postpaid_UsageBottomText1_2", (Postpaid_UsageBottomText1.get(1)));
                                    PrefsStore.put("Postpaid_UsageBottomText2_2", (Postpaid_UsageBottomText2.get(1)));
                                    PrefsStore.put("Postpaid_UsageProgressValues_2", Postpaid_UsageProgressValues.get(1).toString());

                                    //text for Screen 3
                                    int smsConsumed = totalSms - smsCount;
                                    int percentSmsConsumed = (smsConsumed == 0) ? 0 : ((smsConsumed * 100) / totalSms);


                                    PrefsStore.put("totalsms", data.getString("totalsms"));
                                    PrefsStore.put("smscount", data.getString("smscount"));
                                    PrefsStore.put("postpaidSmsLeft", String.valueOf(smsCount));
                                    PrefsStore.put("postpaidSmsUsed", String.valueOf(smsConsumed));

                                    Postpaid_UsageTopText.add(context.getString(R.string.sms_urdu));
                                    Postpaid_UsageMiddleText.add(percentSmsConsumed + "%");
                                    Postpaid_UsageBottomText1.add(smsConsumed + " " + context.getString(R.string.used_sms_urdu));
                                    Postpaid_UsageBottomText2.add(smsCount + " " + context.getString(R.string.remainingsms_urdu));
                                    Postpaid_UsageProgressValues.add(percentSmsConsumed);

                                    PrefsStore.put("Postpaid_UsageTopText_3", Postpaid_UsageTopText.get(2));
                                    PrefsStore.put("Postpaid_UsageMiddleText_3", Postpaid_UsageMiddleText.get(2));
                                    PrefsStore.put("Postpaid_UsageBottomText1_3", Postpaid_UsageBottomText1.get(2));
                                    PrefsStore.put("Postpaid_UsageBottomText2_3", Postpaid_UsageBottomText2.get(2));
                                    PrefsStore.put("Postpaid_UsageProgressValues_3", Postpaid_UsageProgressValues.get(2).toString());
                                }
                                else
                                {

                                    //text for Screen 1
                                    ArrayList<String> Postpaid_UsageTopText = new ArrayList<>();
                                    ArrayList<String> Postpaid_UsageMiddleText = new ArrayList<>();
                                    ArrayList<String> Postpaid_UsageBottomText1 = new ArrayList<>();
                                    ArrayList<String> Postpaid_UsageBottomText2 = new ArrayList<>();
                                    ArrayList<Integer> Postpaid_UsageProgressValues = new ArrayList<>();

                                    Postpaid_UsageTopText.add("Data");
                                    Postpaid_UsageMiddleText.add(percentDataConsumed + "%");
                                    Postpaid_UsageBottomText1.add(consumedDataValue + " MB Data Used");
                                    Postpaid_UsageBottomText2.add(availableData + " MB Data Left");
                                    Postpaid_UsageProgressValues.add(percentDataConsumed);

                                    PrefsStore.put("Postpaid_UsageTopText_1", (Postpaid_UsageTopText.get(0)));
                                    PrefsStore.put("Postpaid_UsageMiddleText_1", (Postpaid_UsageMiddleText.get(0)));
                                    PrefsStore.put("Postpaid_UsageBottomText1_1", (Postpaid_UsageBottomText1.get(0)));
                                    PrefsStore.put("Postpaid_UsageBottomText2_1", (Postpaid_UsageBottomText2.get(0)));
                                    PrefsStore.put("Postpaid_UsageProgressValues_1", Postpaid_UsageProgressValues.get(0).toString());

                                    //text for Screen 2
                                    int minutesConsumed = totalFreeMinMixed - availableFreeMints;
                                    int percentMinConsumed = (minutesConsumed == 0) ? 0 : ((minutesConsumed * 100) / totalFreeMinMixed);

                                    PrefsStore.put("postpaidMinsUsed", String.valueOf(minutesConsumed));
                                    PrefsStore.put("postpaidMinsLeft", String.valueOf(availableFreeMints));


                                    PrefsStore.put("totalfreeminmixed", data.getString("totalfreeminmixed"));
                                    PrefsStore.put("availablefreemints", data.getString("availablefreemints"));
                                    PrefsStore.put("onnetmints", data.getString("onnetmints"));
                                    PrefsStore.put("offnetmints", data.getString("offnetmints"));

                                    Postpaid_UsageTopText.add("Minutes");
                                    Postpaid_UsageMiddleText.add(percentMinConsumed + "%");
                                    Postpaid_UsageBottomText1.add(minutesConsumed + " Minutes Used");
                                    Postpaid_UsageBottomText2.add(availableFreeMints + " Minutes Left");
                                    Postpaid_UsageProgressValues.add(percentMinConsumed);

                                    PrefsStore.put("onNetminLeft", data.getString("onnetmints"));
                                    PrefsStore.put("offNetminLeft", data.getString("offnetmints"));

                                    PrefsStore.put("Postpaid_UsageTopText_2", (Postpaid_UsageTopText.get(1)));
                                    PrefsStore.put("Postpaid_UsageMiddleText_2", (Postpaid_UsageMiddleText.get(1)));
                                    PrefsStore.put("Postpaid_UsageBottomText1_2", (Postpaid_UsageBottomText1.get(1)));
                                    PrefsStore.put("Postpaid_UsageBottomText2_2", (Postpaid_UsageBottomText2.get(1)));
                                    PrefsStore.put("Postpaid_UsageProgressValues_2", Postpaid_UsageProgressValues.get(1).toString());

                                    //text for Screen 3
                                    int smsConsumed = totalSms - smsCount;
                                    int percentSmsConsumed = (smsConsumed == 0) ? 0 : ((smsConsumed * 100) / totalSms);


                                    PrefsStore.put("totalsms", data.getString("totalsms"));
                                    PrefsStore.put("smscount", data.getString("smscount"));
                                    PrefsStore.put("postpaidSmsLeft", String.valueOf(smsCount));
                                    PrefsStore.put("postpaidSmsUsed", String.valueOf(smsConsumed));

                                    Postpaid_UsageTopText.add("SMS");
                                    Postpaid_UsageMiddleText.add(percentSmsConsumed + "%");
                                    Postpaid_UsageBottomText1.add(smsConsumed + " SMS Used");
                                    Postpaid_UsageBottomText2.add(smsCount + " SMS Left");
                                    Postpaid_UsageProgressValues.add(percentSmsConsumed);

                                    PrefsStore.put("Postpaid_UsageTopText_3", Postpaid_UsageTopText.get(2));
                                    PrefsStore.put("Postpaid_UsageMiddleText_3", Postpaid_UsageMiddleText.get(2));
                                    PrefsStore.put("Postpaid_UsageBottomText1_3", Postpaid_UsageBottomText1.get(2));
                                    PrefsStore.put("Postpaid_UsageBottomText2_3", Postpaid_UsageBottomText2.get(2));
                                    PrefsStore.put("Postpaid_UsageProgressValues_3", Postpaid_UsageProgressValues.get(2).toString());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e)
            {
                // Failures are logged with the tag; cards already written before the failure keep
                // their new values.
                e.printStackTrace();
                tryAgain(serviceTag+", "+e.toString());
            }

        }
        else if (serviceTag.equals("5"))
        {
            // the response carries the SIM PIN and PUK codes, so its body is not logged
            Log.e("ServiceCustomerInfo", "Response received");
            // Customer-info reply: each successful element's profile fields are read into locals
            // and then stored under keys of the same names.
            try {

                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray array = finalResult.getJSONArray("data");

                if (array != null) {
                    for (int i = 0; i < array.length(); i++)
                    {
                        JSONObject data = array.getJSONObject(i);
                        status = data.getString("status");

                        if (status.equals("Success"))
                        {

                            String customername, servicestatus, paydesc, tarrifplandesc, frenchiseLocationArray,
                                    ServiceCentreLocationArray, VTMLocationArray, imagetype,tcdesc, pincode1, pukcode1 ;

                            // Every getString below throws if its key is missing, so one absent
                            // field stops the element before any of its values are stored.
                            customername = data.getString("customername");
                            servicestatus = data.getString("servicestatus");
                            paydesc = data.getString("paydesc");
                            tarrifplandesc = data.getString("tarrifplandesc");
                            frenchiseLocationArray = data.getString("frenchiseLocationArray");
                            ServiceCentreLocationArray = data.getString("ServiceCentreLocationArray");
                            VTMLocationArray = data.getString("VTMLocationArray");
                            imagetype = data.getString("imagetype");
                            tcdesc = data.getString("tcdesc");
                            pincode1 = data.getString("pincode1");
                            pukcode1 = data.getString("pukcode1");

                            PrefsStore.put("paydesc", paydesc);
                            PrefsStore.put("tarrifplandesc", tarrifplandesc);
                            PrefsStore.put("frenchiseLocationArray", frenchiseLocationArray);
                            PrefsStore.put("ServiceCentreLocationArray", ServiceCentreLocationArray);
                            PrefsStore.put("VTMLocationArray", VTMLocationArray);
                            PrefsStore.put("imagetype", imagetype);
                            // An empty tcdesc is replaced with a fixed notice text, so readers of
                            // this key never receive an empty string from this branch.
                            if(tcdesc.isEmpty())
                                PrefsStore.put("tcdesc", "Dear Customer, No new notification is available for you now. Thank you");
                            else
                                PrefsStore.put("tcdesc", tcdesc);
                            PrefsStore.put("pincode1", pincode1);
                            PrefsStore.put("pukcode1", pukcode1);

                            PrefsStore.put("customername", customername);
                            PrefsStore.put("servicestatus", servicestatus);
                        }
                    }
                }
            } catch (JSONException e) {
                // Only JSON errors are caught here; unlike the usage branches this one logs
                // directly instead of going through tryAgain.
                e.printStackTrace();
                PrefsStore.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At "+serviceTag+", "+e.toString());
            }
        }
        else if (serviceTag.equals("7"))
        {
            // Configurable-text reply: "data" is a single object here, and its "message" must be
            // "Success" before the text list is read.
            Log.e("ServiceConfigurableText", response);
            try {

                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONObject data = finalResult.getJSONObject("data");

                if (data != null)
                {
                    status = data.getString("status");
                    message = data.getString("message");

                    if (message.equals("Success"))
                    {
                        // A missing ConfigurableTextList throws a JSONException and reaches the
                        // outer catch, not the inner one below.
                        JSONObject configurableTexts = data.getJSONObject("ConfigurableTextList");

                        // All three values are read before any is stored, so a missing key aborts
                        // without writing a partial set; the general Exception handler catches the
                        // JSONException that getString throws.
                        try {
                            String Shop=configurableTexts.getString("Shop");
                            String Recharge=configurableTexts.getString("RechargeBillPayment");
                            String BMN=configurableTexts.getString("BMN");

                            PrefsStore.put("Shop",Shop);
                            PrefsStore.put("RechargeBillPayment",Recharge);
                            PrefsStore.put("BMN",BMN);
                        } catch (NullPointerException e)
                        {
                            e.printStackTrace();
                            Log.e("ConfigurableTextCatch", e.toString());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Log.e("ConfigurableTextCatch", e.toString());
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                PrefsStore.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At "+serviceTag+", "+e.toString());
            }
        }
        else if (serviceTag.equals("18"))
        {
            // Outage reply: stores the outage modules and messages when the user has some login
            // state and the status is Success.
            Log.e("ServiceOutageScreen", response);
            try {

                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONObject data = finalResult.getJSONObject("data");

                if (data != null)
                {
                    status = data.getString("status");
                    message = data.getString("status");
                    // When both login flags are empty, meaning neither was ever written, the reply
                    // is ignored; after a Failure the "-1" branch writes "false", which is not
                    // empty, so processing continues then.
                    if( (PrefsStore.getString("Logged_in", "").equals("")&&
                            PrefsStore.getString("loginForHomeFrag", "").equals("")) )
                    {
                    }
                    else if(message.equals("Success"))
                    {
                        Log.e("Inside", "OutageDisableScreen Success");
                        JSONObject outagePrompt = data.getJSONObject("OutagePrompts");
                        // The returned array is not used, but getJSONArray throws if the key is
                        // missing, which aborts before Modules and Messages are stored.
                        data.getJSONArray("ScreenshotDisabledScreens");


                        String modules="",messages="";

                        // Modules and Messages are stored as the raw strings from OutagePrompts;
                        // both initial empty values are always replaced before use.
                        modules =  outagePrompt.getString("Modules");
                        messages =  outagePrompt.getString("Messages");

                        PrefsStore.put("Modules", modules);
                        PrefsStore.put("Messages",messages);

                        Log.e("Modules", modules);
                        Log.e("Messages", messages);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
                PrefsStore.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At "+serviceTag+", "+e.toString());
            }

        }
    }

    /**
     * Failed requests are only logged with their tag; nothing is retried, and stored preferences
     * keep the values from the last successful reply.
     */
    @Override
    public void onError(String response, String serviceTag)
    {
        Log.e("ServiceFailure", "At process "+serviceTag + " " + response);
    }

    /**
     * Only writes the message to the log; it sends no request and changes no stored value.
     */
    private void tryAgain(String message)
    {
        Log.e("ServiceCatch", message);
    }
}
