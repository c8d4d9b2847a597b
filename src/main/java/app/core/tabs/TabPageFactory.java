package app.core.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Makes the page of a bottom tab; pages are numbered from 1, and the page's content is not in this tree. */
public class TabPageFactory {
    public static Fragment create(int pageId) {
        Fragment page = new Fragment();
        Bundle args = new Bundle();
        args.putInt("page", pageId);
        page.setArguments(args);
        return page;
    }
}
