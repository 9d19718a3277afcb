/*
 * BaseAdapter that shows one row per font asset path, with each row's text view drawn in the
 * typeface loaded from that asset. Rows are recycled through a RecordHolder tag, but the typeface
 * is loaded again on every bind.
 */
package com.briledor.treephotoframes.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briledor.treephotoframes.R;

public class FontStyleAdapter extends BaseAdapter {
    private Context context;
    private final String[] str_values;

    /**
     * The context must be an Activity, because getView casts it to get a layout inflater; any
     * other Context throws ClassCastException there.
     */
    public FontStyleAdapter(Context context, String[] strValue) {
        this.context = context;
        str_values = strValue;
    }

    @Override
    public int getCount() {
        return str_values.length;
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed, so callers must use the position to index their own copy
        // of the paths.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.listitem_fontstyle, parent, false);
            holder = new RecordHolder();
            holder.tvFont = convertView.findViewById(R.id.tvGridItems);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }
        // A Typeface is built from the asset path on every bind; createFromAsset throws a
        // RuntimeException if the asset cannot be found.
        holder.typeface = Typeface.createFromAsset(context.getAssets(), str_values[position]);
        holder.tvFont.setTypeface(holder.typeface);
        return convertView;
    }

    static class RecordHolder {
        TextView tvFont;
        Typeface typeface;
    }
}
