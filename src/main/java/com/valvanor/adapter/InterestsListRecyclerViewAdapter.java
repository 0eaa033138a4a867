/*
 * Shows interests as a recycler list of check boxes and records which ones the user ticks. Each
 * row is an InterestWrapper pairing an InterestDto with a selected flag. Ticking a box writes
 * straight into that wrapper, so getSelectedIds can later read every ticked id without touching
 * the views. addData appends wrappers and notifies only the new range.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.rest.dto.InterestDto;

import java.util.ArrayList;
import java.util.List;

public class InterestsListRecyclerViewAdapter extends RecyclerView.Adapter<InterestsListRecyclerViewAdapter.InterestViewHolder> {

    private final LayoutInflater inflater;

    /**
     * Its toString delegates to the DTO and supplies the check box label.
     */
    public static class InterestWrapper
    {
        private InterestDto mInterestDto;
        private boolean mIsSelected;

        public InterestWrapper(InterestDto interestDto, boolean isSelected) {
            mInterestDto = interestDto;
            mIsSelected = isSelected;
        }

        public InterestDto getInterestDto() {
            return mInterestDto;
        }

        public void setInterestDto(InterestDto interestDto) {
            mInterestDto = interestDto;
        }

        public boolean isSelected() {
            return mIsSelected;
        }

        public void setSelected(boolean selected) {
            mIsSelected = selected;
        }

        @Override
        public String toString() {
            return mInterestDto != null ? mInterestDto.toString() : super.toString();
        }
    }

    static class InterestViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.checkboxInterest)
        CheckBox cbInterest;

        public InterestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final InterestWrapper interestWrapper)
        {
            // The old listener is removed before setChecked. On a recycled holder it still points
            // at the previous wrapper and would otherwise write this row's state into it.
            cbInterest.setOnCheckedChangeListener(null);
            cbInterest.setText(interestWrapper.toString());
            cbInterest.setChecked(interestWrapper.isSelected());
            cbInterest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    interestWrapper.setSelected(isChecked);
                }
            });
        }
    }


    private ArrayList<InterestWrapper> interestList = new ArrayList<>();

    public InterestsListRecyclerViewAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns ids in list order, one per selected wrapper, or an empty list when nothing is
     * selected.
     */
    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> interests = new ArrayList<>();
        for (InterestWrapper interestWrapper : interestList)
        {
            if (interestWrapper.isSelected()) {
                interests.add(interestWrapper.getInterestDto().getId());
            }
        }
        return interests;
    }

    @Override
    public InterestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.item_interest, parent, false);

        InterestViewHolder vh = new InterestViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(InterestViewHolder holder, int position) {
        InterestWrapper interestWrapper = interestList.get(position);
        holder.bind(interestWrapper);
    }

    @Override
    public int getItemCount() {
        return interestList.size();
    }


    /**
     * A null list is ignored. startPosition is read before addAll, so with 3 items and 2 added the
     * call is notifyItemRangeInserted(3, 2).
     */
    public void addData(List<InterestWrapper> list) {
        if (list != null) {
            int startPosition = getItemCount();
            interestList.addAll(list);
            notifyItemRangeInserted(startPosition, list.size());
        }
    }
}
