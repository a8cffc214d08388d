/*
 * Runs the start screen, whose buttons open the privacy page, a text share sheet, the saved-work
 * album or the image picker. Picking an image asks for storage permissions through Dexter and
 * opens a gallery picker under request 1. onActivityResult then hands the picked URI to
 * UCropActivity under request 69, and sends the crop output's URI and path to EditerMaker. The
 * static clickCount is raised on each click here and in ImageListPager, and ImageListPager also
 * reads it.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.editor.listeners.AppSettingsClickListener;
import app.editor.listeners.CancelClickListener;
import app.editor.listeners.TaggedBase;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class Home extends TaggedBase implements View.OnClickListener {
    /**
     * Static, so one count is shared by every Home instance and by ImageListPager, which also
     * increments it and compares it with 10 in setupViews; nothing shown here resets it.
     */
    public static int clickCount = 0;
    /**
     * Local file path of the last crop output, set in onActivityResult and sent to EditerMaker as
     * imgPath.
     */
    public String croppedPath;
    public ImageView loaderImage;
    public ImageView uploadIcon;
    public LinearLayout privacyButton;
    public FrameLayout uploadButton;
    public LinearLayout shareButton;
    public LinearLayout moreAppsButton;
    public LinearLayout myWorkButton;

    public Home() {
        new ArrayList<>();
    }

    /**
     * Handles two replies in sequence: the gallery pick starts the crop, and the crop starts the
     * editor. The outer test is negated, so the else branch runs only for request 1 with RESULT_OK
     * (-1) and a non-null intent; every other reply falls into the crop checks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 1 || resultCode != -1 || intent == null) {
            // A successful crop carries the output URI that was placed in the crop bundle; both
            // its string form and its file path go to the editor.
            if (resultCode == -1 && requestCode == 69) {
                Uri uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (uri != null) {
                    this.croppedPath = uri.getPath();
                    Intent editorIntent = new Intent(this, EditerMaker.class);
                    editorIntent.putExtra("image_uri", uri.toString());
                    editorIntent.putExtra("imgPath", this.croppedPath);
                    startActivity(editorIntent);
                }
            } else if (resultCode == 96) {
                Throwable error = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
                Toast.makeText(this, R.string.failed_to_crop, Toast.LENGTH_SHORT).show();
            }
        } else {
            Uri data = intent.getData();
            // Each pick gets a new cache file named from the current time in milliseconds, e.g.
            // SampleCropImg1234.jpg at 1234 ms, so a later crop writes its own file.
            Uri fromFile = Uri.fromFile(new File(getCacheDir(), "SampleCropImg" + System.currentTimeMillis() + ".jpg"));
            Intent cropIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.yalantis.ucrop.InputUri", data);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
            // These keys repeat the two above, and a Bundle keeps only the last value per key, so
            // the ratio actually sent is 0 by 0.
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 0.0f);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 0.0f);
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("com.yalantis.ucrop.HideBottomControls", false);
            bundle2.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
            bundle2.putInt("com.yalantis.ucrop.StatusBarColor", getResources().getColor(R.color.purple_500));
            bundle2.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.ob_black));
            // The option flags and colours are merged into the same bundle, so uCrop receives
            // every setting as one set of extras.
            bundle.putAll(bundle2);
            cropIntent.setClass(this, UCropActivity.class);
            cropIntent.putExtras(bundle);
            // Request code 69 is what routes the crop reply to the editor branch above.
            startActivityForResult(cropIntent, 69);
        }
    }

    @SuppressLint({"WrongConstant"})
    public void onBackPressed() {
        // Delegates to the back dispatcher, which runs any enabled callbacks registered with it.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        Intent intent;
        // Every click, including one on a button with no case below, raises the shared counter and
        // stores FLAG_NATIVE_BANNER as YES.
        clickCount++;
        AppUtils.savePreference(this, "FLAG_NATIVE_BANNER", "YES");
        switch (view.getId()) {
            case R.id.ActPrivacyButton:
                intent = new Intent(getApplicationContext(), PrivacyPolicy.class);
                startActivity(intent);
                return;
            case R.id.ActShareButton:
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.SUBJECT", "My application name");
                intent2.putExtra("android.intent.extra.TEXT", "Light Photo Editor !!! \nInstall Now,\n\n" + "https://play.google.com/store/apps/details?id=" + "com.example.photoeditor" + "");
                startActivity(Intent.createChooser(intent2, "choose one"));
                return;
            case R.id.ActUploadButton:
                // The icon zooms in while the permission check starts; repeat(0) plays the
                // animation once.
                YoYo.with(Techniques.ZoomIn).duration(700).repeat(0).playOn(this.uploadIcon);
                Dexter.withActivity(this).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}).withListener(new MultiplePermissionsListener() {
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        Intent intent;
                        // The two checks here are independent: if permissions are refused but not
                        // permanently, neither runs and nothing visible happens. GET_CONTENT on
                        // the images URI opens a picker whose result comes back to
                        // onActivityResult as request 1.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {

                            intent = new Intent("android.intent.action.GET_CONTENT", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 1);
                        }
                        // A permanently denied permission can only be granted again from system
                        // settings, so the dialog's positive button is handled by
                        // AppSettingsClickListener with this activity.
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            Home home = Home.this;
                            AlertDialog.Builder builder = new AlertDialog.Builder(home);
                            builder.setTitle("Need Permissions");
                            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                            builder.setPositiveButton("GOTO SETTINGS", new AppSettingsClickListener(home));
                            builder.setNegativeButton("Cancel", CancelClickListener.INSTANCE);
                            AlertDialog create = builder.create();
                            create.show();
                        }
                    }

                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues to the system prompt without showing a rationale of its own.
                        permissionToken.continuePermissionRequest();
                    }
                }).onSameThread().check();
                return;
            case R.id.homeMyWorkButton:
                intent = new Intent(getApplicationContext(), MyWorkAlbum.class);
                startActivity(intent);
                return;
            // The more-apps button is registered in onCreate but has no case, so its clicks only
            // update the counter and the flag.
            default:
                return;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView((int) R.layout.activity_home);

        AdView banner_ads = findViewById(R.id.Native_Ad_Container);
        loadBannerAd(banner_ads);
        // Stores fixed values under DEFAULT_Loader and DEFAULT_ADS each time this screen is
        // created, replacing whatever was there.
        AppUtils.savePreference(this, new StringBuilder().append("DEFAULT_Loader").toString(), new StringBuilder().append("1").toString());
        AppUtils.savePreference(this, new StringBuilder().append("DEFAULT_ADS").toString(), new StringBuilder().append("4").toString());

        this.shareButton = findViewById(R.id.ActShareButton);
        this.uploadButton = findViewById(R.id.ActUploadButton);
        this.privacyButton = findViewById(R.id.ActPrivacyButton);
        this.moreAppsButton = findViewById(R.id.ActOneMoreAppButton);
        this.myWorkButton = findViewById(R.id.homeMyWorkButton);
        // All five buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        this.shareButton.setOnClickListener(this);
        this.uploadButton.setOnClickListener(this);
        this.privacyButton.setOnClickListener(this);
        this.moreAppsButton.setOnClickListener(this);
        this.myWorkButton.setOnClickListener(this);
        this.loaderImage = (ImageView) findViewById(R.id.ActSplashLoader);
        this.uploadIcon = (ImageView) findViewById(R.id.ActImageBgIcon);
        // Glide loads the loader drawable resource into the splash image view.
        Glide.with(this).load((int) R.drawable.loader).into(this.loaderImage);
    }


    public void onDestroy() {
        super.onDestroy();
    }


    public void onPause() {
        super.onPause();

    }

    public void onResume() {
        super.onResume();

    }
}
