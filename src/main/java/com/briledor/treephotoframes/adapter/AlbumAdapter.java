/*
 * Binds a list of file paths to cells inflated from griditems, and Glide loads each path as a File
 * into the cell's imageView. The adapter keeps the caller's list itself, so after changing that
 * list the caller must notify the adapter.
 */
package com.briledor.treephotoframes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briledor.treephotoframes.R;

import java.io.File;
import java.util.ArrayList;

/**
 * RecyclerView adapter that shows each file path as an image cell, using the griditems layout.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyViewHolder> {

    private ArrayList<String> arrayList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
        }
    }

    public AlbumAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the cell the parent's layout
        // params without adding it, because RecyclerView adds the cell itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.griditems, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // With the view as its target, Glide cancels the holder's earlier request when the holder
        // is reused, so a recycled cell never shows the previous path's image.
        Glide.with(context).load(new File(arrayList.get(position))).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
