/*
 * Drives a ZoomController with synthetic touch events on an ImageView and reads the controller's
 * matrix to check the scale and translation. The image is a 200x100 bitmap in a 100x100 view. The
 * test runs a pinch that hits the zoom cap and a one-finger drag against the edge. It then
 * double-taps twice: the first tap returns to the fitted view, and the second zooms in but is held
 * inside the edges.
 */
package app.zoom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Steps.fingers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomControllerTest {
  Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  ImageView image = new ImageView(activity);
  ZoomController zoom = new ZoomController(activity);

  {
    // A 200x100 image in a 100x100 view: the fit scale is 0.5.
    image.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
    image.layout(0, 0, 100, 100);
  }

  /**
   * Sends a single-pointer event straight to the controller's onTouch, without view dispatch; down
   * is the gesture's start time and time is this event's time.
   */
  void touch(long down, long time, int action, float x, float y) {
    zoom.onTouch(image, MotionEvent.obtain(down, time, action, x, y, 0));
  }

  /**
   * Two down-up pairs 150 ms apart at one point, then 500 ms of main-looper time so any delayed
   * handling of the taps runs before the matrix is read.
   */
  void doubleTap(float x, float y) {
    long t = SystemClock.uptimeMillis();
    touch(t, t, MotionEvent.ACTION_DOWN, x, y);
    touch(t, t + 50, MotionEvent.ACTION_UP, x, y);
    touch(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y);
    touch(t + 150, t + 200, MotionEvent.ACTION_UP, x, y);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  void assertMatrix(float scale, float x, float y) {
    float[] values = zoom.matrixZoom.getMatrixValues();
    assertEquals(scale, values[Matrix.MSCALE_X], 1e-4f);
    assertEquals(x, values[Matrix.MTRANS_X], 1e-3f);
    assertEquals(y, values[Matrix.MTRANS_Y], 1e-3f);
  }

  @Test
  public void pinchStopsAtFourAndDoubleTapsToggleFitWithinTheEdges() {
    touch(0, 0, MotionEvent.ACTION_DOWN, 40, 50);
    assertMatrix(0.5f, 0f, 25f); // fitted and centred
    zoom.onTouch(image, fingers(10, MotionEvent.ACTION_POINTER_DOWN, 40, 50, 60, 50));
    zoom.onTouch(image, fingers(20, MotionEvent.ACTION_MOVE, 0, 50, 100, 50));
    // Finger spacing goes 20, 100, 900 px, and the midpoint stays at x = 50. View point (50, 50)
    // is bitmap point (100, 50), so at scale 4 the shift is 50 - 400 = -350 and 50 - 200 = -150.
    zoom.onTouch(image, fingers(30, MotionEvent.ACTION_MOVE, -400, 50, 500, 50));
    assertMatrix(4f, -350f, -150f); // ×5 to 2.5, then ×9 cut to 4, about (50, 50)
    zoom.onTouch(image, fingers(40, MotionEvent.ACTION_POINTER_UP, -400, 50, 500, 50));
    touch(0, 50, MotionEvent.ACTION_MOVE, 1000, 50); // the first finger drags to the left edge
    touch(0, 60, MotionEvent.ACTION_UP, 1000, 50);
    // At scale 4 the image is 800 px wide, so the drag far to the right is clamped at translation
    // 0.
    assertMatrix(4f, 0f, -150f);
    doubleTap(50, 50);
    assertMatrix(0.5f, 0f, 25f);
    doubleTap(10, 10); // ×2 about (10, 10) would leave a 40-px gap at the top
    // About (10, 10) the bitmap point is (20, -30), so scale 1 gives x = 10 - 20 = -10 and y = 40.
    // The clamp pulls y to 0 because the 100-px-high image exactly fills the view.
    assertMatrix(1f, -10f, 0f);
  }
}
