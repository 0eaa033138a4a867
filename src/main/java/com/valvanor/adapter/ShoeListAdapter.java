/*
 * Lays out shoes in a RecyclerView as rows of 1, 3, 5 or 6 shoes, cycling through those sizes as
 * rows are added. addShoes packs incoming ShoeDto objects into ShoeLineItem rows, topping up the
 * last row first, and reports the changed or inserted rows. A row's ShoeLineType count also serves
 * as its view type, which onCreateViewHolder maps to a layout and holder. Each holder's bind hands
 * every slot to bindShoeView, which hides slots past the row's shoes and opens shoe details on
 * click.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.rest.dto.shoe.ShoeDto;
import com.valvanor.ui.ShoeItemView;

import java.util.ArrayList;
import java.util.List;

public class ShoeListAdapter extends RecyclerView.Adapter<ShoeListAdapter.BaseShoeViewHolder> {

    LayoutInflater layoutInflater;
    /**
     * Rows in display order. Only the last row can have free slots, because addShoes fills each
     * row as far as the input allows before starting a new one.
     */
    private ArrayList<ShoeLineItem> shoeLineItems = new ArrayList<>();
    private Context context;

    public ShoeListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public int getItemViewType(int position) {
        return shoeLineItems.get(position).getShoeLineType().getCount();
    }

    @Override public BaseShoeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseShoeViewHolder holder = null;
        // A view type other than 1, 3, 5 or 6 leaves holder null; ShoeLineType has only those four
        // counts.
        switch (viewType) {
            case 1:
                View viewOne = layoutInflater.inflate(R.layout.item_shoe_line_1, parent, false);
                holder = new ShoeViewHolderOne(viewOne);
                break;
            case 3:
                View viewTree = layoutInflater.inflate(R.layout.item_shoe_line_3, parent, false);
                holder = new ShoeViewHolderTree(viewTree);
                break;
            case 5:
                View viewFive = layoutInflater.inflate(R.layout.item_shoe_line_5, parent, false);
                holder = new ShoeViewHolderFive(viewFive);
                break;
            case 6:
                View viewSix = layoutInflater.inflate(R.layout.item_shoe_line_6, parent, false);
                holder = new ShoeViewHolderSix(viewSix);
                break;
        }
        return holder;
    }

    @Override public void onBindViewHolder(BaseShoeViewHolder holder, int position) {
        ShoeLineItem item = shoeLineItems.get(position);
        holder.bind(item);
    }

    @Override public int getItemCount() {
        return shoeLineItems.size();
    }

    public void clear() {
        shoeLineItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Example: on an empty adapter, 10 shoes become a ONE row with 1 shoe, a THREE row with 3, a
     * FIVE row with 5 and a SIX row holding 1 with 5 slots free. Adding 7 more puts 5 into that
     * SIX row (reported as changed), then 1 into a new ONE row and 1 into a new THREE row,
     * reported as 2 rows inserted at position 4. An empty list inserts nothing.
     */
    public void addShoes(List<ShoeDto> shoeList) {
        int currentSize = getItemCount();
        int addedCount = 0;
        List<ShoeDto> items;
        // Advancing by items.size() skips exactly the shoes just placed. That count is at least 1,
        // because the chosen row has a free slot and i is below the list size.
        for (int i = 0; i < shoeList.size(); i += items.size()) {
            ShoeLineItem item = getLastEmptyShoeItem();
            // Only the first pass can find a partly empty last row. A row created later keeps free
            // slots only when the input has run out, which ends the loop.
            boolean isLastItemChanged = item != null;
            if (isLastItemChanged) {
                notifyItemChanged(currentSize - 1);
            }
            if (item == null) {
                item = getNextShoeLineItemInstance();
            }
            // Clamping to shoeList.size() lets the final row stay partly filled; for example, i =
            // 9, 6 free slots and 10 shoes give lastIndex 10.
            int lastIndex = Math.min(i + item.getEmptyCount(), shoeList.size());
            items = shoeList.subList(i, lastIndex);
            item.getItems().addAll(items);
            // A topped-up row is already in the list and counts as changed, not inserted, so it is
            // neither added again nor counted in addedCount.
            if (!isLastItemChanged) {
                shoeLineItems.add(item);
                addedCount++;
            }
        }
        notifyItemRangeInserted(currentSize, addedCount);
    }

    private ShoeLineItem getLastEmptyShoeItem() {
        if (shoeLineItems.size() > 0) {
            ShoeLineItem item = shoeLineItems.get(shoeLineItems.size() - 1);
            if (item.hasEmpty()) {
                return item;
            }
        }
        return null;
    }

    private ShoeLineItem getNextShoeLineItemInstance() {
        ShoeLineItem item;
        // Row sizes follow the number of existing rows: 0, 4, 8 and so on give ONE, and the next
        // three positions give THREE, FIVE and SIX.
        switch (shoeLineItems.size() % 4) {
            case 0:
                item = new ShoeLineItem(ShoeLineType.ONE);
                break;
            case 1:
                item = new ShoeLineItem(ShoeLineType.THREE);
                break;
            case 2:
                item = new ShoeLineItem(ShoeLineType.FIVE);
                break;
            default:
                item = new ShoeLineItem(ShoeLineType.SIX);
                break;
        }
        return item;
    }

    /**
     * BaseShoeViewHolder
     */
    static abstract class BaseShoeViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        public BaseShoeViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
        }

        public abstract void bind(ShoeLineItem shoeLineItem);

        public void bindShoeView(ShoeItemView shoeItemView, ShoeLineItem shoeLineItem,
                int position) {
            if (shoeItemView != null) {
                // Hidden first so that a recycled view which showed a shoe in a fuller row does
                // not keep it. INVISIBLE keeps its space, so the row's other slots do not shift.
                shoeItemView.setVisibility(View.INVISIBLE);
                // Slots at or past the row's shoe count stay hidden; for example, a SIX row
                // holding 1 shoe shows only position 0.
                if (position < shoeLineItem.getItems().size()) {
                    shoeItemView.setVisibility(View.VISIBLE);
                    // Captured as final so the click listener opens the shoe bound now; binding
                    // the view again replaces the listener.
                    final ShoeDto shoe = shoeLineItem.getItems().get(position);
                    shoeItemView.setShoe(shoe);
                    shoeItemView.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            ActivityLauncher.showShoeDetailsActivity(context, shoe);
                        }
                    });
                }
            }
        }
    }

    /**
     * ShoeViewHolder containing one shoe
     */
    static class ShoeViewHolderOne extends BaseShoeViewHolder {
        @BindView(R.id.vShoe) ShoeItemView shoeItemView;

        public ShoeViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override public void bind(ShoeLineItem shoeLineItem) {
            bindShoeView(shoeItemView, shoeLineItem, 0);
        }
    }

    /**
     * ShoeViewHolder containing tree shoes
     */
    static class ShoeViewHolderTree extends BaseShoeViewHolder {
        @BindViews({ R.id.vShoe1, R.id.vShoe2, R.id.vShoe3 }) List<ShoeItemView> shoeItems;

        public ShoeViewHolderTree(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override public void bind(ShoeLineItem shoeLineItem) {
            for (int i = 0; i < shoeItems.size(); i++) {
                bindShoeView(shoeItems.get(i), shoeLineItem, i);
            }
        }
    }

    /**
     * ShoeViewHolder containing five shoes
     */
    static class ShoeViewHolderFive extends BaseShoeViewHolder {
        @BindViews({ R.id.vShoe1, R.id.vShoe2, R.id.vShoe3, R.id.vShoe4, R.id.vShoe5 })
        List<ShoeItemView> shoeItems;

        public ShoeViewHolderFive(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override public void bind(ShoeLineItem shoeLineItem) {
            for (int i = 0; i < shoeItems.size(); i++) {
                bindShoeView(shoeItems.get(i), shoeLineItem, i);
            }
        }
    }

    /**
     * ShoeViewHolder containing six shoes
     */
    static class ShoeViewHolderSix extends BaseShoeViewHolder {
        @BindViews({ R.id.vShoe1, R.id.vShoe2, R.id.vShoe3, R.id.vShoe4, R.id.vShoe5, R.id.vShoe6 })
        List<ShoeItemView> shoeItems;

        public ShoeViewHolderSix(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override public void bind(ShoeLineItem shoeLineItem) {
            for (int i = 0; i < shoeItems.size(); i++) {
                bindShoeView(shoeItems.get(i), shoeLineItem, i);
            }
        }
    }

    /**
     * ShoeLineItem
     */
    static class ShoeLineItem {
        private List<ShoeDto> items = new ArrayList<>();
        private ShoeLineType shoeLineType;

        public ShoeLineItem(ShoeLineType shoeLineType) {
            this.shoeLineType = shoeLineType;
        }

        public ShoeLineType getShoeLineType() {
            return shoeLineType;
        }

        public List<ShoeDto> getItems() {
            return items;
        }

        public boolean hasEmpty() {
            return getEmptyCount() > 0;
        }

        /**
         * Free slots are capacity minus shoes held, and addShoes never adds more shoes than this.
         */
        public int getEmptyCount() {
            return (shoeLineType.getCount() - items.size());
        }
    }

    /**
     * ShoeLineType
     */
    enum ShoeLineType {
        /**
         * Each constant's number is both the row's shoe capacity and its RecyclerView view type.
         */
        ONE(1), THREE(3), FIVE(5), SIX(6);
        private int id;

        ShoeLineType(int id) {
            this.id = id;
        }

        public int getCount() {
            return id;
        }
    }

}
