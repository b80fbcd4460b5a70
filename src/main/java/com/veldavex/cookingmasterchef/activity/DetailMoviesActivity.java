/*
 * Shows the detail screen for one movie or TV show named by the "id" and "type" intent extras.
 * onCreate binds the views, reads flags from the app's shared preferences and sends two GET
 * requests, one answered by FavoriteCallback and one by DetailCallback; these callbacks receive
 * the activity and can fill its public fields such as movieInfo, movieServers, tvServers and
 * titleList. populateRecycler turns those lists into an episode grid or a server grid, and the
 * share, trailer and watch actions read the same fields. openServerSelect uses preference flags to
 * choose between opening SelectServerStreamActivity with the server lists and handing off to
 * PlayerLauncher.
 */
package com.veldavex.cookingmasterchef.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.helpers.AppUtils;

import app.core.main.listeners.DetailCallback;
import app.core.main.listeners.FavoriteCallback;
import app.core.main.listeners.GridItemListener;
import app.core.main.listeners.ReportClickListener;
import app.core.main.listeners.ServerClickListener;
import app.core.main.listeners.TrailerClickListener;
import app.core.main.adapters.MovieGridAdapter;
import app.core.main.adapters.ServerAdapter;
import app.core.main.dialogs.CancelListener;
import app.core.main.dialogs.DialogController;
import app.core.main.dialogs.PlayerLauncher;
import app.core.main.dialogs.WatchConfirmListener;
import app.core.main.models.ServerItem;
import app.core.main.models.MovieGridItem;
import app.core.main.models.MovieInfo;
import app.ads.ApiClient;
import app.ads.InterstitialAd;

