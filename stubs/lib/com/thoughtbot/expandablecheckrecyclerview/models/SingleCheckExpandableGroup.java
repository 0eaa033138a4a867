/*
 * Stand-in for thoughtbot's expandablecheckrecyclerview (com.thoughtbot.expandablecheckrecyclerview,
 * not served by any registry): a group in which checking a child unchecks the others. Unchecking
 * the checked child is ignored, so once one is checked one stays checked.
 */
package com.thoughtbot.expandablecheckrecyclerview.models;

import java.util.List;

public class SingleCheckExpandableGroup extends CheckedExpandableGroup {

    public SingleCheckExpandableGroup(String title, List items) {
        super(title, items);
    }

    @Override
    public void onChildClicked(int childIndex, boolean checked) {
        if (checked) {
            for (int i = 0; i < selectedChildren.length; i++) {
                unCheckChild(i);
            }
            checkChild(childIndex);
        }
    }
}
