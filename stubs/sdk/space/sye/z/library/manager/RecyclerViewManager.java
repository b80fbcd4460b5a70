/*
 * Only wraps the two arguments in a new manager.
 */
package space.sye.z.library.manager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RefreshRecyclerView's manager factory.
 */
public class RecyclerViewManager {

    public static RefreshRecyclerAdapterManager with(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        return new RefreshRecyclerAdapterManager(adapter, layoutManager);
    }
}
