package app.core.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Guest screen's support section in the given language ("urdu" or English); its content is not in this tree. */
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
}
