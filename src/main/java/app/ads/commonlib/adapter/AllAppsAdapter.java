/*
 * Binds a list of AllAppsPojo entries to RecyclerView rows and opens the store page of the app
 * whose row is tapped. Each row is inflated from item_all_apps, and AppHolder finds its three
 * views once. onBindViewHolder then fills those views for each position. The activity serves as
 * the inflater context, the Glide owner and the starter of store intents.
 */
package app.ads.commonlib.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.network.pojo.AllAppsPojo;
import com.bumptech.glide.Glide;

import java.util.List;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

/**
 * The "more apps" grid: icon, name and rating of each app; a tap opens the app's store page.
 */
public final class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.AppHolder> {
    public final Activity activity;
    /**
     * The caller's list itself, not a copy: its size is the row count and each position indexes
     * into it.
     */
    public final List<AllAppsPojo> apps;

    public AllAppsAdapter(Activity activity, List<AllAppsPojo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout's params apply.
        return new AppHolder(LayoutInflater.from(activity).inflate(R.layout.item_all_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        // Final so the click listener below captures this row's app; a recycled holder gets a new
        // listener on its next bind.
        final AllAppsPojo app = apps.get(position);
        Glide.with(activity).load(app.getIcon()).into(holder.icon);
        holder.name.setText(app.getName());
        // Converted to text first, since TextView.setText(int) would read a number as a string
        // resource id.
        holder.rating.setText(String.valueOf(app.getRating()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore(app.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    // Opens the store app on the app's page, or the store's web page when no store app is there.
    public void openStore(String id) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // Reached only when no activity handles the market: scheme; the web page takes the
            // same id.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView rating;

        public AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
            rating = itemView.findViewById(R.id.app_rating);
        }
    }
}
