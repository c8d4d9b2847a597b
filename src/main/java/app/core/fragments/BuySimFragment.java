package app.core.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.core.utils.NetworkUtil;

/** Guest screen's buy-SIM page: the operator's web page that WelcomeActivity opens too. */
public class BuySimFragment extends Fragment {
    public final String language;
    public final Activity activity;

    public BuySimFragment(String language, Activity activity) {
        this.language = language;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView page = new WebView(activity);
        page.getSettings().setJavaScriptEnabled(true);
        page.setWebViewClient(new NetworkUtil.PageLoadClient());
        page.loadUrl("https://bridavex.com/support/buy-new-sim/app/");
        return page;
    }
}
