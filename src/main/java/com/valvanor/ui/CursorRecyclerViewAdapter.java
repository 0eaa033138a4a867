package com.valvanor.ui;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter over the rows of a cursor, which may be null (no rows). The cursor is moved
 * to a row's position before that row is bound. The cursor's owner (e.g. its loader) closes it.
 */
public abstract class CursorRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;

    private Cursor mCursor;

    public CursorRecyclerViewAdapter(Context context, Cursor cursor) {
        mContext = context;
        mCursor = cursor;
    }

    public abstract void onBindViewHolder(VH viewHolder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        if (mCursor != null && mCursor.moveToPosition(position)) {
            onBindViewHolder(viewHolder, mCursor);
        }
    }

    @Override
    public int getItemCount() {
        return mCursor == null ? 0 : mCursor.getCount();
    }

    /**
     * Shows the rows of the given cursor instead; null empties the list.
     */
    public void changeCursor(Cursor cursor) {
        if (cursor != mCursor) {
            mCursor = cursor;
            notifyDataSetChanged();
        }
    }
}
