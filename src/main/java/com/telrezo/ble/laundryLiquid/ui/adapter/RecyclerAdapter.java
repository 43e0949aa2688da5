/*
 * Shows a list of Long values as rows, each an editable text box with a delete icon.
 * onCreateViewHolder and onBindViewHolder hand off to typed helpers that inflate item_recycler and
 * fill a RecyclerViewHolder. Tapping delete only reports the row position to the registered
 * listener. A row leaves the list only when removeItem is called.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrezo.ble.laundryLiquid.R;
import com.telrezo.ble.laundryLiquid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter {
    /**
     * This holds the caller's own list reference, so removeItem shrinks the caller's list as well.
     */
    private List<Long> items;
    private Context context;
    /**
     * The listener is null until setOnItemClickListener is called, and delete taps are ignored
     * while it is null.
     */
    private OnItemClickListener listener;

    public RecyclerAdapter(Context context, ArrayList<Long> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler, parent, false);
        return new RecyclerViewHolder(view);
    }

    /**
     * The position must lie within the list, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // A full refresh rebinds every row, so each delete listener again holds its row's current
        // position. For example, after removing index 0 of three items, the old row 1 rebinds as
        // position 0.
        notifyDataSetChanged();
    }

    public void bindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Adding "" turns the Long into text, so 25 shows as "25" and a null element shows as
        // "null".
        holder.editText.setText(items.get(position) + "");
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 至少保留一项，不允许删除最后一项
                if (listener != null) {
                    // When only one item is left, the tap is dropped and the listener is never
                    // told.
                    if (items.size() > 1) {
                        listener.onItemClick(position, view);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a RecyclerViewHolder.
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
