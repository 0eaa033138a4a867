/*
 * Child row of a checkable expandable list: it binds one CheckedTextView and returns it from
 * getCheckable, so the library base class shows the row's check state on that text view.
 */
package com.valvanor.data.expandable;

import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.valvanor.R;

public class FilterItemViewHolder extends CheckableChildViewHolder {

	@BindView(R.id.child_title)
	CheckedTextView mTitle;

	public FilterItemViewHolder(View itemView) {
		super(itemView);
		// Binding runs after super so that mTitle is set before getCheckable or setTitle can be
		// called.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public Checkable getCheckable() {
		return mTitle;
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}
}
