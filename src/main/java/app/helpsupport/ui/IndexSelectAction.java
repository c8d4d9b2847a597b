/*
 * Handles a selection at an index in one of five levels of a self-help issue tree, with the level
 * chosen by kind, and writes the result into a shared SupportViewModel. Kind 2 picks from the list
 * held in isLoading and sets selectedCategory. The default kind reads that category's children and
 * sets selectedSubcategory. Kinds 3, 1 and 0 then read the children of selectedSubcategory,
 * selectedIssue and selectedDetail in turn. Each level rebuilds its name lists from the previous
 * level's list plus the chosen name. The index is stored in listState whenever the source list
 * exists.
 */
package app.helpsupport.ui;

import app.base.RemoteBase;
import app.helpandsupport.selfhelp.IssueListItemResponse;
import app.session7.SupportViewModel;

import androidx.compose.runtime.MutableIntState;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexSelectAction implements Function1 {
    public final int kind;
    public final SupportViewModel state;
    public final MutableIntState listState;

    public IndexSelectAction(SupportViewModel state, MutableIntState listState, int kind) {
        this.kind = kind;
        this.state = state;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument must be a boxed Integer; null or any other type throws.
        int index = ((Integer) obj).intValue();

        switch (kind) {
            case 0: {
                SupportViewModel viewModel = this.state;
                RemoteBase parent = viewModel.selectedDetail;

                if (parent != null) {
                    List subCategories = ((IssueListItemResponse) parent).subCategory;
                    if (subCategories != null) {
                        // get throws IndexOutOfBoundsException for an index outside the list; a
                        // null entry only skips the name update.
                        RemoteBase selected = (RemoteBase) subCategories.get(index);

                        if (selected != null) {
                            String extractedName = ((IssueListItemResponse) selected).name;
                            if (extractedName != null) {
                                // attachments becomes a new copy of issues plus the chosen name,
                                // e.g. issues [A, B, C] and name D give [A, B, C, D], while issues
                                // itself stays unchanged.
                                viewModel.attachments = new ArrayList<>(viewModel.issues);
                                viewModel.attachments.add(extractedName);
                            }
                        }

                        // The index is stored even when the entry or its name is null.
                        this.listState.setIntValue(index);
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                SupportViewModel viewModel = this.state;
                RemoteBase parent = viewModel.selectedIssue;

                if (parent != null) {
                    List subCategories = ((IssueListItemResponse) parent).subCategory;
                    if (subCategories != null) {
                        RemoteBase selected = (RemoteBase) subCategories.get(index);

                        if (selected != null) {
                            String name = ((IssueListItemResponse) selected).name;
                            if (name != null) {
                                // issues and attachments become two separate copies of tickets,
                                // each ending with the name, so a later change to one does not
                                // affect the other.
                                viewModel.issues = new ArrayList<>(viewModel.tickets);
                                viewModel.issues.add(name);

                                viewModel.attachments = new ArrayList<>(viewModel.tickets);
                                viewModel.attachments.add(name);
                            }
                        }

                        // selectedDetail is set even when the entry is null, in which case a later
                        // kind 0 selection finds no parent and does nothing.
                        viewModel.selectedDetail = (RemoteBase) subCategories.get(index);
                        this.listState.setIntValue(index);
                    }
                }
                return Unit.INSTANCE;
            }

            case 2: {
                SupportViewModel viewModel = this.state;
                MutableStateFlow<Object> flag = viewModel.isLoading;
                ArrayList pendingList = viewModel.pendingItems;
                Object value = flag.getValue();

                // A null or empty list in isLoading makes the whole selection do nothing,
                // including the index update.
                if (value != null && !((List) value).isEmpty()) {
                    List models = (List) flag.getValue();

                    if (models != null) {
                        RemoteBase selected = (RemoteBase) models.get(index);

                        if (selected != null) {
                            String name = ((IssueListItemResponse) selected).name;
                            if (name != null) {
                                List activeModels = (List) flag.getValue();
                                // searchQuery falls back to an empty string when the entry has no
                                // identifier.
                                String newQueryString = "";

                                if (activeModels != null) {
                                    RemoteBase detailedItem = (RemoteBase) activeModels.get(index);
                                    if (detailedItem != null && ((IssueListItemResponse) detailedItem).identifier != null) {
                                        newQueryString = ((IssueListItemResponse) detailedItem).identifier;
                                    }
                                }

                                viewModel.searchQuery = newQueryString;

                                // A name not already present replaces the whole contents, e.g. [A]
                                // then B gives [B]; a name already present leaves the list as it
                                // is.
                                if (!pendingList.contains(name)) {
                                    pendingList.clear();
                                    pendingList.add(name);
                                }
                            }
                        }
                    }

                    List activeModels = (List) flag.getValue();
                    // selectedCategory is read from the list again here, so it follows the flow's
                    // current value.
                    viewModel.selectedCategory = (activeModels != null) ? (RemoteBase) activeModels.get(index) : null;

                    this.listState.setIntValue(index);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                SupportViewModel viewModel = this.state;
                RemoteBase parent = viewModel.selectedSubcategory;
                ArrayList activeBuffers = viewModel.collectedItems;

                if (parent != null) {
                    List subCategories = ((IssueListItemResponse) parent).subCategory;
                    if (subCategories != null) {
                        RemoteBase selected = (RemoteBase) subCategories.get(index);

                        if (selected != null) {
                            String name = ((IssueListItemResponse) selected).name;
                            if (name != null) {
                                // tickets and attachments are rebuilt from collectedItems plus the
                                // name; collectedItems itself is not changed here.
                                viewModel.tickets = new ArrayList<>(activeBuffers);
                                viewModel.tickets.add(name);

                                viewModel.attachments = new ArrayList<>(activeBuffers);
                                viewModel.attachments.add(name);
                            }
                        }

                        viewModel.selectedIssue = (RemoteBase) subCategories.get(index);
                        this.listState.setIntValue(index);
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                SupportViewModel viewModel = this.state;
                RemoteBase parent = viewModel.selectedCategory;
                ArrayList activeBuffers = viewModel.collectedItems;

                if (parent != null) {
                    List subCategories = ((IssueListItemResponse) parent).subCategory;
                    if (subCategories != null) {
                        RemoteBase selected = (RemoteBase) subCategories.get(index);

                        if (selected != null) {
                            String name = ((IssueListItemResponse) selected).name;
                            // Unlike the other kinds, this appends to collectedItems in place and
                            // skips a name already there, so repeated selections add no
                            // duplicates.
                            if (name != null && !activeBuffers.contains(name)) {
                                activeBuffers.add(name);
                            }
                        }

                        // selectedSubcategory is set even when the entry is null.
                        viewModel.selectedSubcategory = (RemoteBase) subCategories.get(index);
                        this.listState.setIntValue(index);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
