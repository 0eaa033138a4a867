package com.valvanor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a data list with an optional header row on top. Positions given to
 * subclasses and taken by the data methods count data items only; the header is not among them.
 */
public abstract class HFRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = -1;
  private static final int TYPE_DATA_ITEM = 0;

  protected Context mContext;

  private final List<T> data = new ArrayList<>();

  private View headerView;

  public HFRecyclerViewAdapter(Context context) {
    mContext = context;
  }

  /**
   * Called when the last data item is bound, i.e. the end of the list has come into view.
   */
  public abstract void footerOnVisibleItem();

  public abstract VH onCreateDataItemViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindDataItemViewHolder(VH holder, int position);

  public List<T> getData() {
    return data;
  }

  public int getDataItemCount() {
    return data.size();
  }

  public void setHeaderView(View headerView) {
    this.headerView = headerView;
    notifyDataSetChanged();
  }

  /**
   * Replaces all data items.
   */
  public void setData(List<T> items) {
    data.clear();
    if (items != null) {
      data.addAll(items);
    }
    notifyDataSetChanged();
  }

  /**
   * Appends items after the ones already held. A null list adds nothing.
   */
  public void addData(List<T> items) {
    if (items != null && !items.isEmpty()) {
      int start = data.size();
      data.addAll(items);
      notifyItemRangeInserted(getHeaderCount() + start, items.size());
    }
  }

  public void addData(int position, T item) {
    data.add(position, item);
    notifyItemInserted(getHeaderCount() + position);
  }

  /**
   * Removes the first item equal to the given one; nothing happens when there is none.
   */
  public void removeData(T item) {
    int position = data.indexOf(item);
    if (position >= 0) {
      data.remove(position);
      notifyItemRemoved(getHeaderCount() + position);
    }
  }

  public void clear() {
    data.clear();
    notifyDataSetChanged();
  }

  /**
   * Redraws the data item at the given data position.
   */
  public void notifyMyItemChanged(int position) {
    notifyItemChanged(getHeaderCount() + position);
  }

  @Override
  public int getItemCount() {
    return getHeaderCount() + data.size();
  }

  @Override
  public int getItemViewType(int position) {
    return position < getHeaderCount() ? TYPE_HEADER : TYPE_DATA_ITEM;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_HEADER) {
      return new RecyclerView.ViewHolder(headerView) {
      };
    }
    return onCreateDataItemViewHolder(parent, viewType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (getItemViewType(position) == TYPE_DATA_ITEM) {
      int dataPosition = position - getHeaderCount();
      onBindDataItemViewHolder((VH) holder, dataPosition);
      if (dataPosition == data.size() - 1) {
        footerOnVisibleItem();
      }
    }
  }

  private int getHeaderCount() {
    return headerView == null ? 0 : 1;
  }
}
