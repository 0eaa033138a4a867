/*
 * Adds a caller-held selected ICaption to the library's single-check expandable group.
 * setSelectedItem stores the selection, and getSelected returns it as stored. The other getters
 * report the selection's caption and id, with fixed defaults when nothing has been set.
 */
package com.valvanor.rest.dto.shoe;

import com.thoughtbot.expandablecheckrecyclerview.models.SingleCheckExpandableGroup;
import com.valvanor.rest.request.v2.ICaption;

import java.util.List;

public class FilterGroup extends SingleCheckExpandableGroup {

    private ICaption mSelectedItem;

    public FilterGroup(String title, List items) {
        super(title, items);
    }

    public void setSelectedItem(ICaption selectedItem) {
        mSelectedItem = selectedItem;
    }

    public ICaption getSelected() { return mSelectedItem; }

    public String getSelectedItem() {
        // Returns an empty caption while no item has been set, so the result is never null.
        return mSelectedItem != null ? mSelectedItem.getCaption() : "";
    }

    public int getSelectedId() {
        // Uses -1 as the id while no item has been set.
        return mSelectedItem != null ? mSelectedItem.getId() : -1;
    }
}
