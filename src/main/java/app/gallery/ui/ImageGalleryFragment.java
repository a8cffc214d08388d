/*
 * Shows the saved images in a grid and runs the open, share and delete actions that the grid's
 * items trigger. All state is static. onCreateView stores the activity and the RecyclerView, then
 * LoadFilesTask fills imagePaths and builds the adapter, whose per-item listeners call
 * handleAction. Share and delete act on selectedPath, which RecyclerTouchListener sets from the
 * tapped item, while opening uses the position passed in. When the FLAG_REFRESH_PAGER preference
 * is "YES", onResume reloads the grid once.
 */
package app.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.util.AppUtils;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.ImageListPager;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class ImageGalleryFragment extends BaseGalleryFragment {
    /**
     * Log tag; it is null until the first onCreateView sets it.
     */
    public static String tag;
    /**
     * The host activity. LoadFilesTask, RecyclerTouchListener and handleAction all read it, so it
     * must be set before any of them runs.
     */
    public static Context context;
    public static ImageListAdapter adapter;
    public static RecyclerView recyclerView;
    /**
     * Set by RecyclerTouchListener on each tap over an item; share and delete read selectedPath
     * rather than their listener's position.
     */
    public static int selectedPosition;
    public static String selectedPath;
    public static View selectedView;
    /**
     * Absolute paths of the album images. Each LoadFilesTask clears and refills this list, and the
     * whole list is sent to the pager; the adapter keeps its own copy of the entries.
     */
    public static final ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public View onCreateView( LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_gallery, viewGroup, false);
        tag = ImageGalleryFragment.class.getName();
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        context = (AppCompatActivity) getActivity();
        recyclerView = inflate.findViewById(R.id.gallery_recycler);
        // Started only after recyclerView and context are set, because LoadFilesTask reads both.
        // This load also stands for a reload the pager asked for, so onResume does not repeat it.
        AppUtils.savePreference(context, "FLAG_REFRESH_PAGER", "NO");
        new LoadFilesTask().execute();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager saves FLAG_REFRESH_PAGER "YES" after a delete: back here, the grid is
        // reloaded once.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if ("YES".equals(preferences.getString("FLAG_REFRESH_PAGER", "NO"))) {
            AppUtils.savePreference(context, "FLAG_REFRESH_PAGER", "NO");
            new LoadFilesTask().execute();
        }
    }


    // type: 1 = open pager, 2 = share, 4 = delete
    public static void handleAction(String position, int type) {
        Log.e(tag, "CLICK singleimgpathIF-------->" + selectedPath);
        Log.e(tag, "CLICK position-------->" + position);
        Log.e(tag, "CLICK type-------->" + type);

        // Opens the pager on the whole list at the given index. The position is the decimal string
        // a listener built, e.g. ViewClickListener(5) sends "5", which parses back to 5.
        if (type == 1) {
            Intent intent = new Intent(context, ImageListPager.class);
            intent.putExtra("imagepager", imagePaths);
            intent.putExtra("currentPos", Integer.parseInt(position));
            intent.putExtra("tabtype", 2);
            context.startActivity(intent);
        } else if (type == 2) {
            // Needs a tap on an item first: while selectedPath is still null, new File(null)
            // throws NullPointerException. getUriForFile throws IllegalArgumentException unless
            // the path lies under a root the provider declares.
            String filePath = selectedPath;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The file goes out through the app's FileProvider, readable by the chosen app.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".Provider", new File(filePath)));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            context.startActivity(Intent.createChooser(shareIntent, "Share image via..."));
        } else if (type == 4) {
            String filePath = selectedPath;
            File fDelte = new File(filePath);

            // delete returns false instead of throwing when the file is missing or can't be
            // removed, so both cases show the error toast.
            if (fDelte.delete()) {
                Toast.makeText(context, "Successfully Deleted.", Toast.LENGTH_SHORT).show();
                // On success the grid is rebuilt from disk, so the deleted path drops out of
                // imagePaths and out of a new adapter.
                new LoadFilesTask().execute();
            } else {
                Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show();

            }

        }
    }
}
