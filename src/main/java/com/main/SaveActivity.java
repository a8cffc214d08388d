/*
 * Shows a saved image and lets the user share it. onCreate sets the layout, starts banner and
 * other ad loading, binds the preview and five icon views, then reads the image path from the
 * launching intent's "img" extra. Each share icon builds an ACTION_SEND intent whose stream is a
 * content URI for that file. The URI comes from the FileProvider registered under the app package
 * name plus ".Provider". Three of the icons pin a target package and show a toast when starting
 * the share fails.
 */
package com.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.io.File;

import lib.ads.base.AdActivity;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public class SaveActivity extends AdActivity {

    /**
     * Each view is assigned once in onCreate by findViewById and cast to ImageView, so the layout
     * must declare these ids as ImageView or a subclass.
     */
    public ImageView whatsappButton, facebookButton, instagramButton, shareButton, backButton;
    public ImageView imagePreview;

    @Override
    public void onCreate(Bundle barr) {
        super.onCreate(barr);

        setContentView(R.layout.save_screen);
        // Show Admob banner ad....
        loadBannerAd((AdView) findViewById(R.id.adView));
        lib.ads.helper.AdHelper.loadAds(this, null);


        imagePreview = (ImageView) findViewById(R.id.back_chage_img);
        whatsappButton = (ImageView) findViewById(R.id.whatsappShareId);
        facebookButton = (ImageView) findViewById(R.id.facebookShareId);
        instagramButton = (ImageView) findViewById(R.id.instagramShareId);
        shareButton = (ImageView) findViewById(R.id.shareMoreId);
        backButton = (ImageView) findViewById(R.id.back_icn_saveId);

        // Path of the saved image passed in by the caller
        final String imagePath = getIntent().getStringExtra("img");
        // Glide loads the file path into the preview asynchronously; the same imagePath is
        // captured by every anonymous listener below and read again at click time.
        Glide.with(this).load(imagePath).into(imagePreview);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Routes the back icon through the same handling as the system back key.
                SaveActivity.this.onBackPressed();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n\nClick here to install:\nhttps://play.google.com/store/apps/details?id=com.example.sampleapp\n");
                shareIntent.setAction(Intent.ACTION_SEND);
                // getUriForFile turns the plain file path into a content URI that another app can
                // open. The file must lie under a path configured for that provider.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SaveActivity.this,
                        getPackageName() + ".Provider", new File(imagePath)));

                // No package is pinned here, so the chooser offers every app that accepts an image
                // send.
                startActivity(Intent.createChooser(shareIntent, "Share image using"));


            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpg");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\n\nClick here to install:\nhttps://play.google.com/store/apps/details?id=com.example.sampleapp\n");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SaveActivity.this,
                            getPackageName() + ".Provider",
                            new File(imagePath)));
                    // Pinning the package limits the send to that one app. If it cannot be
                    // started, the catch below shows a long toast instead.
                    shareIntent.setPackage("com.instagram.android");

                    // Gives the receiving app read access to the content URI for the duration of
                    // this send.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(shareIntent, "Share Image"));

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SaveActivity.this, "Please install Instagram app to use this function!..", Toast.LENGTH_LONG).show();
                }


            }
        });


        facebookButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpg");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\n\nClick here to install:\nhttps://play.google.com/store/apps/details?id=com.example.sampleapp\n");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SaveActivity.this,
                            getPackageName() + ".Provider", new File(imagePath)));

                    // Follows the same flow as the handler above, with a different pinned package,
                    // toast text and chooser title.
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(shareIntent, "Share images..."));

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SaveActivity.this, "Please install Facebook app to use this function!..", Toast.LENGTH_LONG).show();

                }
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");

                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\n\nClick here to install:\nhttps://play.google.com/store/apps/details?id=com.example.sampleapp\n");

                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SaveActivity.this,
                            getPackageName() + ".Provider",
                            new File(imagePath)));
                    // The MIME type here is "image/jpeg", while the other handlers set
                    // "image/jpg".
                    shareIntent.setPackage("com.whatsapp");

                    startActivity(Intent.createChooser(shareIntent, "Share Image"));

                } catch (Exception e) {
                    // Because this catches any Exception, a failure from getUriForFile also ends
                    // here. The stack trace is printed and a short toast is shown.
                    e.printStackTrace();
                    Toast.makeText(SaveActivity.this, "WhatsApp not Install", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

}
