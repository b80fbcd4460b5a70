/*
 * Fills the settings screen. An optional card, driven by three preference values, lets the user
 * share a link. Cards open the store listing, ProActivity, or a share chooser with this app's
 * store link. For each entry in the comma-separated "relate" preference, an AppRow is added to the
 * app-store layout and loaded. All values come from the preferences file named after the package,
 * read once when the view is created.
 */
package com.veldavex.cookingmasterchef.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import app.common.core.view.AppMoreClickListener;
import app.common.core.view.AppRow;

import com.bumptech.glide.Glide;
import com.veldavex.cookingmasterchef.R;
import com.veldavex.cookingmasterchef.activity.ProActivity;
import com.wang.avi.AVLoadingIndicatorView;

public class SettingsFragment extends Fragment {
    /**
     * These views are looked up once in onCreateView, and the click listeners set there capture
     * them.
     */
    public CardView osVersionCard, visitOsCard, premiumCard, shareNowCard, rateCard;
    public LinearLayout appStoreLayout, shareButton;
    public ImageView osIcon;
    public TextView osVersionTitle;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_settings, container, false);

        osVersionCard = root.findViewById(R.id.layout_iosversion);
        osIcon = root.findViewById(R.id.imgOSIcon);

        shareButton = root.findViewById(R.id.btnShare);


        osVersionTitle = root.findViewById(R.id.tvTitleOS);

        visitOsCard = root.findViewById(R.id.btnVisitOS);

        premiumCard = root.findViewById(R.id.btnGoPremium);

        shareNowCard = root.findViewById(R.id.btnSharenow);

        rateCard = root.findViewById(R.id.btnRate);

        appStoreLayout = root.findViewById(R.id.layout_appst);

        Context context = getContext();

        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // "0" is the default for all three values and marks a value as not set.
        String osversion = prefs.getString("osversiontitle","0");

        Context context_icos = getContext();

        SharedPreferences prefs_icos = context_icos.getSharedPreferences(context_icos.getPackageName(), Context.MODE_PRIVATE);
        String osversionicon = prefs_icos.getString("osversionicon","0");

        Context context_icol = getContext();

        SharedPreferences prefs_icol = context_icol.getSharedPreferences(context_icol.getPackageName(), Context.MODE_PRIVATE);
        // This reads the same preferences file as the two reads above.
        String osversionlink = prefs_icol.getString("osversionlink","0");

        // Only the icon decides whether the card is shown; the title and link may still be "0", in
        // which case that text is shown or shared as is.
        if (!osversionicon.equals("0")){
            osVersionTitle.setText(osversion);
            Glide.with(getContext()).load(osversionicon).into(osIcon);

            // Tapping the card shares a text message containing the stored link through a chooser,
            // rather than opening the link.
            visitOsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    myIntent.setType("text/plain");
                    String shareBodyText = "\nLet me recommend you this application\n\n" + osversionlink;
                    myIntent.putExtra(Intent.EXTRA_SUBJECT,"Free Movies App For IOS");
                    myIntent.putExtra(Intent.EXTRA_TEXT,shareBodyText);
                    startActivity(Intent.createChooser(myIntent, "choose one"));
                }
            });
        } else{
            // GONE also removes the card's space from the layout.
            osVersionCard.setVisibility(ViewGroup.GONE);
        }


        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store URL is built from the running app's package name.
                String mlink = "https://play.google.com/store/apps/details?id="
                        + getActivity().getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(mlink));

                startActivity(intent);
            }
        });

        premiumCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), ProActivity.class);
                startActivity(intent);
            }
        });


        Context context_r = getContext();

        SharedPreferences prefs_r = context_r.getSharedPreferences(context_r.getPackageName(), Context.MODE_PRIVATE);

        // Each entry in "relate" is used as both the load key and the title. When the key is
        // missing, the empty string makes no row.
        String[] items = prefs_r.getString("relate","").split(",");
        for (int i=0; i<items.length; i++){
            if (items[i].isEmpty()) continue;
            AppRow row = new AppRow(getContext());
            // With attachToRoot true, inflate returns the row itself, so the child lookups below
            // search inside the row.
            row.contentView = row.inflater.inflate(R.layout.layout_appstore_view, row, true);
            row.recyclerView = (RecyclerView) row.contentView.findViewById(R.id.rcMovie);
            row.descriptionView = (TextView) row.contentView.findViewById(R.id.tvDescription);
            row.titleView = (TextView) row.contentView.findViewById(R.id.tvTitle);
            row.bannerView = (ImageView) row.contentView.findViewById(R.id.imgBannerCategory);
            row.moreButton = (ImageView) row.contentView.findViewById(R.id.btnMore);
            row.loadingView = (AVLoadingIndicatorView) row.contentView.findViewById(R.id.aviLoad);
            // This keeps up to 5000 off-screen item views cached rather than recycled.
            row.recyclerView.setItemViewCacheSize(5000);
            appStoreLayout.addView(row);
            FragmentActivity mParentActivity = getActivity();

            String url = items[i];

            // The anonymous class compiles with an empty body, so AppRowCallback has no abstract
            // methods, and this row adds no handling of its own.
            AppRow.AppRowCallback appRowCallback = new AppRow.AppRowCallback() {};


            try {

                row.load(mParentActivity,url, appRowCallback);
                // The more button gets the same entry that was used to load the row.
                row.moreButton.setOnClickListener(new AppMoreClickListener(row,url));


            } catch (Exception e){
                e.printStackTrace();

            }
        }

        shareNowCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Failures here, such as a detached fragment where getActivity() has no activity, are
                // dropped silently, so a tap may do nothing.
                try {
                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    myIntent.setType("text/plain");
                    String apl = "https://play.google.com/store/apps/details?id=";

                    // The message is the recommendation text followed by the store URL with this
                    // app's package name appended.
                    String shareBodyText = "\nLet me recommend you this application\n\n"+apl + getActivity().getPackageName();
                    myIntent.putExtra(Intent.EXTRA_SUBJECT,"Free Movies App");
                    myIntent.putExtra(Intent.EXTRA_TEXT,shareBodyText);
                    startActivity(Intent.createChooser(myIntent, "choose one"));
                }catch(Exception e)
                {

                }

            }
        });

        return root;
    }


}
