/*
 * Reloads the gallery grid. onPreExecute empties ImageGalleryFragment.imagePaths on the main
 * thread, doInBackground lists the album folder and collects its image files, and onPostExecute
 * builds a new two-column grid and adapter from that list. All state lives in
 * ImageGalleryFragment's static fields, whose context and recyclerView must already be set.
 */
package app.gallery.ui;

import android.os.AsyncTask;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;

import app.util.StoragePaths;

public class LoadFilesTask extends AsyncTask<Void, Void, Void> {

    @Override // android.os.AsyncTask
    public Void doInBackground( Void... params) {
        // The album folder, where AppUtils.savePicture and the pager's downloads write. A missing
        // folder gives an empty grid.
        File[] files = new File(StoragePaths.saveDirectory + "KGF").listFiles();
        if (files != null) {
            // listFiles gives no set order, so the grid's order follows the file system.
            for (File file : files) {
                String name = file.getName().toLowerCase();
                // The extension test ignores case: Photo.JPG becomes photo.jpg and is kept, a
                // .webp file is skipped, and isFile drops a folder named like an image.
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    ImageGalleryFragment.imagePaths.add(file.getAbsolutePath());
                }
            }
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {

        super.onPreExecute();
        ImageGalleryFragment.imagePaths.clear();

    }


    @Override
    public void onPostExecute( Void aVoid) {
        super.onPostExecute(aVoid);
        Log.e(ImageGalleryFragment.tag, "fileList@@@@" + ImageGalleryFragment.imagePaths);
        ImageGalleryFragment.recyclerView.setLayoutManager(new GridLayoutManager(ImageGalleryFragment.context, 2));
        ImageGalleryFragment.adapter = new ImageListAdapter(ImageGalleryFragment.context);
        ImageGalleryFragment.adapter.paths.clear();
        ImageGalleryFragment.adapter.paths.addAll(ImageGalleryFragment.imagePaths);
        ImageGalleryFragment.adapter.notifyDataSetChanged();
        ImageGalleryFragment.recyclerView.setAdapter(ImageGalleryFragment.adapter);
        ImageGalleryFragment.recyclerView.addOnItemTouchListener( new RecyclerTouchListener());
    }
}
