/*
 * Shows the image whose path arrives in the "image_uri" extra and lets the user send it on.
 * setupViews reads the extra, loads a preview and routes every button and both header layouts to
 * onClick, which switches on the view id. Per-app buttons hand the image and a package name to
 * ShareUtils.shareToApp, the generic button builds a system share chooser through the app's
 * FileProvider, and the more layout passes the same extra on to MoreEffect.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import java.io.File;

import com.bumptech.glide.Glide;

import app.editor.listeners.TaggedBase;
import app.util.AppUtils;
import app.util.ShareUtils;

@SuppressLint("CutPasteId")
public class ShareImage extends TaggedBase implements View.OnClickListener
{
    /**
     * Set only from the "image_uri" extra and stays null when the extra is missing.
     */
    public String imageUri;

    public ImageView imagePreview;
    public ImageView facebookButton, whatsappButton, instagramButton, googlePlusButton, twitterButton, shareButton;
    public LinearLayout moreLayout;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share);
        AppUtils.isNetworkAvailable(this);
        setupViews();
    }

    public void setupViews() {
        // finish only schedules the screen to close, so the rest of setupViews still runs with
        // imageUri null and Glide is handed a null model.
        if(getIntent() == null || getIntent().getExtras() == null ||
                !getIntent().getExtras().containsKey("image_uri")) {
            finish();
        } else {
            imageUri = getIntent().getExtras().getString("image_uri");
        }

        ((TextView) findViewById(R.id.textViewAppTitle1)).setText("Share Photo");
        ((LinearLayout) findViewById(R.id.layoutBack)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.layoutBack2)).setOnClickListener(this);
        moreLayout = (LinearLayout) findViewById(R.id.layout_more);
        ((ImageView) findViewById(R.id.imageViewBack)).setImageDrawable(getResources().getDrawable(R.drawable.back_btn_gradient));

        imagePreview = (ImageView) findViewById(R.id.imagePreview);
        // Loads the image into the preview.
        Glide.with(this).load(imageUri).into(imagePreview);

        // These six buttons and moreLayout all use this activity as listener, and onClick tells
        // them apart by view id.
        facebookButton = (ImageView) findViewById(R.id.imageViewFb);
        whatsappButton = (ImageView) findViewById(R.id.imageViewWhatsapp);
        instagramButton = (ImageView) findViewById(R.id.imageViewInsta);
        googlePlusButton = (ImageView) findViewById(R.id.imageViewGoogle);
        twitterButton = (ImageView) findViewById(R.id.imageViewTwitter);
        shareButton = (ImageView) findViewById(R.id.imageViewShare);

        facebookButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        googlePlusButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreLayout.setOnClickListener(this);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v)
    {
        // Counted before the switch, so the back layout and layoutBack2 also bump it.
        Home.clickCount++;
        String packageName;

        // layoutBack2 is registered in setupViews but has no case here, so tapping it changes
        // nothing but the counter.
        switch (v.getId())
        {
            case R.id.layoutBack:
                onBackPressed();
                break;
            case R.id.imageViewFb:
                // Each per-app case differs only in the package string given to shareToApp, which
                // receives the raw imageUri and not a FileProvider URI.
                packageName = "com.facebook.katana";
                getString(R.string.app_name);
                ShareUtils.shareToApp(ShareImage.this, imageUri, packageName);
                break;
            case R.id.imageViewWhatsapp:
                packageName = "com.whatsapp";
                getString(R.string.app_name);
                ShareUtils.shareToApp(ShareImage.this, imageUri, packageName);
                break;
            case R.id.imageViewGoogle:
                packageName = "com.google.android.apps.plus";
                getString(R.string.app_name);
                ShareUtils.shareToApp(ShareImage.this, imageUri, packageName);
                break;
            case R.id.imageViewInsta:
                packageName = "com.instagram.android";
                getString(R.string.app_name);
                ShareUtils.shareToApp(ShareImage.this, imageUri, packageName);
                break;
            case R.id.imageViewTwitter:
                packageName = "com.twitter.android";
                getString(R.string.app_name);
                ShareUtils.shareToApp(ShareImage.this, imageUri, packageName);
                break;
            case R.id.imageViewShare:
            {
                getString(R.string.app_name);
                String defaultText = ShareUtils.defaultText;
                try {
                    getString(R.string.share_to);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    // imageUri is handed out through the app's FileProvider here, so it must be a
                    // filesystem path for this option.
                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".Provider", new File(imageUri)));
                    shareIntent.putExtra("android.intent.extra.TEXT", "" + ShareUtils.getShareText(this));
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "" + getString(R.string.app_name));
                    shareIntent.setType("image/*");
                    shareIntent.addFlags(1);
                    // The chooser lists the apps that handle the SEND intent and is started for a
                    // result under request code 108.
                    startActivityForResult(Intent.createChooser(shareIntent, "Share image by..."), 108);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Forwards the same image_uri to MoreEffect and finishes, so backing out of MoreEffect
            // skips this screen; as the last case it needs no break.
            case R.id.layout_more:
                Intent intent = new Intent(getApplicationContext(), MoreEffect.class);
                intent.putExtra("image_uri", imageUri);
                startActivity(intent);
                finish();
        }

    }

    /**
     * Closes this activity without setting a result.
     */
    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
