/*
 * An ArrayAdapter of FlagData that keeps its own list rather than the superclass storage.
 * getCount, getItem and getView all read mFlagDataList, and each row shows flag.title in the
 * platform's simple_list_item_1 layout.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvanor.rest.response.v2.FlagData;

import java.util.ArrayList;
import java.util.List;

public class IdAdapter extends ArrayAdapter<FlagData> {
    List<FlagData> mFlagDataList = new ArrayList<>();

    public IdAdapter(@NonNull Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    /**
     * Copies the given items, so later changes to the caller's list do not appear here; a null
     * list throws from addAll.
     */
    public void setList(List<FlagData> flags) {
        mFlagDataList.clear();
        mFlagDataList.addAll(flags);
    }


    @Override
    public int getCount() {
        // Must match the private list, since the superclass's own storage stays empty.
        return mFlagDataList.size();
    }

    @Nullable
    @Override
    public FlagData getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException rather than returning null.
        return mFlagDataList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final FlagData flag = mFlagDataList.get(position);

        // Reuses a recycled row when one is passed in and only inflates a new one otherwise, with
        // no parent given.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, null);
        }

        TextView title = ((TextView) convertView.findViewById(android.R.id.text1));
        title.setText(flag.title);

        return convertView;
    }
}
