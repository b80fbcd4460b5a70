package space.sye.z.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for the RefreshRecyclerView widget (obfuscated names kept from the callers): a
 * SwipeRefreshLayout around the list B. A manager (k.a.a.a.i.d_2) binds the adapter and the
 * listeners; a pull from the top refreshes, and the end of the list loads more.
 */
public class RefreshRecyclerView extends SwipeRefreshLayout {

    public final List B;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        B = new List(context);
        addView(B, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setEnabled(false);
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
