package app.core.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Guest screen's about page in the given language ("urdu" or English); its content is not in this tree. */
public class AboutFragment extends Fragment {
    public final String language;
    public final Activity activity;

    public AboutFragment(String language, Activity activity) {
        this.language = language;
        this.activity = activity;
    }
}
