/*
 * Drives an expandable, checkable list of filter groups, where each group is a FilterGroup whose
 * children are ICaption items. Checking a child, by tap or through checkChild, stores that child
 * as the group's selected item and redraws the list. The group header is bound from
 * getSelectedItem, so it then shows the current choice. The lookup methods take a group index into
 * getGroups() and read the selection back from that FilterGroup.
 */
package com.valvanor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.valvanor.R;
import com.valvanor.data.expandable.FilterItemViewHolder;
import com.valvanor.data.expandable.FilterViewHolder;
import com.valvanor.rest.dto.shoe.FilterGroup;
import com.valvanor.rest.request.v2.ICaption;

import java.util.List;

public class FilterAdapter extends
        CheckableChildRecyclerViewAdapter<FilterViewHolder, FilterItemViewHolder> {

    public FilterAdapter(List<FilterGroup> groups) {
        super(groups);
    }

    @Override
    public FilterItemViewHolder onCreateCheckChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_expandable_child_item, parent, false);
        return new FilterItemViewHolder(v);
    }

    @Override
    public void onBindCheckChildViewHolder(FilterItemViewHolder holder, final int flatPosition, final CheckedExpandableGroup group,
                                           int childIndex) {
        // Children are cast to ICaption and groups to FilterGroup, so the groups passed in must
        // hold only such items.
        final ICaption dto = (ICaption) group.getItems().get(childIndex);
        holder.setTitle(dto.getCaption());
        // The base class's check handling runs first. Then the child is copied into the group as
        // its selected item, and the whole list is redrawn to refresh the header.
        holder.setOnChildCheckedListener((view, checked, flatPos) -> {
                super.onChildCheckChanged(view, checked, flatPos);
                ((FilterGroup) group).setSelectedItem(dto);
                notifyDataSetChanged();
        });
    }


    @Override
    public void checkChild(boolean checked, int groupIndex, int childIndex) {
        super.checkChild(checked, groupIndex, childIndex);
        // Only checking updates the group's selected item; unchecking leaves the previous
        // selection stored.
        if (checked) {
            FilterGroup filterGroup = (FilterGroup) getGroups().get(groupIndex);
            filterGroup.setSelectedItem((ICaption) filterGroup.getItems().get(childIndex));
            notifyDataSetChanged();
        }
    }

    @Override
    public FilterViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_expandable_parent_item, parent, false);
        return new FilterViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(FilterViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setTitle(group);
        holder.setSelected(((FilterGroup) group).getSelectedItem());
    }

    /**
     * Returns the index of the last true flag in selectedChildren. For [false, true, false] it
     * returns 1. With no flag set it returns 0, the same value as when the first child is
     * selected.
     */
    public int getSelectedPosition(FilterGroup filterGroup) {
        int i = 0;
        int position = 0;
        for (Boolean selected: filterGroup.selectedChildren) {
            if (selected) {
                position = i;
            }
            i++;
        }
        return position;
    }

    /**
     * groupId is used as an index into getGroups(), not as an id field.
     */
    public int getSelectedPosition(int groupId) {
        FilterGroup filterGroup = (FilterGroup) getGroups().get(groupId);
        return getSelectedPosition(filterGroup);
    }

    public ICaption getSelected(int groupId) {
        FilterGroup filterGroup = (FilterGroup) getGroups().get(groupId);
        return filterGroup.getSelected();
    }

    public int getSelectedId(int groupId) {
        return ((FilterGroup) getGroups().get(groupId)).getSelectedId();
    }
}
