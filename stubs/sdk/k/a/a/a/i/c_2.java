package k.a.a.a.i;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RefreshRecyclerView's manager factory (obfuscated name kept from the callers).
 */
public class c_2 {

    public static d_2 a(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        return new d_2(adapter, layoutManager);
    }
}
