/*
 * Shows a list handed in by the caller, one row layout per order, and formats each field through
 * string resources in onBindViewHolder. There is no add or clear method, so the caller changes the
 * list itself and then notifies the adapter.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.DateHelper;
import com.valvanor.rest.dto.OrderDto;

import java.util.List;

/**
 * One row per order of an event: its number, tickets, secret code and when it was made.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * The caller's own list, not a copy; its size is the row count.
     */
    private final List<OrderDto> orders;

    /**
     * One formatter shared by all rows of this adapter.
     */
    private DateHelper dateHelper = new DateHelper();

    public OrderListAdapter(List<OrderDto> orders) {
        this.orders = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDto order = orders.get(position);
        Context context = holder.itemView.getContext();

        // The id, the seat amount and the secret code each fill the single argument of their own
        // string resource.
        holder.tvTitle.setText(context.getString(R.string.order_number, order.getId()));
        holder.tvSeats.setText(context.getString(R.string.order_seats, order.getSeatsAmount()));
        holder.tvSecretCode.setText(context.getString(R.string.order_secret_code, order.getSecretCode()));
        // A null creation time is never formatted; the row shows empty text instead.
        holder.tvCreatedAt.setText(order.getCreatedAt() != null ? dateHelper.formatDateTime(order.getCreatedAt()) : "");
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSeats)
        TextView tvSeats;
        @BindView(R.id.tvSecretCode)
        TextView tvSecretCode;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
