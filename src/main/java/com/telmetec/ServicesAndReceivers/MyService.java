/*
 * Runs as a started service whose onTaskRemoved reacts to the app's task being removed. It marks
 * exit flags in PrefsStore and, unless "remember" is set, wipes the stored session, forgets
 * biometric credentials and sends a Logout request. The request goes through ApiClient with this
 * service as the callback, and onResponse picks out the reply by the tag "-2". onTaskRemoved fills
 * sessionId and userCode, which sendLogoutRequest then reads.
 */
package com.telmetec.ServicesAndReceivers;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import app.core.utils.PrefsStore;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.config.ApiConfig;

import j.c.c.g_2;
import j.c.c.h_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MyService extends Service implements ApiCallback {
    public SharedPreferences prefs;
    public SharedPreferences touchPrefs;
    public SharedPreferences.Editor prefsEditor;
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super .onCreate();
    }




    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("ClearFromRecentService","Service Started");
        prefs=getSharedPreferences("prefs",MODE_PRIVATE);
        touchPrefs=getSharedPreferences("touchPref",MODE_PRIVATE);
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super .onDestroy();
        Log.e("ClearFromRecentService","Service Destroyed");
    }

    /**
     * Filled from PrefsStore in onTaskRemoved and read by sendLogoutRequest. Each is empty when
     * its stored key is missing.
     */
    public String sessionId,userCode;


    public final void sendLogoutRequest() {


        String methodName = "Logout";
        String baseUrl = ApiConfig.BASE_URL+methodName;
        // baseUrl already ends in the method name, while the request object receives the base and
        // the method separately.
        h_2 apiRequest = new h_2(ApiConfig.BASE_URL, methodName);

        g_2 param = new g_2();
        param.d("UserID");
        param.g(userCode);
        param.f(String.class);
        apiRequest.o(param);

        param = new g_2();
        param.d("SessionID");
        param.g(sessionId);
        param.f(String.class);
        apiRequest.o(param);

        // The tag "-2" passed here is what onResponse receives as WebMethod, so both must stay in
        // step.
        new ApiClient(this,baseUrl,apiRequest,"-2",this);


    }

    @Override
    public void onError(String result, String WebMethod) {
    }

    @Override
    public void onResponse(String result,String WebMethod, long ResponseTime) {

        //Logout -2
        if(WebMethod.equals("-2"))
        {
            Log.e("Logout",result);
            try
            {

                JSONTokener jt = new JSONTokener(result);
                // Expects a reply shaped like {"data":[{"status":...,"message":...}]}. A missing
                // key or an empty array throws JSONException, which is caught and logged below.
                JSONArray jArr=new JSONObject(jt).getJSONArray("data");
                if(jArr!=null)
                {
                    JSONObject jObj = jArr.getJSONObject(0);
                    String statusLogout = jObj.getString("status");
                    jObj.getString("message");
                    if (statusLogout.equals("Success")) {

                    }

                }

            }
            catch (JSONException e2) {

                Log.e("CatchException", "At "+WebMethod+", "+e2.toString());
            }

        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ClearFromRecentService","END");
        PrefsStore.init(this);
        // Preferences are loaded again here so this method does not rely on onStartCommand having
        // run.
        prefs=getSharedPreferences("prefs",MODE_PRIVATE);
        touchPrefs=getSharedPreferences("touchPref",MODE_PRIVATE);
        prefsEditor=touchPrefs.edit();
        // The session id and user code are copied out before PrefsStore.clear below, so the logout
        // request still has them.
        sessionId =PrefsStore.getString("User_sessionid", "");
        userCode =PrefsStore.getString("User_CODE", "");

        // A changed current number is reset to "false", and the kill is recorded in "appkilled".
        if(PrefsStore.getString("current_MSISN_changed","").equals("true"))
        {
            PrefsStore.putString("current_MSISN_changed","false");
            PrefsStore.putString("appkilled","true");

        }
        PrefsStore.putString("appExited","true");
        PrefsStore.putString("usingapi","false");
        String loggedIn = PrefsStore.getString("Logged_in","");
        // With "remember" on, the session is kept and "biometric" mirrors the Touch_enabled
        // setting. Otherwise a logged-in user is fully signed out.
        if (prefs.getBoolean("remember", false))
        {
            if(touchPrefs.getBoolean("Touch_enabled",false))
            {
                PrefsStore.putString("biometric","true");
            }
            else
            {
                PrefsStore.putString("biometric","false");
            }
        }
        else {
            if(loggedIn.equals("true"))
            {
                PrefsStore.clear();
                if(touchPrefs.getBoolean("Touch_enabled",false))
                {
                    // The saved username and password are removed and Touch_enabled is turned off.
                    // apply writes these changes asynchronously.
                    prefsEditor.remove("username");
                    prefsEditor.remove("password");
                    prefsEditor.putBoolean("Touch_enabled",false);
                    prefsEditor.apply();

                }
                sendLogoutRequest();
            }
        }

        Log.e("MyService","ServiceCalled");
        // The logout request has already been started before stopSelf ends the service.
        stopSelf();
    }
}
