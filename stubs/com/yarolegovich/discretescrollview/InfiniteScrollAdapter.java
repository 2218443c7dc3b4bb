/*
 * Reports Integer.MAX_VALUE items for any non-empty wrapped adapter and maps each position back by
 * modulo, so getStartPosition, a multiple of the count near the middle, lands on real item 0.
 */
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Replacement for DiscreteScrollView's InfiniteScrollAdapter: repeats the wrapped adapter's items
 * endlessly in both directions; getRealPosition maps a position back to the wrapped adapter.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int CENTRE = Integer.MAX_VALUE / 2;
    private final RecyclerView.Adapter<T> wrapped;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        return count == 0 ? RecyclerView.NO_POSITION : position % count;
    }

    int getStartPosition() {
        int count = wrapped.getItemCount();
        return count == 0 ? 0 : CENTRE - CENTRE % count;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }
}
