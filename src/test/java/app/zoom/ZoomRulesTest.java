package app.zoom;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomRulesTest {
  /** A 200×100 image in a 100×100 view: the fit scale is 0.5. */
  static ImageView image(android.content.Context context) {
    ImageView image = new ImageView(context);
    image.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
    image.layout(0, 0, 100, 100);
    return image;
  }

  /** Two pointers, ids 0 and 1, at (x0, y0) and (x1, y1). */
  static MotionEvent twoFingers(long time, int action, float... xy) {
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
    for (int i = 0; i < 2; i++) {
      props[i] = new MotionEvent.PointerProperties();
      props[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
    }
    return MotionEvent.obtain(0, time, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  @Test
  public void translationIsCentredOrKeptWithinTheEdges() {
    assertEquals(200f, BoundedMatrixZoom.clampTranslation(50f, 1000f, 600f), 0f);
    assertEquals(0f, BoundedMatrixZoom.clampTranslation(50f, 1000f, 2000f), 0f);
    assertEquals(-1000f, BoundedMatrixZoom.clampTranslation(-1500f, 1000f, 2000f), 0f);
    assertEquals(-300f, BoundedMatrixZoom.clampTranslation(-300f, 1000f, 2000f), 0f);
  }

  @Test
  public void scaleStaysBetweenFitAndFourAndStepsAreWhatSurvives() {
    BoundedMatrixZoom zoom = new BoundedMatrixZoom();
    zoom.imageView = image(RuntimeEnvironment.getApplication());
    zoom.matrix = new Matrix();
    zoom.matrix.setScale(2f, 2f); // content 400×200
    assertEquals(4f, zoom.limitAxis(Matrix.MSCALE_X, 9f), 0f);
    assertEquals(0.5f, zoom.limitAxis(Matrix.MSCALE_Y, 0.1f), 0f);
    // Scale X steps are factors (×3 is cut to ×2), the other entries differences (+5 to +2).
    assertEquals(2f, zoom.getAxisStep(Matrix.MSCALE_X, 3f), 1e-6f);
    assertEquals(2f, zoom.getAxisStep(Matrix.MSCALE_Y, 5f), 1e-6f);
    zoom.matrix.postTranslate(-250f, 0f);
    zoom.updateContentSize();
    assertEquals(-50f, zoom.getAxisStep(Matrix.MTRANS_X, -100f), 1e-4f);
    zoom.matrix.postTranslate(-1000f, 40f);
    zoom.clampMatrix();
    assertEquals(-300f, zoom.getMatrixValues()[Matrix.MTRANS_X], 1e-4f);
    assertEquals(0f, zoom.getMatrixValues()[Matrix.MTRANS_Y], 1e-4f);
  }

  @Test
  public void angleCoversTheCircleAndSpreadIsAPerSecondRate() {
    MotionEvent event = twoFingers(0, MotionEvent.ACTION_MOVE, 20, 20, 10, 10);
    assertEquals(45f, TouchTracker.getAngle(event, 0, 1, true), 1e-4f);
    assertEquals(225f, TouchTracker.getAngle(event, 0, 1, false), 1e-4f);
    // From 100 apart to 110 apart in 100 ms: 1.1 per 100 ms is 1.1^10 per second.
    MotionEvent spread = twoFingers(0, MotionEvent.ACTION_MOVE, 0, 0, 100, 0);
    spread.addBatch(100, twoCoords(110), 0);
    assertEquals(Math.pow(1.1, 10), TouchTracker.getSpreadRate(spread, 0, 1, 100), 1e-3);
  }

  static MotionEvent.PointerCoords[] twoCoords(float x1) {
    MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
    b.x = x1;
    return new MotionEvent.PointerCoords[] {a, b};
  }
}
