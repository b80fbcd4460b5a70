package space.sye.z.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the RefreshRecyclerView widget: a frame around the list that real() returns. A
 * manager (space.sye.z.library.manager.RefreshRecyclerAdapterManager) binds the adapter and the
 * listeners: a pull of 64dp or more that starts with the list at its top runs onPull, and the end
 * of the list loads more.
 */
public class RefreshRecyclerView extends FrameLayout {

    private final RecyclerView list;
    public Runnable onPull;
    private float pullStart = Float.NaN;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RecyclerView real() {
        return list;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pullStart = list.canScrollVertically(-1) ? Float.NaN : event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && onPull != null
                && event.getY() - pullStart >= 64 * getResources().getDisplayMetrics().density) {
            onPull.run();
        }
        return super.dispatchTouchEvent(event);
    }
}
