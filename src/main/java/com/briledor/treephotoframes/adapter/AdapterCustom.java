/*
 * ArrayAdapter that shows each drawable resource id in its list as an image in a griditems cell,
 * loaded through Glide. Recycled cells keep their ImageView in a ViewHolder tag, so findViewById
 * runs only when a cell is first inflated.
 */
package com.briledor.treephotoframes.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briledor.treephotoframes.R;

import java.util.ArrayList;

public class AdapterCustom extends ArrayAdapter<Integer> {

    private Activity activity;

    /**
     * getView always inflates R.layout.griditems and finds R.id.imageView itself, so these two ids
     * only reach ArrayAdapter; the Activity is kept for the inflater and for Glide.
     */
    public AdapterCustom(@NonNull Activity context, int resource, int textViewResourceId, @NonNull ArrayList<Integer> objects) {
        super(context, resource, textViewResourceId, objects);
        this.activity = context;

    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;
        // A new cell and holder are made only when no recycled view is offered; otherwise the
        // holder is read back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.griditems, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getItem yields the Integer resource id; Glide replaces any image left in a recycled
        // cell.
        Glide.with(activity).load(getItem(position)).into(viewHolder.image);

        return convertView;
    }

    private class ViewHolder {
        private ImageView image;

        public ViewHolder(View view) {
            image = view.findViewById(R.id.imageView);
        }
    }

}
