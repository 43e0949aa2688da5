/*
 * Stores a row's EditText and delete ImageView, found by id once when the holder is built, so
 * binding does not search the view tree again. A field is null if the inflated layout lacks that
 * id.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.telrezo.ble.laundryLiquid.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public EditText editText;
    public ImageView deleteImage;

    public RecyclerViewHolder(@NonNull View view) {
        super(view);
        editText = view.findViewById(R.id.et);
        deleteImage = view.findViewById(R.id.mIvDelete);
    }
}
