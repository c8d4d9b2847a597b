package app.core.screens.guest.steps;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Guest tariff page in the given language ("urdu" or English); its content is not in this tree. */
public class TariffFragment extends Fragment {
    public final String language;
    public final Activity activity;

    public TariffFragment(String language, Activity activity) {
        this.language = language;
        this.activity = activity;
    }
}
