/*
 * Robolectric tests for the Home start screen check where each button leads. The started intents
 * are read from the application's shadow (next()) or from Home's shadow for results, and the
 * activities they name are built by hand to go one step further. The upload test walks the
 * storage-permission path through Dexter: denied twice, then granted, ending with a pick from the
 * gallery and a crop that reach the editor.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Steps.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import com.karumi.dexter.DexterActivity;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  /**
   * The application context used for intents and for reading the activities that were started.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  // Home as the launcher's start image opens it.
  private Home open() {
    return Robolectric.buildActivity(Home.class, new Intent(app, Home.class)).setup().get();
  }

  /**
   * Each call takes and removes the next intent started through the application, or null if none
   * was started.
   */
  private Intent next() {
    return shadowOf(app).getNextStartedActivity();
  }

  // Taps upload while the storage permission is not granted: Dexter's screen asks, the user denies.
  private void uploadDenied(Home home) {
    home.uploadButton.performClick();
    DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, next()).setup().get();
    ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
    // One denial per permission Dexter asked for; -1 is PackageManager.PERMISSION_DENIED.
    int[] denied = new int[asked.requestedPermissions.length];
    Arrays.fill(denied, -1);
    dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
    // Runs the main looper so the dialog shown after the denial exists before the caller looks for
    // it.
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void buttonsOpenTheirScreensAndThePrivacyPageShowsThePolicy() {
    Home home = open();
    int clicks = Home.clickCount;
    // The more-apps button only bumps the static click counter and starts no activity, which
    // next() returning null shows.
    home.moreAppsButton.performClick();
    assertEquals(clicks + 1, Home.clickCount);
    assertNull(next());
    home.myWorkButton.performClick();
    assertEquals(MyWorkAlbum.class.getName(), next().getComponent().getClassName());
    home.shareButton.performClick();
    Intent chooser = next();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The share button sends a chooser wrapping a plain-text share of the app's message.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("text/plain", share.getType());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Light Photo Editor !!! \nInstall Now,"));

    home.privacyButton.performClick();
    // The privacy screen is built from the intent Home started, then its two back controls are
    // checked.
    PrivacyPolicy privacy = Robolectric.buildActivity(PrivacyPolicy.class, next()).setup().get();
    assertEquals("https://studio.example/privacy-policy.html", shadowOf(privacy.webView).getLastLoadedUrl());
    privacy.findViewById(R.id.layoutBack2).performClick();
    // layoutBack2 opens this app's store page, by its package name.
    assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
    privacy.findViewById(R.id.layoutBack).performClick();
    assertTrue(privacy.isFinishing());
  }

  @Test
  public void uploadAsksForStorageThenCropsThePickedImageIntoTheEditor() throws Exception {
    Home home = open();
    // Denied for good: the dialog is cancelled, or leads to this app's settings page.
    uploadDenied(home);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The first denial's dialog is cancelled with the negative button and no screen opens.
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    uploadDenied(home);
    dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The second denial's positive button reads "GOTO SETTINGS" and opens this app's details page
    // in the system settings.
    assertEquals("GOTO SETTINGS", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    Intent settings = next();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + app.getPackageName(), settings.getDataString());

    // Granted: the gallery opens; the picked image goes through the crop into the editor.
    shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    home.uploadButton.performClick();
    // With storage granted, upload starts a gallery pick for a result instead of Dexter.
    ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
    File photo = picture(new File(app.getCacheDir(), "photo.png"), 40, 30, 0);
    // The pick result hands back a 40x30 image file by its file URI.
    shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
    // The pick result leads straight to a crop request with code 69, no fixed aspect ratio (X = 0)
    // and free-style cropping.
    assertEquals(69, crop.requestCode);
    assertEquals(0f, crop.intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", -1), 0);
    assertTrue(crop.intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", false));
    ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get());
    // uCrop's activity is built and its result handed back to Home unchanged, as if the user
    // accepted the crop.
    shadowOf(home).receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
    Intent editor = shadowOf(home).getNextStartedActivity();
    assertEquals(EditerMaker.class.getName(), editor.getComponent().getClassName());
    String path = editor.getStringExtra("imgPath");
    assertEquals(Uri.fromFile(new File(path)).toString(), editor.getStringExtra("image_uri"));
    // The cropped image is written under the app's cache folder, and the editor gets it both as a
    // path and as that path's file URI.
    assertTrue(path.startsWith(app.getCacheDir().getPath()));
    Bitmap cropped = BitmapFactory.decodeFile(path);
    // The crop frame was left alone, so the output keeps the source size of 40x30.
    assertEquals(40, cropped.getWidth());
    assertEquals(30, cropped.getHeight());
  }
}
