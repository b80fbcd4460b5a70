/*
 * Loads one app category page by page from config/get_apps.php under the stored domain and shows
 * it in a horizontal RecyclerView. Each successful page sets the title, description and banner
 * from the answer and appends its apps. The constructor does not fill the view fields, so whoever
 * builds the row must assign recyclerView, the text and image views and loadingView before calling
 * load. load must come first: it stores the activity and callback that loadPage and the adapter
 * use, then requests page 1. The "more" listener then calls loadPage with page + 1.
 */
package app.common.core.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ApiClient;
import app.common.util.helpers.AppUtils;

import com.bumptech.glide.Glide;
import com.veldavex.cookingmasterchef.R;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One category of related apps on the settings tab: its title, description, banner, a
 * horizontal list of its apps and a "more" button.
 */
public class AppRow extends LinearLayout {

    /** What a tap on an app does; by default it opens the app's store page. */
    public interface AppRowCallback {
        /**
         * Opens the store page for the package with an ACTION_VIEW intent. An implementer may
         * override this to handle the tap in another way.
         */
        default void onAppClick(Context context, String packageName) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    public View contentView;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    public TextView descriptionView, titleView;
    public ImageView bannerView, moreButton;
    public AVLoadingIndicatorView loadingView;

    public FragmentActivity activity;
    public AppRowCallback callback;
    /**
     * The last page requested, set before the request goes out. The "more" button asks for the
     * page after it.
     */
    public int page = 1;
    /**
     * Each app is a three-element array: name at 0, icon URL at 1, package name at 2, which is the
     * order the adapter reads.
     */
    public final ArrayList<String[]> apps = new ArrayList<>();

    public AppRow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
    }

    /** Shows the first page of the category. */
    public void load(FragmentActivity activity, String category, AppRowCallback callback) {
        this.activity = activity;
        this.callback = callback;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new AppAdapter());
        loadPage(category, 1);
    }

    /** Appends a page of the category to the list. */
    public void loadPage(String category, int page) {
        this.page = page;
        loadingView.setVisibility(VISIBLE);
        // Example: category "news" and page 3 give config/get_apps.php?category=news&page=3 after
        // the stored domain.
        String url = AppUtils.getPref(activity, Context.MODE_PRIVATE, "domain", "") + "config/get_apps.php?category=" + Uri.encode(category) + "&page=" + page;
        new ApiClient().get(url, new ApiClient.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    final JSONObject object = new JSONObject(result);
                    JSONArray list = object.getJSONArray("apps");
                    final ArrayList<String[]> loaded = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject app = list.getJSONObject(i);
                        // Every app must have name, icon and package. getString throws on a
                        // missing one, and the catch turns the whole page into a failure, so none
                        // of its apps are added.
                        loaded.add(new String[]{app.getString("name"), app.getString("icon"), app.getString("package")});
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleView.setText(object.optString("title"));
                            descriptionView.setText(object.optString("description"));
                            Glide.with(activity).load(object.optString("banner")).into(bannerView);
                            // Apps are appended on the UI thread, the same thread the adapter
                            // reads them on, and only then is the adapter told to redraw. Earlier
                            // pages stay in the list.
                            apps.addAll(loaded);
                            recyclerView.getAdapter().notifyDataSetChanged();
                            loadingView.setVisibility(GONE);
                        }
                    });
                } catch (Exception e) {
                    // A JSON error is handled like a failed request: only the loading indicator is
                    // hidden.
                    onFailure();
                }
            }

            @Override
            public void onFailure() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(GONE);
                    }
                });
            }
        });
    }

    /** An app's icon and name; a tap goes to the callback. */
    public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_item_app, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String[] app = apps.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(app[0]);
            Glide.with(activity).load(app[1]).into((ImageView) holder.itemView.findViewById(R.id.imgIcon));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // load must set callback before any row is tapped. The callback receives the
                    // package stored at index 2.
                    callback.onAppClick(activity, app[2]);
                }
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
