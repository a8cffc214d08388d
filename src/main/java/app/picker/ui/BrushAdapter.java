/*
 * Lists brush images given as URI strings and, on a click, schedules a BrushApplyTask for the
 * clicked position. Each row loads its image through Glide with a placeholder. The inner holder
 * reads the adapter's listener, which stays null until set from outside; while it is null, clicks
 * do nothing.
 */
package app.picker.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import app.editor.listeners.BrushApplyTask;
import app.editor.listeners.TaskHolder;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class BrushAdapter extends RecyclerView.Adapter {

    public List<String> paths = new ArrayList<String>();
    public final Context context;
    public TaskHolder listener;

    public BrushAdapter(Activity context, ArrayList<String> arrayList) {
        this.context = context;
        // Keeps the caller's list itself rather than a copy; the caller's later changes show only
        // after the adapter is notified.
        this.paths = arrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BrushAdapter.BrushViewHolder brushHolder = (BrushAdapter.BrushViewHolder) holder;
        String s = this.paths.get(i);
        System.out.println("emoji_path......................" + s.toString());
        try {
            // Clears whatever a recycled holder showed before the new load starts.
            brushHolder.image.setImageResource(0);
            brushHolder.image.setImageBitmap(null);
            Log.e("Brush ADP", ":::" + this.paths.get(i));

          RequestManager requestManager = Glide.with(this.context);
            // Each entry is parsed as a URI. An exception while the load starts is printed and
            // leaves the row blank.
            Uri uri = Uri.parse(this.paths.get(i));
            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(uri);
            requestBuilder.placeholder(R.mipmap.ic_placeholder).into(brushHolder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BrushAdapter.BrushViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brush, viewGroup, false));
    }


    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    /**
     * An inner, non-static class, so it can read the owning adapter's listener.
     */
    public class BrushViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public BrushViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(2131362078);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
            // Both the row and its image send taps to onClick.
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Apply the selected brush after a short delay
            if (BrushAdapter.this.listener != null) {
                // The position is read at click time. getAdapterPosition gives NO_POSITION (-1)
                // while a data change awaits layout, and that -1 is passed on. The Handler uses
                // the calling thread's looper.
                new Handler().postDelayed(new BrushApplyTask(BrushAdapter.this.listener, getAdapterPosition()), 500L);
            }
        }
    }

}
