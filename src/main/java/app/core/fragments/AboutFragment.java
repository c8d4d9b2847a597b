package app.core.fragments;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telmetec.R;

/** Guest screen's about page in the given language ("urdu" or English): the app's name and version. */
public class AboutFragment extends Fragment {
    public final String language;
    public final Activity activity;

    public AboutFragment(String language, Activity activity) {
        this.language = language;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        TextView page = new TextView(activity);
        page.setGravity(Gravity.CENTER);
        page.setText(activity.getString(language.equals("urdu") ? R.string.app_name_urdu : R.string.app_name) + "\n" + version);
        return page;
    }
}