import com.veldavex.cookingmasterchef.R;
import com.veldavex.cookingmasterchef.view.RecommendViews;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailMoviesActivity extends AppCompatActivity {
    /**
     * Chooses between the TV branch ("tvshows") and the movie branch in populateRecycler and
     * openServerSelect; onCreate replaces this default with the "type" extra.
     */
    public String mediaType = "tvshows";
    public ImageView downloadButton, bannerView, iconView, shareButton, favoriteButton, castButton, backButton;
    public TextView titleView, qualityView,descriptionView;
    public Intent intent;
    public Button watchButton,downloadTextButton;
    public LinearLayout loadingLayout;
    public String movieId;
    /**
     * Links for the movie branch, one per server; populateRecycler numbers them from one and
     * openServerSelect passes the whole list on.
     */
    public ArrayList<String> movieServers = new ArrayList<>();
    /**
     * Parallel to tvServers: populateRecycler reads both at the same index, so tvServers must hold
     * at least as many entries as titleList.
     */
    public ArrayList<String> titleList = new ArrayList<>();
    public ArrayList<String> tvServers = new ArrayList<>();
    public boolean loaded = false;
    public String deviceId = "";
    public MovieInfo movieInfo;
    public RecyclerView recyclerView;
    public String watchAction = "watch";
    /**
     * Filled by populateRecycler's movie branch, one entry per movieServers link, and handed to
     * ServerAdapter as its data.
     */
    public ArrayList<ServerItem> serverItems = new ArrayList<>();
    public ImageView reportButton;
    public String statusCode = "0";
    public Button trailerButton;
    public RecommendViews recommendView,countryView,rateView;
    public String extraLabel,extraName,extraTitle,extraUrl,searchTitle,pendingLink,pendingTitle,pendingType;
    public int watchCount=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is first drawn without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detail_movies);
        recommendView  = findViewById(R.id.mVRecommand);
        countryView  = findViewById(R.id.mvContry);
        rateView  = findViewById(R.id.mVRate);
        trailerButton = (Button) findViewById(R.id.btnWatchTrailer);
        // The trailer and report listeners get the activity itself, so they can reach its public
        // fields and methods such as openTrailer.
        trailerButton.setOnClickListener(new TrailerClickListener(this));
        reportButton = findViewById(R.id.btnReport);
        reportButton.setOnClickListener(new ReportClickListener(this));
        Context c = getApplicationContext();
        // Counter stored under "watchxx" in the package-named preferences; it starts at 0 when the
        // key is absent.
        watchCount = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).getInt("watchxx",0);
        Context context = getApplicationContext();
        deviceId = context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE).getString(new String(Base64.decode("ZGV2aWNlX2lk", Base64.DEFAULT), StandardCharsets.UTF_8), "");
        bannerView = findViewById(R.id.dex_ImgBanner);
        iconView = findViewById(R.id.dex_ImgIcon);
        loadingLayout = findViewById(R.id.layout_load);
        titleView = findViewById(R.id.dex_TvTitle);
        qualityView = findViewById(R.id.dex_tvQuality);
        descriptionView = findViewById(R.id.dex_tvDescription);
        watchButton = findViewById(R.id.dex_BtnWatch);
        castButton = findViewById(R.id.dex_BtnCast);
        downloadTextButton = findViewById(R.id.dex_BtnDownload);
        downloadButton = findViewById(R.id.btnDownload);
        shareButton = findViewById(R.id.btnShare);
        favoriteButton = findViewById(R.id.btnAddfavorite);
        backButton = findViewById(R.id.btnBack);
        backButton.setImageResource(R.drawable.ic_keyboard_backspace_black_24dp);
        downloadButton.setImageResource(R.drawable.ic_file_download_black_24dp);
        castButton.setImageResource(R.drawable.ic_cast_black_24dp);
        favoriteButton.setImageResource(R.drawable.ic_baseline_bookmark_border_24);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Context ac = getApplicationContext();
        // A missing "show_content" counts as "1" here, so the download and cast icons stay
        // visible; showWatchDialog reads the same key with a default of "0", so on a fresh install
        // that method shows the dialog.
        if (ac.getSharedPreferences(ac.getPackageName(), Context.MODE_PRIVATE).getString("show_content","1").equals("0")){
            downloadButton.setVisibility(View.GONE);
            castButton.setVisibility(View.GONE);
        }
        intent = getIntent();
        if (intent != null) {
            // Both extras come from the launching intent; mediaType is later compared with
            // "tvshows" in several places.
            movieId = intent.getStringExtra("id");
            mediaType = intent.getStringExtra("type");
            String getRequest = "";
            ApiClient apiClient = new ApiClient();
            deviceId = AppUtils.getPref(getApplicationContext(),Context.MODE_PRIVATE,"id_user","");
            Context context2 = getApplicationContext();
            // The favorite-check URL is the "check_fav" preference, the movie id, a Base64-decoded
            // query fragment and the device id, joined in that order. The default base is used
            // only when the preference has never been written.
            getRequest = context2.getSharedPreferences(context2.getPackageName(), MODE_PRIVATE).getString("check_fav", "https://google.com") + movieId + new String(Base64.decode("JmRldmljZT0=", Base64.DEFAULT), StandardCharsets.UTF_8) + deviceId;
            // The answer is handed to FavoriteCallback along with this activity; the request does
            // not block onCreate.
            apiClient.get(getRequest, new FavoriteCallback(this));
            ApiClient apiClient2 = new ApiClient();
            Context context3 = getApplicationContext();
            // joinUrl joins the "domain" preference and "/", then the "get_post" path, the movie
            // id, a decoded query fragment and mediaType are added. With an empty "get_post" the
            // id follows the domain directly.
            getRequest = AppUtils.joinUrl(AppUtils.getPref(getApplicationContext(),Context.MODE_PRIVATE,"domain",""),"/") +  context3.getSharedPreferences(context3.getPackageName(), MODE_PRIVATE).getString("get_post", "") + movieId + new String(Base64.decode("JnBvc3RfdHlwZT0=", Base64.DEFAULT), StandardCharsets.UTF_8) + mediaType;
            // DetailCallback gets the detail response and this activity, so the fields the share
            // button and populateRecycler read depend on it.
            apiClient2.get(getRequest, new DetailCallback(this));
        }
       // A 0 ms delay still defers the ad until after onCreate returns. DetailCallback hides the
       // loading layout once the detail request has finished.
       Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAd interstitialAd = new InterstitialAd();
                // All three listener methods are empty, so showing, failing or dismissing the ad
                // has no effect on this screen.
                interstitialAd.showAd(DetailMoviesActivity.this, new InterstitialAd.InterstitialAdListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onDismissed() {

                    }
                });
            }
        },0);

        // Sharing posts every displayed field of movieInfo to the server's device_share.php as
        // query parameters.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // movieInfo stays null until the detail response has been handled, so an early tap
                // only shows a "Please waiting..." toast.
                if (movieInfo != null) {
                    String formattedTitle = null;
                    // Strips #, &, single and double quotes from the title.
                    formattedTitle = movieInfo.title.replaceAll("#", "").replaceAll("&", "").replaceAll("'", "").replaceAll("\"", "");
                    // The movie's values are URL encoded; the domain preference must end with a
                    // slash for "config/..." to join into a valid path.
                    String getRequest = AppUtils.getPref(getApplicationContext(),Context.MODE_PRIVATE,"domain","") + "config/device_share.php?action=insert&device=" + deviceId + "&postid=" + Uri.encode(movieInfo.id) + "&title=" + Uri.encode(formattedTitle) + "&description=" + Uri.encode(movieInfo.description) + "&banner=" + Uri.encode(movieInfo.banner) + "&poster=" + Uri.encode(movieInfo.poster) + "&quality=" + Uri.encode(movieInfo.quality) + "&rate=" + Uri.encode(movieInfo.rate) + "&type=" + mediaType;
                    ApiClient apiClient = new ApiClient();
                    // ApiClient may call back off the main thread, so both outcomes post their
                    // Toasts through runOnUiThread.
                    apiClient.get(getRequest, new ApiClient.RequestCallback() {
                        @Override
                        public void onFailure() {
                            // A network failure and a body that cannot be parsed give the same
                            // "Share failed" message.
                            DetailMoviesActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(DetailMoviesActivity.this,"Share failed",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        @Override
                        public void onSuccess(final String s) {
                            DetailMoviesActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject obj = new JSONObject(s);
                                        String result = obj.getString("result");
                                       // Any result other than "inserted" is reported as an
                                       // earlier share, including unexpected values. A body
                                       // without a "result" key reports a failed share.
                                       if (result.equals("inserted")) {
                                           Toast.makeText(DetailMoviesActivity.this,"Share movies to communicate success",Toast.LENGTH_SHORT).show();

                                       }else{
                                           Toast.makeText(DetailMoviesActivity.this,"Movies already share !",Toast.LENGTH_SHORT).show();

                                         }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(DetailMoviesActivity.this,"Share failed",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    Toast.makeText(DetailMoviesActivity.this, "Please waiting...", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Static and driven by the activity's public fields, so it can be called from a response
     * callback. TV shows get a three-column grid of episode titles, movies a two-column grid of
     * numbered server buttons.
     */
    public static void populateRecycler(DetailMoviesActivity activity) {
        // The RecyclerView is looked up on each call rather than in onCreate, so this method also
        // sets the field that later code reads.
        activity.recyclerView = (RecyclerView) activity.findViewById(R.id.dex_RcData);
        if (activity.mediaType.equals("tvshows")) {
            // titleList starts as an empty list, so the grid is built even when no titles have
            // arrived; the null check covers a field replaced with null.
            if (activity.titleList != null) {
                ArrayList<MovieGridItem> items = new ArrayList<>();
                for (int i = 0; i < activity.titleList.size(); i++) {
                    MovieGridItem item = new MovieGridItem();
                    item.title = activity.titleList.get(i);
                    // tvServers is read at the same index, so a shorter tvServers list throws
                    // IndexOutOfBoundsException here.
                    item.server = activity.tvServers.get(i);
                    items.add(item);
                }
                // GridItemListener gets the domain preference along with the activity, for use
                // when an episode is tapped.
                String domain = AppUtils.getPref(activity.getApplicationContext(),Context.MODE_PRIVATE,"domain","");
                GridLayoutManager layoutManager = new GridLayoutManager(activity.getApplicationContext(), 3);
                activity.recyclerView.setLayoutManager(layoutManager);
                MovieGridAdapter adapter = new MovieGridAdapter(activity.getApplicationContext(), items, new GridItemListener(activity,domain));
                adapter.notifyDataSetChanged();
                activity.recyclerView.setAdapter(adapter);
                activity.recyclerView.setNestedScrollingEnabled(false);
                activity.recyclerView.setHasFixedSize(false);
            }
        } else {
            // Each movie link becomes one ServerItem labeled by its position, so links {a, b, c}
            // give "Server 1", "Server 2" and "Server 3".
            for (int i = 0; i< activity.movieServers.size(); i++) {
                ServerItem item = new ServerItem();
                String serverLink = activity.movieServers.get(i);
                try {
                    Context c = activity.getApplicationContext();
                    // When the Base64-named boolean preference is false or absent, the link is cut
                    // at its first double quote: a link a"b keeps only a. A link without a quote
                    // is left whole, because split then returns the full string.
                    if (!c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).getBoolean(new String(Base64.decode("YXV0aA==", Base64.DEFAULT), StandardCharsets.UTF_8), false)) {
                        serverLink = serverLink.split("\"")[0];
                    }
                } catch (Exception e) {
                    // the link is kept unchanged
                }
                item.link = serverLink ;
                item.label = "Server " + (i + 1);
                activity.serverItems.add(item);
            }

            // Movies use two columns against three for TV episodes, on the same RecyclerView.
            GridLayoutManager layoutManager = new GridLayoutManager(activity.getApplicationContext(), 2);
            activity.recyclerView.setLayoutManager(layoutManager);
            ServerAdapter serverAdapter = new ServerAdapter(activity.getApplicationContext(), activity.serverItems, new ServerClickListener(activity));
            serverAdapter.notifyDataSetChanged();
            activity.recyclerView.setAdapter(serverAdapter);
            activity.recyclerView.setNestedScrollingEnabled(false);
            activity.recyclerView.setHasFixedSize(false);
        }
    }


    /**
     * Static entry point that takes the activity as an argument and only forwards the action to
     * openServerSelect.
     */
    public static void startPlayback(DetailMoviesActivity activity, String action) {
        activity.openServerSelect(action);
    }

    /**
     * Strings shorter than five characters, including the empty string, are treated as having no
     * video id and open a search built from searchTitle with " Trailer" added; longer values are
     * used as a watch id.
     */
    public void openTrailer(String url){
        if (url.length() < 5){
            try {
                // The title is URL encoded as UTF-8, a charset every JVM supports, so the catch
                // below is not reached in practice.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/results?search_query=" + URLEncoder.encode(searchTitle,"utf-8") + " Trailer")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + url)));
        }
    }

    /**
     * With "show_content" equal to "1" the watch action goes straight to
     * openServerSelect("watch"); any other value, including the default "0", shows the
     * confirmation dialog first.
     */
    public final void showWatchDialog() {
        Context c = getApplicationContext();
        final String confirm = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).getString("show_content","0");
        if (confirm.equals("1")){
            openServerSelect("watch");
        }else{
            DialogController dialogController = new DialogController();
            // The anonymous callback adds no behavior of its own; both dialog listeners share it,
            // the controller and the dialog.
            DialogController.DialogCallback callback = new DialogController.DialogCallback() {};
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog cannot be dismissed with Back or an outside tap, so it closes only
            // through the two buttons wired below.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.watch_youtube_dialog);
            Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
            ImageView cancel = (ImageView) dialog.findViewById(R.id.btnCancle);
            // WatchConfirmListener and CancelListener get the same three objects, so they act on
            // the same dialog instance.
            dialogButton.setOnClickListener(new WatchConfirmListener(dialogController, callback, dialog));
            cancel.setOnClickListener(new CancelListener(dialogController, callback, dialog));
            dialog.show();
        }
    }

    /**
     * Decision order: "viptoplay" equal to "1" opens the server picker directly; otherwise the
     * first package in the "player" preference is checked. If it is installed, the "vip" flag
     * decides whether the "open" extra is added; if it is not, PlayerLauncher takes over. TV
     * launches also carry titleList, and every launch carries mediaType and the action.
     */
    public final void openServerSelect(String action) {
        Context ac = getApplicationContext();
        // Both preferences read in this method are strings compared with "1"; any other stored
        // value, or none, takes the else branch.
        String isWatchWithApp = ac.getSharedPreferences(ac.getPackageName(), Context.MODE_PRIVATE).getString("viptoplay","0");
        if(isWatchWithApp.equals("1")){
            if (mediaType.equals("tvshows")) {
                Intent intent = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                // The extra key for mediaType is decoded from Base64 twice; the picker must read
                // the same key.
                intent.putExtra(new String(Base64.decode(new String(Base64.decode("ZEhsd1pRPT0=",Base64.DEFAULT), StandardCharsets.UTF_8),Base64.DEFAULT), StandardCharsets.UTF_8), mediaType);
                intent.putExtra("action", action);
                intent.putStringArrayListExtra(new String(Base64.decode("c2VydmVy",Base64.DEFAULT), StandardCharsets.UTF_8), tvServers);
                intent.putStringArrayListExtra(new String(Base64.decode("dGl0bGU=",Base64.DEFAULT), StandardCharsets.UTF_8), titleList);
                // FLAG_ACTIVITY_NEW_TASK is set on every intent this method starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else{
                Intent intent = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                intent.putExtra(new String(Base64.decode(new String(Base64.decode("ZEhsd1pRPT0=",Base64.DEFAULT), StandardCharsets.UTF_8),Base64.DEFAULT), StandardCharsets.UTF_8), mediaType);
                intent.putStringArrayListExtra(new String(Base64.decode("c2VydmVy",Base64.DEFAULT), StandardCharsets.UTF_8), movieServers);
                intent.putExtra("action", action);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }else{
            Context ctx = getApplicationContext();
            // The "player" preference is a comma-separated list and only its first entry is used;
            // split always returns at least one element, so index 0 exists.
            String[] selectedPlayer = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).getString("player","").split(",");
            if ((isPackageInstalled(this, selectedPlayer[0],getApplicationContext().getPackageManager()))){
                Context c = getApplicationContext();
                // The "vip" flag defaults to false, so without it the non-VIP launch below is
                // used.
                Boolean isPro = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip",false);
                if (isPro){
                    if (mediaType.equals("tvshows")) {
                        Intent intent = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                        intent.putExtra(new String(Base64.decode(new String(Base64.decode("ZEhsd1pRPT0=",Base64.DEFAULT), StandardCharsets.UTF_8),Base64.DEFAULT), StandardCharsets.UTF_8), mediaType);
                        intent.putExtra("action", action);
                        intent.putStringArrayListExtra(new String(Base64.decode("c2VydmVy",Base64.DEFAULT), StandardCharsets.UTF_8), tvServers);
                        intent.putStringArrayListExtra(new String(Base64.decode("dGl0bGU=",Base64.DEFAULT), StandardCharsets.UTF_8), titleList);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                        intent.putExtra(new String(Base64.decode(new String(Base64.decode("ZEhsd1pRPT0=",Base64.DEFAULT), StandardCharsets.UTF_8),Base64.DEFAULT), StandardCharsets.UTF_8), mediaType);
                        intent.putStringArrayListExtra(new String(Base64.decode("c2VydmVy",Base64.DEFAULT), StandardCharsets.UTF_8), movieServers);
                        intent.putExtra("action", action);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }else{
                    if (mediaType.equals("tvshows")) {
                        Intent intent = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                        intent.putExtra(new String(Base64.decode(new String(Base64.decode("ZEhsd1pRPT0=",Base64.DEFAULT), StandardCharsets.UTF_8),Base64.DEFAULT), StandardCharsets.UTF_8), mediaType);
                        intent.putExtra("action", action);
                        // Only the non-VIP path adds "open" set to "1"; the VIP path sends the
                        // same extras without it.
                        intent.putExtra("open","1");
                        intent.putStringArrayListExtra(new String(Base64.decode("c2VydmVy",Base64.DEFAULT), StandardCharsets.UTF_8), tvServers);
                        intent.putStringArrayListExtra(new String(Base64.decode("dGl0bGU=",Base64.DEFAULT), StandardCharsets.UTF_8), titleList);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getApplicationContext(), SelectServerStreamActivity.class);
                        intent.putExtra(new String(Base64.decode(new String(Base64.decode("ZEhsd1pRPT0=",Base64.DEFAULT), StandardCharsets.UTF_8),Base64.DEFAULT), StandardCharsets.UTF_8), mediaType);
                        intent.putStringArrayListExtra(new String(Base64.decode("c2VydmVy",Base64.DEFAULT), StandardCharsets.UTF_8), movieServers);
                        intent.putExtra("action", action);
                        intent.putExtra("open","1");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }else{
                // Reached only when the first listed player package is not installed;
                // PlayerLauncher gets that package name and this activity.
                new PlayerLauncher().launch(this,selectedPlayer[0]);
                    }
                }
    }

    /**
     * getPackageInfo with flags 0 either returns or throws NameNotFoundException, and that
     * exception is the only "not installed" signal used here.
     */
    public static boolean isPackageInstalled(DetailMoviesActivity activity, String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
