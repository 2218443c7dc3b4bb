package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for DiscreteScrollView (not served here): a RecyclerView in one row that snaps an
 * item to the centre, scales items with its transformer and tells its listeners which item is
 * centred.
 */
public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentItem = NO_POSITION;
    private boolean centring;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) updateCurrentItem();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    /**
     * The argument is ignored in this stub, so the snap animation keeps the support library's own
     * timing. In DiscreteScrollView this method sets how long an item takes to move to the centre.
     */
    public void setItemTransitionTimeMillis(int millis) {
        // the snap animation of the support library's LinearSnapHelper keeps its own timing
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        currentItem = NO_POSITION;
        if (adapter instanceof InfiniteScrollAdapter) {
            scrollToPosition(((InfiniteScrollAdapter) adapter).getStartPosition());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
        if (currentItem == NO_POSITION && !centring && getChildCount() > 0) {
            // the first item starts at the centre, as the snap would put it; one scroll at a time,
            // measured when it runs, as several layouts may come before it
            centring = true;
            final int first = getChildAdapterPosition(getChildAt(0));
            post(new Runnable() {
                @Override
                public void run() {
                    centring = false;
                    View view = layoutManager.findViewByPosition(first);
                    if (view != null) {
                        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                        scrollBy(distance[0], distance[1]);
                    }
                    updateCurrentItem();
                }
            });
        }
    }

    private int centre() {
        return layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL ? getWidth() / 2 : getHeight() / 2;
    }

    private View centredChild() {
        int centre = centre();
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(childCentre(child) - centre);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    private int childCentre(View child) {
        return layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL
                ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
    }

    private void transformItems() {
        if (itemTransformer == null) return;
        int centre = centre();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = Math.max(1, layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL ? child.getWidth() : child.getHeight());
            itemTransformer.transformItem(child, (childCentre(child) - centre) / (float) size);
        }
    }

    @SuppressWarnings("unchecked")
    private void updateCurrentItem() {
        View child = centredChild();
        if (child == null) return;
        ViewHolder holder = getChildViewHolder(child);
        int position = holder.getAdapterPosition();
        if (position == NO_POSITION || position == currentItem) return;
        currentItem = position;
        for (OnItemChangedListener listener : listeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
