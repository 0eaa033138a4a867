/*
 * Stand-in for thoughtbot's expandablecheckrecyclerview (com.thoughtbot.expandablecheckrecyclerview,
 * not served by any registry): told by the adapter that a child was checked or unchecked (view is
 * null when checkChild() did it).
 */
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

public interface OnCheckChildClickListener {
    void onCheckChildCLick(View v, boolean checked, CheckedExpandableGroup group, int childIndex);
}
