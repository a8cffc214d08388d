/*
 * Robolectric tests for ImageListPager, the full-screen pager over a list of images. open() starts
 * it with the paths, the starting index and a tab type: 2 works on album files (delete shown,
 * download hidden) and 1 on web addresses (download shown, delete hidden). The album test swipes,
 * zooms, shares and deletes until the pager closes. The download test serves pictures from a local
 * HTTP server on a free port and checks saving, sharing after a download, a body that is not a
 * picture, and no network.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.MyWorkAlbumTest.*;
import static testing.Steps.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

@RunWith(RobolectricTestRunner.class)
public class ImageListPagerTest {

  /**
   * Puts the paths, the start index and the tab type in the extras the pager reads, then builds it
   * to the resumed state.
   */
  static ImageListPager open(int tabType, int pos, String... paths) {
    Intent intent = new Intent().putStringArrayListExtra("imagepager", new ArrayList<>(Arrays.asList(paths)))
        .putExtra("currentPos", pos).putExtra("tabtype", tabType);
    return Robolectric.buildActivity(ImageListPager.class, intent).setup().get();
  }

  /**
   * Takes the next activity the pager started, or null if none.
   */
  static Intent started(ImageListPager pager) {
    return shadowOf(pager).getNextStartedActivity();
  }

  // The share that the chooser offers.
  static Intent chosen(ImageListPager pager) {
    return started(pager).getParcelableExtra(Intent.EXTRA_INTENT);
  }

  /**
   * Taps delete and confirms with button -1, DialogInterface.BUTTON_POSITIVE; the looper then runs
   * the deletion.
   */
  static void delete(ImageListPager pager) {
    pager.deleteButton.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  // The ImageView of the page the pager shows.
  static ImageView page(ViewPager viewPager) {
    for (int i = 0; i < viewPager.getChildCount(); i++) {
      View child = viewPager.getChildAt(i);
      if (child.getLeft() == viewPager.getScrollX()) return child.findViewById(R.id.dhigal2);
    }
    throw new AssertionError("no page shown");
  }

  @Test
  public void albumPagerSwipesZoomsSharesAndDeletes() throws Exception {
    File album = album();
    String a = picture(new File(album, "a.png"), 40, 40, 0xFFFF0000).getPath(), b = picture(new File(album, "b.png"), 40, 40, 0xFF0000FF).getPath();
    // Opening at index 1 shows b first, so the swipe below has a page to go back to.
    ImageListPager pager = open(2, 1, a, b);
    ViewPager viewPager = pager.findViewById(R.id.image_pager);
    assertEquals(View.GONE, pager.downloadButton.getVisibility());
    assertEquals(View.VISIBLE, pager.deleteButton.getVisibility());

    // A swipe to the right brings the first image.
    long t = SystemClock.uptimeMillis();
    // Eleven events move x from 20 to 270 (25 per step, 10 ms apart) at a fixed y: a drag to the
    // right, which goes back one page.
    for (int i = 0; i <= 10; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 20 + i * 25, 200, 0));
    }
    // One second of looper time lets the settle animation run its course.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    viewPager.computeScroll(); // a frame ends the settle
    assertTrue(until(() -> page(viewPager).getDrawable() != null));
    assertEquals(a, pager.currentPath);
    assertEquals(0, pager.currentIndex);

    // A double tap zooms the image to twice its fitted size.
    ImageView image = page(viewPager);
    // fit holds the image matrix read after the first press, before any zoom; zoomed holds it
    // after the animation.
    float[] fit = new float[9], zoomed = new float[9];
    t = SystemClock.uptimeMillis();
    for (int i = 0; i < 4; i++) {
      // Two press-release pairs 50 ms apart at the same point make a double tap.
      image.dispatchTouchEvent(MotionEvent.obtain(t + i / 2 * 150, t + i * 50, i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 100, 100, 0));
      if (i == 0) image.getImageMatrix().getValues(fit);
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    image.getImageMatrix().getValues(zoomed);
    // The zoom is judged by the x scale alone, which must be twice the fitted scale.
    assertEquals(2 * fit[Matrix.MSCALE_X], zoomed[Matrix.MSCALE_X], 1e-4f);

    pager.shareButton.performClick();
    // The shared file is checked by its colour: red is a.png, the current image after the swipe.
    assertEquals(0xFFFF0000, sharedColour(pager, chosen(pager)));
    pager.whatsappButton.performClick();
    Intent app = started(pager);
    assertEquals("com.whatsapp", app.getPackage());
    assertEquals(0xFFFF0000, sharedColour(pager, app));

    // Delete asks first; then the current image goes and the next one is current.
    delete(pager);
    assertFalse(new File(a).exists());
    // After deleting a, the list holds only b and the adapter has one page, so b is now current
    // and shared.
    assertEquals(Arrays.asList(b), pager.imagePaths);
    assertEquals(1, viewPager.getAdapter().getCount());
    pager.shareButton.performClick();
    assertEquals(0xFF0000FF, sharedColour(pager, chosen(pager)));

    // Deleting the last one closes the pager and stores the refresh flag.
    delete(pager);
    assertTrue(pager.isFinishing());
    // The flag is stored as "YES" in preferences named after the package.
    assertEquals("YES", pager.getSharedPreferences(pager.getPackageName(), 0).getString("FLAG_REFRESH_PAGER", null));
  }

  @Test
  public void downloadModeSavesIntoTheNewAlbumAndSharesAfterDownload() throws Exception {
    File album = album();
    // Pictures is the album's parent and is served over HTTP, so a URL path like /0.png maps to a
    // file there.
    File dir = album.getParentFile();
    picture(new File(dir, "0.png"), 40, 40, 0xFFFF0000);
    picture(new File(dir, "1.png"), 40, 40, 0xFF00FF00);
    // Port 0 lets the system choose a free port, which is read back to build the URLs.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", x -> {
      byte[] body = Files.readAllBytes(new File(dir, x.getRequestURI().getPath()).toPath());
      x.sendResponseHeaders(200, body.length);
      x.getResponseBody().write(body);
      x.close();
    });
    server.start();
    try {
      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      assertFalse(album.exists()); // a new device
      ImageListPager pager = open(1, 1, url + "0.png", url + "1.png");
      assertEquals(View.VISIBLE, pager.downloadButton.getVisibility());
      assertEquals(View.GONE, pager.deleteButton.getVisibility());
      // The download of index 1 is saved into the album as KGF1.png.
      File saved = new File(album, "KGF1.png");

      pager.downloadButton.performClick();
      assertTrue(until(() -> "Successfully Saved.".equals(ShadowToast.getTextOfLatestToast())));
      // The album folder did not exist before; the saved file is the green 1.png, so download made
      // the folder and saved the current page.
      assertEquals(0xFF00FF00, BitmapFactory.decodeFile(saved.getPath()).getPixel(5, 5));

      // With the saved file gone, share must download it again before the share screen opens.
      saved.delete();
      pager.shareButton.performClick();
      assertTrue(until(() -> saved.exists() && shadowOf(pager).peekNextStartedActivity() != null));
      assertEquals(0xFF00FF00, sharedColour(pager, chosen(pager)));
      pager.whatsappButton.performClick();
      assertTrue(until(() -> shadowOf(pager).peekNextStartedActivity() != null));
      assertEquals("com.whatsapp", started(pager).getPackage());
      assertEquals("Download completed.", ShadowToast.getTextOfLatestToast());

      // An address that gives no picture saves nothing.
      Files.write(new File(dir, "bad.png").toPath(), "no picture".getBytes());
      ImageListPager bad = open(1, 0, url + "bad.png");
      bad.downloadButton.performClick();
      assertTrue(until(() -> "Something Went Wrong!".equals(ShadowToast.getTextOfLatestToast())));
      // Nothing is saved for the failed download: KGF0.png, the name for index 0, does not exist.
      assertFalse(new File(album, "KGF0.png").exists());

      // Clearing the mobile network's info makes the pager see no connection, and download shows
      // the no-internet toast.
      shadowOf((ConnectivityManager) pager.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
      pager.downloadButton.performClick();
      assertEquals("Please Connect the Internet.", ShadowToast.getTextOfLatestToast());
    } finally {
      // The server is stopped even when a check fails, so its port is given back.
      server.stop(0);
    }
  }
}
