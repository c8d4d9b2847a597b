package app.core.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Guest screen's page on switching to the network in the given language ("urdu" or English); its content is not in this tree. */
public class SwitchSimFragment extends Fragment {
    public final String language;
    public final Activity activity;

    public SwitchSimFragment(String language, Activity activity) {
        this.language = language;
        this.activity = activity;
    }
}
