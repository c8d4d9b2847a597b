/*
 * View model for a feedback screen. It holds two fixed lists of choices, seven category labels
 * ending in "Others" and four preset issue descriptions, plus the object ComposeScreens.lazyInject
 * returns for NavHostState.
 */
package app.session7;

import java.util.List;

import app.navhost.NavHostState;
import app.screens2.ComposeScreens;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

public final class FeedbackViewModel extends ViewModel {
    public final List categories;
    public final List commonIssues;
    public final Object service;

    public FeedbackViewModel() {
        // Fetched once at construction and kept for the whole life of the view model.
        this.service = ComposeScreens.lazyInject(NavHostState.class);
        this.categories = CollectionsKt.listOf("Voice", "Call", "Internet", "Roaming", "Balance Issues", "Recharge Issues", "Others");
        this.commonIssues = CollectionsKt.listOf("Balance was deducted but bundle was not posted", "Balance didn’t update after deduction", "Resources didn’t update on my home page", "Resources didn’t updated");
    }
}
