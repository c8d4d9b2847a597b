/*
 * Client whose static API entry is built once, under the name ClientTelemetry.API. writeBestEffort
 * wraps telemetry data in a call description and hands it to the inherited doBestEffortWrite.
 */
package app.telemetry;

import ad.e_2;
import ad.h_2;
import ad.i_2;
import ad.l;
import ad.m_2;

import android.app.Activity;
import android.content.Context;

import bd.x_2;
import bd.y_2;

import cd.u_2;

import app.holder2.TaggedHolder;

import app.async2.k_2;

public final class TelemetryClient extends m_2 {
    public static final i_2 API;

    static {
        h_2 clientKey = new h_2();
        TelemetryClientBuilder builder = new TelemetryClientBuilder(0);
        API = new i_2("ClientTelemetry.API", builder, clientKey);
    }

    public final k_2 writeBestEffort(u_2 telemetryData) {
        // Fills the builder's fields, wraps the data with tag 12, then builds the call and returns
        // doBestEffortWrite's result.
        x_2 callBuilder = y_2.a();
        callBuilder.e = new zc.d_2[]{rd.c_2.a};
        callBuilder.c = false;
        callBuilder.d = new TaggedHolder(telemetryData, 12);
        return doBestEffortWrite(callBuilder.a());
    }

    public TelemetryClient(Context context, Activity activity, i_2 api, e_2 options, l settings) {
        super(context, activity, api, options, settings);
    }
}
