package app.core.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.UUID;

import app.core.config.ApiConfig;
import app.core.utils.NetworkUtil;
import app.core.utils.PrefsStore;

/**
 * Guest screen's support section in the given language ("urdu" or English), each the operator's web page. Live chat
 * opens a chat under a new guid and stores it with liveChat "new", so GuestActivity.highlightTab ends that chat
 * (terminatechat.aspx?guid=) when the guest moves on; the other sections' addresses are settings
 * (legacy.page.contact-us, locate-us, call-us, coverage, feedback).
 */
public class SupportFragment extends Fragment {
    public final String language;
    /** 1 contact us, 2 live chat, 3 locate us, 4 call us, 5 coverage, 6 feedback. */
    public final int section;
    public final Activity activity;

    public SupportFragment(String language, int section, Activity activity) {
        this.language = language;
        this.section = section;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView page = new WebView(activity);
        page.getSettings().setJavaScriptEnabled(true);
        page.setWebViewClient(new NetworkUtil.PageLoadClient());
        if (section == 2) {
            String guid = UUID.randomUUID().toString();
            PrefsStore.putString("guid", guid);
            PrefsStore.putString("liveChat", "new");
            page.loadUrl("https://www.carrier.example/selfcare/app/mobileapp/chat.php?guid=" + guid);
        } else {
            String[] names = {"contact-us", "live-chat", "locate-us", "call-us", "coverage", "feedback"};
            page.loadUrl(ApiConfig.page(names[section - 1]));
        }
        return page;
    }
}
