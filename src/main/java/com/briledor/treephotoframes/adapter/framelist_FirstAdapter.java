/*
 * BaseAdapter that shows each drawable resource id from its list in a frame_item view, loaded
 * through Glide. getItem returns the id at a position and getItemId returns the position itself.
 */
package com.briledor.treephotoframes.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briledor.treephotoframes.R;

import java.util.ArrayList;

public class framelist_FirstAdapter extends BaseAdapter {
    ArrayList<Integer> collage;
    Context context;
    private LayoutInflater layoutInflater;
    ImageView ivEditing;
    private int width, height;

    public framelist_FirstAdapter(Context applicationContext, ArrayList<Integer> CollageArray) {
        context = applicationContext;
        collage = CollageArray;
        // The inflater is fetched once here and reused for every row.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return collage.size();
    }

    @Override
    public Object getItem(int i) {
        return collage.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View layout, ViewGroup parent) {
        // A recycled layout is reused; new ones are inflated with no parent, so the root's XML
        // layout params are not applied.
        if (layout == null)
            layout = layoutInflater.inflate(R.layout.frame_item, null);
        // This field is overwritten on each call, so it refers only to the most recently bound
        // row's image.
        ivEditing = layout.findViewById(R.id.ivEditing);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        // Glide loads the resource id into the row, replacing any image a recycled layout still
        // showed.
        Glide.with(context).load(collage.get(i)).into(ivEditing);

        System.gc();
        return layout;
    }
}
