/*
 * Checks OverlayStickerView outside and inside edit mode: a 100 x 50 red bitmap in a 200 x 200
 * view shows no frame and ignores a press until setInEdit(true). After that a white line appears
 * just above the bitmap, and a drag moves the bitmap by the finger's offset.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayStickerViewTest {
  static boolean touch(OverlayStickerView view, int action, float x, float y) {
    // Both times and the meta state are 0, and the return value is whether the view took the
    // event.
    return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  static int pixelAboveBitmap(OverlayStickerView view) {
    Bitmap out = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(out));
    RectF rect = view.getBitmapRect();
    // Reads the pixel one above the bitmap's top edge at its horizontal centre, where the test
    // expects nothing outside edit mode and white inside it.
    return out.getPixel((int) rect.centerX(), (int) rect.top - 1);
  }

  @Test
  public void showsItsFrameAndDragsOnlyInEditMode() {
    OverlayStickerView view = new OverlayStickerView(RuntimeEnvironment.getApplication());
    view.layout(0, 0, 200, 200);
    Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    view.setBitmap(bitmap);
    RectF start = view.getBitmapRect();

    assertEquals(0, pixelAboveBitmap(view));
    assertFalse(touch(view, MotionEvent.ACTION_DOWN, start.centerX(), start.centerY()));

    view.setInEdit(true);
    assertEquals(Color.WHITE, pixelAboveBitmap(view));
    assertTrue(touch(view, MotionEvent.ACTION_DOWN, start.centerX(), start.centerY()));
    touch(view, MotionEvent.ACTION_MOVE, start.centerX() + 30, start.centerY() + 10);
    RectF moved = view.getBitmapRect();
    assertEquals(start.left + 30, moved.left, 0.01);
    assertEquals(start.top + 10, moved.top, 0.01);
  }
}
