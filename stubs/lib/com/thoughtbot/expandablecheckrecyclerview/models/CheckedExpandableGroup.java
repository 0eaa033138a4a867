/*
 * Stand-in for thoughtbot's expandablecheckrecyclerview (com.thoughtbot.expandablecheckrecyclerview,
 * not served by any registry; built on the served expandablerecyclerview 1.0): a group whose
 * children can be checked. selectedChildren holds the check state of each child.
 */
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup {

    public boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[items.size()];
    }

    public void checkChild(int childIndex) {
        selectedChildren[childIndex] = true;
    }

    public void unCheckChild(int childIndex) {
        selectedChildren[childIndex] = false;
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    /** Applies a click on a child that left it checked or unchecked. */
    public abstract void onChildClicked(int childIndex, boolean checked);
}
