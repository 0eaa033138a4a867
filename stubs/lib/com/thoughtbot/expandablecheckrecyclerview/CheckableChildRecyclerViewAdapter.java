/*
 * Stand-in for thoughtbot's expandablecheckrecyclerview (com.thoughtbot.expandablecheckrecyclerview,
 * not served by any registry; built on the served expandablerecyclerview 1.0): an expandable list
 * whose children can be checked. The groups keep the check state; a change redraws the group's
 * visible children and is passed on to the child click listener.
 */
package com.thoughtbot.expandablecheckrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener;
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Check state lives only in the group objects, so a restore keeps only what the base adapter's
 * onSaveInstanceState saves, and there is no clearChoices(). Thoughtbot's adapter overrides save
 * and restore to keep the groups' checked children, and its clearChoices() unchecks every child
 * and redraws the expanded groups.
 */
public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends ExpandableRecyclerViewAdapter<GVH, CCVH> implements OnChildCheckChangedListener {

    private OnCheckChildClickListener mChildClickListener;

    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public CCVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        CCVH holder = onCreateCheckChildViewHolder(parent, viewType);
        holder.setOnChildCheckedListener(this);
        return holder;
    }

    @Override
    public void onBindChildViewHolder(CCVH holder, int flatPosition, ExpandableGroup group, int childIndex) {
        CheckedExpandableGroup checkedGroup = (CheckedExpandableGroup) group;
        holder.onBindViewHolder(flatPosition, checkedGroup.isChildChecked(childIndex));
        onBindCheckChildViewHolder(holder, flatPosition, checkedGroup, childIndex);
    }

    @Override
    public void onChildCheckChanged(View view, boolean checked, int flatPos) {
        ExpandableListPosition listPos = expandableList.getUnflattenedPosition(flatPos);
        CheckedExpandableGroup group = (CheckedExpandableGroup) expandableList.getExpandableGroup(listPos);
        int groupIndex = listPos.groupPos;
        int childIndex = listPos.childPos;
        listPos.recycle();
        group.onChildClicked(childIndex, checked);
        updateChildrenCheckState(groupIndex);
        if (mChildClickListener != null) {
            mChildClickListener.onCheckChildCLick(view, checked, group, childIndex);
        }
    }

    public void checkChild(boolean checked, int groupIndex, int childIndex) {
        CheckedExpandableGroup group = (CheckedExpandableGroup) expandableList.groups.get(groupIndex);
        group.onChildClicked(childIndex, checked);
        updateChildrenCheckState(groupIndex);
        if (mChildClickListener != null) {
            mChildClickListener.onCheckChildCLick(null, checked, group, childIndex);
        }
    }

    public void setChildClickListener(OnCheckChildClickListener listener) {
        mChildClickListener = listener;
    }

    /** Redraws the children of the group when it is expanded. */
    private void updateChildrenCheckState(int groupIndex) {
        if (expandableList.expandedGroupIndexes.get(groupIndex)) {
            ExpandableListPosition groupPos = ExpandableListPosition.obtain(ExpandableListPosition.GROUP,
                    groupIndex, -1, -1);
            int firstChild = expandableList.getFlattenedGroupIndex(groupPos) + 1;
            groupPos.recycle();
            notifyItemRangeChanged(firstChild, expandableList.groups.get(groupIndex).getItemCount());
        }
    }

    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition, CheckedExpandableGroup group,
                                                    int childIndex);
}
