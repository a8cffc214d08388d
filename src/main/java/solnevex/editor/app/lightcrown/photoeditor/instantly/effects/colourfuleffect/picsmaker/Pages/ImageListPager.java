/*
 * Shows a swipeable pager of images whose paths arrive in the launching intent, with share, share
 * to the com.whatsapp package, download and delete for the current image. setupViews reads the
 * imagepager, currentPos and tabtype extras, builds ImagePagerAdapter and shows delete for tab 2
 * or download otherwise. On tab 1, sharing first fetches the current path as a URL through
 * DownloadImageTask. That task writes a PNG under StoragePaths.saveDirectory and then acts on
 * actionType; on other tabs the path is shared directly as a local file. Each click handler sets
 * actionType before downloadImage runs, because onPostExecute reads it later. refreshFlag is saved
 * to preferences when leaving with back.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import app.zoom.ZoomController;
import app.util.AppUtils;
import app.util.StoragePaths;
import app.editor.listeners.BackClickListener;
import app.editor.listeners.DismissListener;
import app.editor.listeners.ImageDeleteListener;
import app.editor.listeners.PagerPageListener;
import app.editor.listeners.TaggedBase;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

@SuppressLint({"WrongConstant"})
public class ImageListPager extends TaggedBase implements View.OnClickListener {
    // Tells onPostExecute what to do after a download: 1 shares the file, 2 only confirms the
    // save, 3 sends it to com.whatsapp; other values write the file silently.
    public int actionType;
    public ArrayList<String> imagePaths;
    public LinearLayout deleteButton;
    public LinearLayout downloadButton;
    // Number used in the downloaded file name; setupViews starts it equal to currentPos.
    public int currentIndex;
    // Kept so a second delete request can close the earlier dialog before building a new one.
    public AlertDialog dialog;
    public File mediaFile;
    public ImagePagerAdapter pagerAdapter;
    public int currentPos;
    public String currentPath;
    public LinearLayout shareButton;
    // Comes from the tabtype extra, default 1; 2 shows the delete button, and 1 makes sharing
    // download first.
    public int tabType;
    public LinearLayout whatsappButton;
    // Written under FLAG_REFRESH_PAGER in onBackPressed; it starts as NO.
    public String refreshFlag = "NO";

    @SuppressLint("StaticFieldLeak")
    public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        public final String logTag = "DownloadImage";

        public DownloadImageTask() {
        }

        /**
         * Decodes the bitmap straight from the URL stream on the background thread. Any exception,
         * or a stream BitmapFactory cannot decode, ends with a null result.
         */
        public Bitmap doInBackground(String... strArr) {
            String str = strArr[0];
            Bitmap bitmap = null;
            try {
                // A plain local path such as /storage/a.png has no protocol, so the URL
                // constructor throws, the task returns null, and the toast below appears.
                InputStream openStream = new URL(str).openStream();
                bitmap = BitmapFactory.decodeStream(openStream);
                openStream.close();
                return bitmap;
            } catch (Exception e) {
                Log.d(this.logTag, "Exception 1, Something went wrong!");
                e.printStackTrace();
                return bitmap;
            }
        }

        /**
         * Runs on the UI thread after doInBackground, so the toasts and share intents can start
         * from here.
         */
        public void onPostExecute(Bitmap bitmap) {
            // Nothing was downloaded or decoded: there is nothing to write.
            if (bitmap == null) {
                Toast.makeText(ImageListPager.this.getApplicationContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                return;
            }
            // No separator is added, so saveDirectory must end with one for KGF to become a
            // subfolder.
            File file = new File(StoragePaths.saveDirectory + "KGF");
            // If the KGF directory is missing and cannot be created, the file stays null and the
            // task logs and stops.
            if (!file.exists() && !file.mkdirs()) {
                file = null;
            } else {
                // With saveDirectory X/ and currentIndex 3 this gives X/KGF/KGF3.png; saving the
                // same index again overwrites that file.
                file = new File(file.getPath() + File.separator + "KGF" + ImageListPager.this.currentIndex + ".png");
            }
            ImageListPager.this.mediaFile = file;
            if (ImageListPager.this.mediaFile == null) {
                Log.d(ImageListPager.this.tag, "Error creating media file, check storage permissions: ");
                return;
            }
            StringBuilder sb;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(ImageListPager.this.mediaFile);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
                // The stream is closed before the file is shared, so the shared copy is complete.
                if (ImageListPager.this.actionType == 1) {
                    Toast.makeText(ImageListPager.this.getApplicationContext(), "Download completed.", Toast.LENGTH_SHORT).show();
                    ImageListPager.this.shareImage(ImageListPager.this.mediaFile.getPath());
                } else if (ImageListPager.this.actionType == 2) {
                    Toast.makeText(ImageListPager.this.getApplicationContext(), "Successfully Saved.", Toast.LENGTH_SHORT).show();
                } else if (ImageListPager.this.actionType == 3) {
                    Toast.makeText(ImageListPager.this.getApplicationContext(), "Download completed.", Toast.LENGTH_SHORT).show();
                    ImageListPager.this.shareToWhatsApp(ImageListPager.this.mediaFile.getPath());
                }
            } catch (FileNotFoundException e) {
                sb = new StringBuilder();
                sb.append("File not found: ");
                sb.append(e.getMessage());
                Log.d(ImageListPager.this.tag, sb.toString());
            } catch (IOException e) {
                sb = new StringBuilder();
                sb.append("Error accessing file: ");
                sb.append(e.getMessage());
                Log.d(ImageListPager.this.tag, sb.toString());
            }
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public void onProgressUpdate(Void... voidArr) {
            super.onProgressUpdate(voidArr);
            String str = this.logTag;
            StringBuilder sb = new StringBuilder();
            sb.append("values--");
            sb.append(voidArr);
            Log.e(str, sb.toString());
        }
    }

    // The root view of item_img_binding must be a LinearLayout, because destroyItem and
    // isViewFromObject cast each page object to one.
    public class ImagePagerAdapter extends PagerAdapter {
        public final Context context;
        public final LayoutInflater inflater;

        public ImagePagerAdapter(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((LinearLayout) obj);
        }

        /**
         * Reads the activity's list on each call, so a path removed from imagePaths is reflected
         * after notifyDataSetChanged.
         */
        public int getCount() {
            return ImageListPager.this.imagePaths.size();
        }

        public int getItemPosition(Object obj) {
            // Every page is rebuilt on notifyDataSetChanged, so a removed path does not leave a
            // stale page.
            return POSITION_NONE;
        }

        /**
         * Builds one page: inflates the item layout, loads the path with Glide and adds the view
         * to the pager, which gets the same view back as the page key.
         */
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            View inflate = this.inflater.inflate(R.layout.item_img_binding, viewGroup, false);
            new File(ImageListPager.this.imagePaths.get(i)).getName();
            ImageView imageView = inflate.findViewById(R.id.dhigal2);
            Glide.with(this.context).load((String) ImageListPager.this.imagePaths.get(i)).into(imageView);
            // Each page gets its own ZoomController, so zoom state is not shared across pages.
            imageView.setOnTouchListener(new ZoomController(Objects.requireNonNull(ImageListPager.this)));
            viewGroup.addView(inflate);
            return inflate;
        }

        public boolean isViewFromObject(View view, Object obj) {
            return view == ((LinearLayout) obj);
        }
    }

    // Closes any dialog still held in the field, then builds a Yes/No delete prompt. Exceptions on
    // either step are printed, not thrown.
    public final void showDeleteDialog() {
        try {
            if (this.dialog != null) {
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                this.dialog.cancel();
                this.dialog = null;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar));
            builder.setTitle("Delete");
            builder.setCancelable(true);
            // Both button listeners receive this activity and act on it when pressed.
            builder.setPositiveButton("Yes", new ImageDeleteListener(this));
            builder.setNegativeButton("No", new DismissListener(this));
            this.dialog = builder.create();
            this.dialog.show();
            // getButton returns the buttons only after show(), so this must stay after it.
            this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.ob_red_light));
            this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.purple_500));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    // Reads the launch extras, fills the pager and wires the buttons. Runs once from onCreate
    // after the layout is set.
    public void setupViews() {
        if (Home.clickCount >= 10) {
            AppUtils.isNetworkAvailable(this);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.imagePaths = extras.getStringArrayList("imagepager");
            Intent intent = getIntent();
            // Missing extras fall back to page 0 and tab 1.
            this.currentPos = intent.getIntExtra("currentPos", 0);
            this.tabType = intent.getIntExtra("tabtype", 1);
        } else {
            finish();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("---tabtype---");
        sb.append(this.tabType);
        Log.e(this.tag, sb.toString());
        sb = new StringBuilder();
        sb.append("---currentPos---");
        sb.append(this.currentPos);
        Log.e(this.tag, sb.toString());
        sb = new StringBuilder();
        sb.append("---imglist---");
        sb.append(this.imagePaths);
        Log.e(this.tag, sb.toString());
        // currentPos must be a valid index: with three paths and currentPos 2, the pager opens on
        // the third image and currentPath is that image's path.
        this.currentPath = (String) this.imagePaths.get(this.currentPos);
        this.currentIndex = this.currentPos;

        TextView textView = findViewById(R.id.tvTitle);
        this.pagerAdapter = new ImagePagerAdapter(this);
        ViewPager viewPager = findViewById(R.id.image_pager);
        viewPager.setAdapter(this.pagerAdapter);
        // The start page is chosen only after the adapter is attached, since the pager needs the
        // count first.
        viewPager.setCurrentItem(this.currentPos);
        // The page listener receives this activity.
        viewPager.setOnPageChangeListener(new PagerPageListener(this));

        findViewById(R.id.btnCrown).setOnClickListener(new BackClickListener(this));
        // INVISIBLE, so the save button keeps its space in the layout.
        findViewById(R.id.btnSave).setVisibility(View.INVISIBLE);
        this.deleteButton = findViewById(R.id.btnDeleteImage);
        this.shareButton = findViewById(R.id.ActShareButton);
        this.downloadButton = findViewById(R.id.download);
        this.whatsappButton = findViewById(R.id.Act_WhatsApp);
        this.deleteButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.downloadButton.setOnClickListener(this);
        this.whatsappButton.setOnClickListener(this);
        // Tab 2 shows delete and hides download. Every other tab does the reverse.
        if (this.tabType == 2) {
            sb = new StringBuilder();
            sb.append("---tabtype-IN--");
            sb.append(this.tabType);
            Log.e(this.tag, sb.toString());
            this.downloadButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.VISIBLE);
            return;
        }
        sb = new StringBuilder();
        sb.append("---tabtype OUT---");
        sb.append(this.tabType);
        Log.e(this.tag, sb.toString());
        this.downloadButton.setVisibility(View.VISIBLE);
        this.deleteButton.setVisibility(View.GONE);
    }

    public void onBackPressed() {
        // Stores refreshFlag before finishing, so the value persists in preferences after this
        // screen closes.
        AppUtils.savePreference(this, "FLAG_REFRESH_PAGER", this.refreshFlag);
        finish();
    }

    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        Home.clickCount++;
        switch (view.getId()) {
            // actionType is set before branching, so a tab 1 download later sends its file to
            // com.whatsapp.
            case R.id.Act_WhatsApp /*2131362140*/:
                this.actionType = 3;
                if (this.tabType == 1) {
                    downloadImage();
                    return;
                } else {
                    shareToWhatsApp(this.currentPath);
                    return;
                }
            case R.id.btnDeleteImage /*2131362108*/:
                showDeleteDialog();
                return;
            // Only tab 1 sets actionType here; other tabs share currentPath directly without a
            // download.
            case R.id.ActShareButton /*2131362137*/:
                if (this.tabType == 1) {
                    this.actionType = 1;
                    downloadImage();
                    return;
                }
                shareImage(this.currentPath);
                return;
            // Download always goes through the URL fetch with actionType 2, whichever tab is
            // shown.
            case R.id.download /*2131362134*/:
                this.actionType = 2;
                downloadImage();
                return;
            default:
                return;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setupViews looks up views, so the content view must be set first.
        setContentView((int) R.layout.img_layout_binding);

        AppUtils.isNetworkAvailable(this);
        setupViews();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public final void downloadImage() {
        // Without a network connection no task starts and only a toast is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            new DownloadImageTask().execute(new String[]{this.currentPath});
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Connect the Internet.", Toast.LENGTH_SHORT).show();
    }

    // The authority packageName + .Provider must match a FileProvider declared in the manifest,
    // and getUriForFile throws for a path outside its configured roots; nothing here catches that.
    public final void shareImage(String path) {
        Intent intent = new Intent("android.intent.action.SEND");
        // The file goes out through the app's FileProvider, readable by the chosen app.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".Provider", new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        startActivity(Intent.createChooser(intent, "Share image via..."));
    }

    public final void shareToWhatsApp(String path) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            // A second setType replaces the first, so the intent goes out as image/jpeg.
            intent.setType("image/jpeg");
            // Limits the send to the com.whatsapp package; if no such app is installed,
            // startActivity throws and the catch below logs the message.
            intent.setPackage("com.whatsapp");
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".Provider", new File(path)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("ErrorMSG");
            sb.append(e.getMessage());
            Log.e(this.tag, sb.toString());
        }
    }
}
