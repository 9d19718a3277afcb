/*
 * RecyclerView adapter that lists AppList entries as rows of app_list_row, each showing the
 * entry's name and logo. Each ViewHolder looks up its two views once, and onBindViewHolder fills
 * them for a given position from the stored list.
 */
package com.briledor.treephotoframes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.briledor.treephotoframes.Model.AppList;
import com.briledor.treephotoframes.R;

import java.util.List;

public class AdsApdater extends RecyclerView.Adapter<AdsApdater.MyViewHolder> {

    private List<AppList> appLists;
    private Context context;

    /**
     * Holds the name and logo views so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView img_logo;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_name);
            img_logo = view.findViewById(R.id.img_logo);
        }
    }


    public AdsApdater(Context context, List<AppList> appLists) {
        this.appLists = appLists;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.title.setText(appLists.get(position).getName());
        // A TextView runs a marquee only while selected, so this lets long names scroll when the
        // row layout uses marquee ellipsizing.
        holder.title.setSelected(true);
        // Glide loads whatever getLogo returns into the reused ImageView, replacing the previous
        // row's logo.
        Glide.with(context).load(appLists.get(position).getLogo()).into(holder.img_logo);
    }

    @Override
    public int getItemCount() {
        // The list is stored by reference, so the count follows later changes to it, though the
        // view refreshes only after a notify call.
        return appLists.size();
    }
}
