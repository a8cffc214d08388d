/*
 * Masks an image with a shape from the app's shape asset folder and saves the framed result.
 * initView reads image_uri from the intent and loads it through Glide into MoreEffectImageTarget.
 * It also lists the asset names into shapeNames and hands them to ShapeAdapter in a horizontal
 * list, whose touches go to ShapeTouchListener. Save runs SaveLayoutTask, which captures
 * imageFrame on the UI thread and writes it as a PNG named fileName through AppUtils.savePicture
 * on its background thread. After a non-empty result it opens MyWorkAlbum and closes this screen.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.MaskableFrameLayout;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import app.ads.support.errors.ErrorHandler;
import app.util.AppUtils;
import app.util.callback.Callback;
import app.editor.listeners.EmptyCallback;
import app.editor.listeners.MoreEffectImageTarget;
import app.editor.listeners.ShapeTouchListener;
import app.editor.listeners.TaggedBase;
import app.picker.ui.ShapeAdapter;

@SuppressLint({"WrongConstant"})


public class MoreEffect extends TaggedBase implements View.OnClickListener {

    public static final int DEFAULT_POSITION = 0;
    public int selectedPosition;
    public String imageUri;
    // Raw result of listing the shape assets; stays null if listing fails.
    public List<String> shapeFiles;
    public RecyclerView shapeList;
    public final Callback callback = EmptyCallback.INSTANCE;
    public String selectedShape;
    public ImageView imageView;
    public RelativeLayout imageFrame;
    public MaskableFrameLayout maskLayout;
    public View selectedView;
    public ShapeAdapter shapeAdapter;
    // Fixed when the activity is created, in whole seconds: at 12,345,678 ms it is KGF_12345, and
    // every save from this instance uses that same name.
    public final String fileName = ("KGF_" + (System.currentTimeMillis() / 1000));
    // Asset names in listing order, copied into the adapter's paths in initView.
    public final ArrayList<String> shapeNames = new ArrayList();

    // Takes the layout to capture as its single argument and returns the saved path, or null when
    // capture or saving fails.
    public class SaveLayoutTask extends AsyncTask<RelativeLayout, Void, String> {

        public SaveLayoutTask(boolean z, boolean z2) {


        }


        /**
         * Captures on the UI thread but saves on this background thread; savedPath stays null
         * unless both steps succeed.
         */
        public String doInBackground(RelativeLayout... relativeLayouts) {
            String savedPath = null;
            try {
                RelativeLayout relativeLayout = relativeLayouts[0];
                Bitmap bitmap;
                try {
                    // The frame is captured on the UI thread, which also draws it; this thread
                    // waits for the copy.
                    FutureTask<Bitmap> capture = new FutureTask<>(new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() {
                            relativeLayout.setDrawingCacheEnabled(true);
                            relativeLayout.buildDrawingCache();
                            // The copy is needed because the drawing cache is destroyed on the
                            // next line, and the returned bitmap must outlive it.
                            Bitmap copy = Bitmap.createBitmap(relativeLayout.getDrawingCache());
                            relativeLayout.destroyDrawingCache();
                            relativeLayout.setDrawingCacheEnabled(false);
                            return copy;
                        }
                    });
                    // runOnUiThread queues the capture, and get() blocks this background thread
                    // until it finishes; an exception inside call() comes out of get() and leads
                    // to a null bitmap.
                    MoreEffect.this.runOnUiThread(capture);
                    bitmap = capture.get();
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                if (bitmap != null) {
                    // Quality 100 and the png format are passed on, and the result reaches
                    // onPostExecute unchanged.
                    savedPath = AppUtils.savePicture(MoreEffect.this, bitmap, MoreEffect.this.fileName, 100, "png");
                }
            } catch (Exception e) {
                // Any other failure goes to ErrorHandler with this activity, and null is returned.
                ErrorHandler.handle(MoreEffect.this, e);
            }
            return savedPath;
        }

        @SuppressLint({"WrongConstant", "ShowToast"})

        public void onPostExecute(String str) {
            // A null or empty path means nothing was saved, so the screen stays open without a
            // message.
            super.onPostExecute(str);
            if (str != null) {
                try {
                    if (str.length() != 0) {
                        MoreEffect.this.startActivity(new Intent(MoreEffect.this.getApplicationContext(), MyWorkAlbum.class));
                        MoreEffect.this.finish();
                    }
                } catch (Exception e) {
                    // Only a failure to start the album or finish lands here, and it reuses the
                    // failed_to_crop message.
                    Toast.makeText(MoreEffect.this, R.string.failed_to_crop, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }

        public void onPreExecute() {
            super.onPreExecute();

        }
    }


    // Finds the frame views, loads the source image and fills the shape list. Runs once from
    // onCreate after the layout is set.
    public void initView() {
        this.maskLayout = findViewById(R.id.frame_mask);
        this.imageFrame = findViewById(R.id.imageFrame);
        this.imageView = findViewById(R.id.image);
        Bundle extras = getIntent().getExtras();
        // Without an image_uri extra, imageUri stays null when it is handed to Glide below.
        if (extras != null && extras.containsKey("image_uri")) {
            this.imageUri = extras.getString("image_uri");
            StringBuilder sb = new StringBuilder();
            sb.append("file_path:");
            sb.append(this.imageUri);
            Log.e(this.tag, sb.toString());
        }
        // The target receives this activity and is called back when the bitmap is ready.
        Glide.with(this).asBitmap().load(this.imageUri).into(new MoreEffectImageTarget(this));

        try {
            // AssetManager.list returns bare file names, not paths. On IOException shapeNames
            // stays empty, and the adapter shows no shapes.
            this.shapeFiles = Arrays.asList(getAssets().list("shape"));
            StringBuilder sb2 = new StringBuilder();
            sb2.append("imgPath2-->");
            sb2.append(this.shapeFiles);
            Log.e(this.tag, sb2.toString());
            for (int i = 0; i < this.shapeFiles.size(); i++) {
                String shapeName = this.shapeFiles.get(i);
                StringBuilder sb3 = new StringBuilder();
                sb3.append("img-->");
                sb3.append(shapeName);
                Log.e(this.tag, sb3.toString());
                this.shapeNames.add(shapeName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.shapeList = findViewById(R.id.Shape_Name_list);
        this.shapeList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.shapeAdapter = new ShapeAdapter(this);
        // Replaces the vertical manager set above; orientation 0 is horizontal, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
        this.shapeList.setLayoutManager(linearLayoutManager);
        this.shapeList.setAdapter(this.shapeAdapter);
        ArrayList<String> arrayList = this.shapeNames;
        // The adapter's list is cleared before filling, so running initView again does not
        // duplicate names.
        this.shapeAdapter.paths.clear();
        this.shapeAdapter.paths.addAll(arrayList);
        this.shapeAdapter.notifyDataSetChanged();
        // Shape selection is handled by item touches on the list through ShapeTouchListener, not
        // by a click listener on each item.
        this.shapeList.addOnItemTouchListener(new ShapeTouchListener(this));
        ((TextView) findViewById(R.id.tvTitle)).setText("Shape Crop");
        ((LinearLayout) findViewById(R.id.btnCrown)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnSave)).setOnClickListener(this);
    }

    public void onClick(View view) {
        int id = view.getId();
        // The back button in the bar behaves like the system back key.
        if (id == R.id.btnCrown) {
            onBackPressed();
        } else if (id == R.id.btnSave) {
            // The capture covers imageFrame, so whatever it draws, including the masked image, is
            // what gets saved.
            new SaveLayoutTask(true, false).execute(new RelativeLayout[]{imageFrame});
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initView looks up views, so the content view must be set first.
        setContentView((int) R.layout.activity_sn_more_shape);

        AppUtils.isNetworkAvailable(this);
        initView();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
