package app.core.screens.guest.steps;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Guest bill payment page in the given language ("urdu" or English); its content is not in this tree. */
public class PayBillFragment extends Fragment {
    public final String language;
    public final Activity activity;

    public PayBillFragment(String language, Activity activity) {
        this.language = language;
        this.activity = activity;
    }
}
