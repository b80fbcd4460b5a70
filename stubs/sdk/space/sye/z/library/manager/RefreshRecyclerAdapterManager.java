/*
 * into() wires the stored mode, listeners, adapter and layout manager into the view's list. The
 * busy flag is shared and never cleared, so once either callback runs, neither runs again for this
 * manager.
 */
package space.sye.z.library.manager;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import space.sye.z.library.RefreshRecyclerView;
import space.sye.z.library.listener.OnLoadMoreListener;
import space.sye.z.library.listener.OnPullDownListener;

/**
 * Stand-in for RefreshRecyclerView's manager: into() binds the mode, the listeners, the adapter
 * and the layout manager to a RefreshRecyclerView, in place of any earlier binding. Each binding
 * asks once for more and refreshes once: the next page binds a new manager.
 */
public class RefreshRecyclerAdapterManager {

    private final RecyclerView.Adapter adapter;
    private final RecyclerView.LayoutManager layoutManager;
    private RecyclerMode mode;
    private OnLoadMoreListener onLoadMoreListener;
    private OnPullDownListener onPullDownListener;
    private boolean busy;

    RefreshRecyclerAdapterManager(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    public RefreshRecyclerAdapterManager setMode(RecyclerMode mode) {
        this.mode = mode;
        return this;
    }

    public RefreshRecyclerAdapterManager setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        return this;
    }

    public RefreshRecyclerAdapterManager setOnPullDownListener(OnPullDownListener listener) {
        this.onPullDownListener = listener;
        return this;
    }

    public void into(RefreshRecyclerView view, Context context) {
        RecyclerView list = view.real();
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Drops the load-more check of any earlier binding.
        list.clearOnScrollListeners();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mode == RecyclerMode.BOTTOM && onLoadMoreListener != null && dy > 0 && !busy && !recyclerView.canScrollVertically(1)) {
                    busy = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
        view.onPull = new Runnable() {
            @Override
            public void run() {
                if (onPullDownListener != null && !busy) {
                    busy = true;
                    onPullDownListener.onPullDown();
                }
            }
        };
    }
}
