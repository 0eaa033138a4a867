/*
 * Group header row of an expandable list, showing the group title, a text summary of what is
 * selected, and an arrow that turns when the library base class reports expand or collapse.
 */
package com.valvanor.data.expandable;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.valvanor.R;

public class FilterViewHolder extends GroupViewHolder {

	@BindView(R.id.parent_icon)
	ImageView mArrow;
	@BindView(R.id.parent_title)
	TextView mTitle;
	@BindView(R.id.parent_selected)
	TextView mSelected;

	public FilterViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void setTitle(ExpandableGroup group) {
		mTitle.setText(group.getTitle());
	}

	public void setSelected(String text) {
		mSelected.setText(text);
	}

	@Override
	public void expand() {
		// Turns the arrow half a turn, from 0 to 180 degrees, around its own centre (pivot 0.5 of
		// its width and of its height); collapse runs the same turn in reverse, from 180 back to
		// 0.
		RotateAnimation rotate =
				new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animate(rotate);
	}

	@Override
	public void collapse() {
		RotateAnimation rotate =
				new RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animate(rotate);
	}

	private void animate(RotateAnimation rotate) {
		rotate.setDuration(300);
		// fillAfter keeps the arrow at its end angle once the 300 ms run is over; without it the
		// arrow would snap back to its unrotated pose.
		rotate.setFillAfter(true);
		mArrow.setAnimation(rotate);
	}
}
