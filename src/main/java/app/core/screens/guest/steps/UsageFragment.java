package app.core.screens.guest.steps;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Guest usage page in the given language ("urdu" or English); its content is not in this tree. */
public class UsageFragment extends Fragment {
    public final String language;
    public final Activity activity;

    public UsageFragment(String language, Activity activity) {
        this.language = language;
        this.activity = activity;
    }
}
