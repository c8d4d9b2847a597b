package app.core.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.core.config.ApiConfig;
import app.core.utils.NetworkUtil;

/** Guest screen's page on switching to the network: the operator's web page (setting legacy.page.switch-to-network). */
public class SwitchSimFragment extends Fragment {
    public final String language;
    public final Activity activity;

    public SwitchSimFragment(String language, Activity activity) {
        this.language = language;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView page = new WebView(activity);
        page.getSettings().setJavaScriptEnabled(true);
        page.setWebViewClient(new NetworkUtil.PageLoadClient());
        page.loadUrl(ApiConfig.page("switch-to-network"));
        return page;
    }
}
