package k.a.a.a.i;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import space.sye.z.library.RefreshRecyclerView;

/**
 * Stand-in for RefreshRecyclerView's manager (obfuscated names kept from the callers): d is the
 * mode, f the load-more listener, e the refresh listener. a() binds them, the adapter and the
 * layout manager to a RefreshRecyclerView, in place of any earlier binding. Each binding asks once
 * for more and refreshes once: the next page binds a new manager.
 */
public class d_2 {

    public b_2 d;
    public k.a.a.a.h.d_2 e;
    public k.a.a.a.h.c_2 f;

    private final RecyclerView.Adapter adapter;
    private final RecyclerView.LayoutManager layoutManager;
    private boolean busy;

    d_2(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    public void a(RefreshRecyclerView view, Context context) {
        view.B.setLayoutManager(layoutManager);
        view.B.setAdapter(adapter);
        view.B.clearOnScrollListeners();
        view.B.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (d == b_2.BOTTOM && f != null && dy > 0 && !busy && !recyclerView.canScrollVertically(1)) {
                    busy = true;
                    f.a();
                }
            }
        });
        view.onPull = new Runnable() {
            @Override
            public void run() {
                if (e != null && !busy) {
                    busy = true;
                    e.b();
                }
            }
        };
    }
}
