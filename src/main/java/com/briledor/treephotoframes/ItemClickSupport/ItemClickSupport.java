/*
 * Turns taps on a RecyclerView's children into one item-click callback that carries the adapter
 * position. The constructor stores itself in the view's tag and registers an attach listener that
 * gives each child the shared mOnClickListener as it is attached. The item listener is read only
 * at click time, so it can be set or replaced after children exist.
 */
package com.briledor.treephotoframes.ItemClickSupport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briledor.treephotoframes.R;

/**
 * Item taps for a RecyclerView: every attached child gets a click listener that reports its
 * adapter position. One instance per RecyclerView, kept in the view's tag.
 */
public class ItemClickSupport {
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter is
                // being updated, and that value is passed on unchanged.
                int position = mRecyclerView.getChildViewHolder(v).getAdapterPosition();
                mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // addTo finds the instance through this tag; without it, each addTo call would register
        // one more attach listener.
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Recycled views come back through here on every attach, and setting the same
                // listener again replaces it rather than adding a second one.
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Returns the instance already attached to this view, so calling it again adds no second
     * listener.
     */
    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
