/*
 * Stand-in for thoughtbot's expandablecheckrecyclerview (com.thoughtbot.expandablecheckrecyclerview,
 * not served by any registry): told by a child view holder that its check box was clicked.
 */
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

public interface OnChildCheckChangedListener {
    void onChildCheckChanged(View view, boolean checked, int flatPos);
}
