package com.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.MyWorkAlbumTest;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

  @Test
  public void showsTheImageSharesItAndCloses() throws Exception {
    File pictures = MyWorkAlbumTest.album().getParentFile();
    // A picture where the editor saves them.
    File dir = new File(pictures, "LightPhotoEditor");
    dir.mkdirs();
    File f = new File(dir, "IMG_1700000000000.jpg");
    try (FileOutputStream o = new FileOutputStream(f)) {
      Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
    }
    Intent start = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class).putExtra("img", f.getPath());
    SaveActivity a = Robolectric.buildActivity(SaveActivity.class, start).setup().get();
    for (int k = 0; k < 40 && a.imagePreview.getDrawable() == null; k++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertNotNull(a.imagePreview.getDrawable());

    a.findViewById(R.id.shareMoreId).performClick();
    Intent chooser = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", uri.getScheme());
    assertEquals(a.getPackageName() + ".Provider", uri.getAuthority());
    assertTrue(uri.getPath().endsWith("/LightPhotoEditor/" + f.getName()));
    assertEquals(f.length(), a.getContentResolver().openFileDescriptor(uri, "r").getStatSize());

    // No app handles a share: each named app says it is missing.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    int[] buttons = {R.id.instagramShareId, R.id.facebookShareId, R.id.whatsappShareId};
    String[] said = {"Please install Instagram app to use this function!..", "Please install Facebook app to use this function!..", "WhatsApp not Install"};
    for (int k = 0; k < 3; k++) {
      a.findViewById(buttons[k]).performClick();
      assertEquals(said[k], ShadowToast.getTextOfLatestToast());
    }
    assertNull(shadowOf(a).getNextStartedActivity());

    a.findViewById(R.id.back_icn_saveId).performClick();
    assertTrue(a.isFinishing());
  }
}
