package link.fls.swipestack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Replacement for SwipeStack (not served here): shows an adapter's views as a stack, the first
 * item on top; the top view is dragged or swiped off to the left or right, the listeners are told
 * and the next item comes up, until the stack is empty.
 */
public class SwipeStack extends FrameLayout {
    /**
     * The depth is fixed here and the constructor reads no attributes. SwipeStack takes the depth
     * from its stack_size attribute, which defaults to 3.
     */
    private static final int STACK_SIZE = 3;

    private Adapter adapter;
    private int currentPosition;
    private SwipeStackListener listener;
    private SwipeProgressListener progressListener;
    private float downX;

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        resetStack();
    }

    public void setListener(SwipeStackListener listener) {
        this.listener = listener;
    }

    public void setSwipeProgressListener(SwipeProgressListener listener) {
        progressListener = listener;
    }

    public void resetStack() {
        currentPosition = 0;
        fill();
    }

    private View getTopView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void swipeTopViewToLeft() {
        swipe(true);
    }

    public void swipeTopViewToRight() {
        swipe(false);
    }

    private void fill() {
        removeAllViews();
        if (adapter == null) return;
        int last = Math.min(adapter.getCount(), currentPosition + STACK_SIZE) - 1;
        for (int position = last; position >= currentPosition; position--) {
            View view = adapter.getView(position, null, this);
            addView(view);
        }
        View top = getTopView();
        if (top != null) {
            top.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return drag(v, event);
                }
            });
        }
    }

    private boolean drag(View top, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                if (progressListener != null) progressListener.onSwipeStart(currentPosition);
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(event.getRawX() - downX);
                if (progressListener != null) {
                    progressListener.onSwipeProgress(currentPosition, Math.max(-1f, Math.min(1f, top.getTranslationX() / Math.max(1, getWidth()))));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (progressListener != null) progressListener.onSwipeEnd(currentPosition);
                float dx = event.getRawX() - downX;
                if (Math.abs(dx) > getWidth() / 3f) {
                    swipe(dx < 0);
                } else {
                    top.setTranslationX(0);
                    if (Math.abs(dx) < 10) top.performClick();
                }
                return true;
        }
        return false;
    }

    /**
     * The stack is rebuilt at once, so the swiped view just disappears. SwipeStack instead
     * animates the view off the matching side before the next item comes up.
     */
    private void swipe(boolean left) {
        if (adapter == null || currentPosition >= adapter.getCount()) return;
        int swiped = currentPosition++;
        fill();
        if (listener != null) {
            if (left) listener.onViewSwipedToLeft(swiped);
            else listener.onViewSwipedToRight(swiped);
            if (currentPosition >= adapter.getCount()) listener.onStackEmpty();
        }
    }

    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }

    public interface SwipeProgressListener {
        void onSwipeStart(int position);

        void onSwipeProgress(int position, float progress);

        void onSwipeEnd(int position);
    }
}
