package space.sye.z.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the RefreshRecyclerView widget (obfuscated names kept from the callers): a frame
 * around the list B. A manager (k.a.a.a.i.d_2) binds the adapter and the listeners: a pull of
 * 64dp or more that starts with the list at its top runs onPull, and the end of the list loads
 * more.
 */
public class RefreshRecyclerView extends FrameLayout {

    public final List B;
    public Runnable onPull;
    private float pullStart = Float.NaN;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        B = new List(context);
        addView(B, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pullStart = B.canScrollVertically(-1) ? Float.NaN : event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && onPull != null
                && event.getY() - pullStart >= 64 * getResources().getDisplayMetrics().density) {
            onPull.run();
        }
        return super.dispatchTouchEvent(event);
    }

    /** The list: m0 jumps to a position, j0 scrolls there smoothly. */
    public static class List extends RecyclerView {

        public List(Context context) {
            super(context);
        }

        public void m0(int position) {
            scrollToPosition(position);
        }

        public void j0(int position) {
            if (getAdapter() != null && position >= 0 && position < getAdapter().getItemCount()) {
                smoothScrollToPosition(position);
            }
        }
    }
}
