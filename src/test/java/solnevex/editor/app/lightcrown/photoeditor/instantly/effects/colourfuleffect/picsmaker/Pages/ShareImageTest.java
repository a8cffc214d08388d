/*
 * Runs the share screen and the shape-crop screen it opens under Robolectric, checking the intents
 * they start and the pixels they produce. Each test gets its input from share, which writes an
 * opaque blue picture and opens ShareImage on its path. The more helper clicks the more button and
 * returns the intent it started, which the second test replays to open MoreEffect. Pixels read
 * 0xFF0000FF where the image shows and 0 where a mask cut it away. Image loading, masking and
 * saving are awaited with until before the assertions that depend on them.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.MyWorkAlbumTest.*;
import static testing.Steps.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import app.util.ShareUtils;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {

  // The share screen on a new blue picture.
  static ShareImage share(String name) throws Exception {
    // The picture goes in the parent of album(), so it is not inside the album folder that the
    // save test reads. 0xFF0000FF is opaque blue in ARGB.
    String path = picture(new File(album().getParentFile(), name), 40, 40, 0xFF0000FF).getPath();
    return Robolectric.buildActivity(ShareImage.class, new Intent().putExtra("image_uri", path)).setup().get();
  }

  static Intent more(ShareImage share) {
    share.moreLayout.performClick();
    // getNextStartedActivity removes the intent from the shadow's queue, so each later call sees
    // only activities started after it.
    return shadowOf(share).getNextStartedActivity();
  }

  @Test
  public void previewSharesToEachAppThroughTheChooserAndOpensTheShapeCrop() throws Exception {
    ShareImage share = share("s.png");
    String path = share.imageUri;
    // The preview loads asynchronously, so until idles the main looper until a drawable appears,
    // for about 3 s at most.
    assertTrue(until(() -> share.imagePreview.getDrawable() != null));

    int[] buttons = {R.id.imageViewFb, R.id.imageViewWhatsapp, R.id.imageViewInsta, R.id.imageViewGoogle, R.id.imageViewTwitter};
    String[] apps = {"com.facebook.katana", "com.whatsapp", "com.instagram.android", "com.google.android.apps.plus", "com.twitter.android"};
    // buttons and apps are parallel arrays: button i must target package apps[i].
    for (int i = 0; i < buttons.length; i++) {
      share.findViewById(buttons[i]).performClick();
      Intent sent = shadowOf(share).getNextStartedActivity();
      assertEquals(apps[i], sent.getPackage());
      // The app gets the image itself, through the app's FileProvider.
      assertEquals(0xFF0000FF, sharedColour(share, sent));
    }

    share.shareButton.performClick();
    // The share button starts a chooser, and the send intent itself is carried in the chooser's
    // EXTRA_INTENT.
    Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(0xFF0000FF, sharedColour(share, send));
    assertEquals(ShareUtils.getShareText(share), send.getStringExtra(Intent.EXTRA_TEXT));

    Intent more = more(share);
    assertEquals(MoreEffect.class.getName(), more.getComponent().getClassName());
    assertEquals(path, more.getStringExtra("image_uri"));
    assertTrue(share.isFinishing());

    // Opened without an image, the screen closes.
    assertTrue(Robolectric.buildActivity(ShareImage.class).setup().get().isFinishing());
  }

  /**
   * Draws the view into a bitmap of the view's size and reads pixel (2, 2) near the top-left
   * corner. The view must be laid out first, because createBitmap rejects a zero width or height.
   */
  static int corner(View frame) {
    Bitmap shot = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
    frame.draw(new Canvas(shot));
    return shot.getPixel(2, 2);
  }

  @Test
  public void shapeCropMovesAndScalesTheImageUnderTheTappedShapeAndSavesToTheAlbum() throws Exception {
    MoreEffect crop = Robolectric.buildActivity(MoreEffect.class, more(share("photo.png"))).setup().get();
    assertTrue(until(() -> crop.imageView.getDrawable() != null && crop.shapeList.getChildCount() > 1));
    // paths must keep the asset folder's order, because the circle's child is found below by its
    // index in paths.
    assertEquals(Arrays.asList(crop.getAssets().list("shape")), crop.shapeAdapter.paths);

    // One finger moves the image, two scale it.
    crop.imageView.dispatchTouchEvent(fingers(0, MotionEvent.ACTION_DOWN, 50, 50));
    crop.imageView.dispatchTouchEvent(fingers(0, MotionEvent.ACTION_MOVE, 80, 70));
    // The second finger lands 100 px from the first (80 to 180). The move spreads the fingers to
    // 200 px apart (30 to 230) while their midpoint stays at 130. The scale therefore doubles, and
    // the translation of 30 and 20 from the drag is unchanged.
    crop.imageView.dispatchTouchEvent(fingers(0, MotionEvent.ACTION_POINTER_DOWN, 80, 70, 180, 70));
    crop.imageView.dispatchTouchEvent(fingers(0, MotionEvent.ACTION_MOVE, 30, 70, 230, 70));
    assertEquals(30f, crop.imageView.getTranslationX(), 0.01f);
    assertEquals(20f, crop.imageView.getTranslationY(), 0.01f);
    assertEquals(2f, crop.imageView.getScaleX(), 0.01f);

    // A tap beside the shapes picks none: the whole image shows.
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      crop.shapeList.dispatchTouchEvent(fingers(0, action, crop.shapeList.getWidth() - 2, 10));
    }
    assertNull(crop.selectedView);
    assertEquals(0xFF0000FF, corner(crop.imageFrame));
    // A tap on the circle makes it the mask: the frame's corners are cut.
    tap(crop.shapeList, crop.shapeList.getChildAt(crop.shapeAdapter.paths.indexOf("circle.png")));
    // The mask is applied asynchronously, so the corner is polled until it turns transparent.
    assertTrue(until(() -> corner(crop.imageFrame) == 0));

    crop.findViewById(R.id.btnSave).performClick();
    // peek leaves the intent queued, so getNextStartedActivity on the next line still returns it.
    assertTrue(until(() -> shadowOf(crop).peekNextStartedActivity() != null));
    assertEquals(MyWorkAlbum.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    assertTrue(crop.isFinishing());
    // The saved PNG must keep the mask: its corner is transparent and its centre stays blue.
    Bitmap saved = BitmapFactory.decodeFile(new File(album(), crop.fileName + ".png").getPath());
    assertEquals(0, saved.getPixel(2, 2));
    assertEquals(0xFF0000FF, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
  }
}
