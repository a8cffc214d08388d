/*
 * Checks ColorAdjust.hueFilter by drawing one pixel through it: zero leaves a colour as it is,
 * values beyond 180 act like 180, nonzero turns move red away from red, and greys stay grey.
 */
package app.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorAdjustTest {

  /**
   * Fills a 1 x 1 bitmap with the colour through the filter and reads back the pixel.
   */
  private static int filtered(int color, ColorFilter filter) {
    Bitmap out = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    Paint paint = new Paint();
    paint.setColor(color);
    paint.setColorFilter(filter);
    new Canvas(out).drawPaint(paint);
    return out.getPixel(0, 0);
  }

  @Test
  public void hueTurnsColoursAndKeepsGreys() {
    int red = Color.rgb(200, 40, 40);
    assertEquals(red, filtered(red, ColorAdjust.hueFilter(0)));
    // Out of range values are clamped: 300 turns as far as 180.
    assertEquals(filtered(red, ColorAdjust.hueFilter(180)), filtered(red, ColorAdjust.hueFilter(300)));
    for (int value : new int[] {-100, 50, 180}) {
      int turned = filtered(red, ColorAdjust.hueFilter(value));
      // A turned red must lose most of its red channel, ending below 150 from the original 200.
      assertTrue(value + " keeps red " + Integer.toHexString(turned), Color.red(turned) < 150);
      int grey = filtered(Color.rgb(120, 120, 120), ColorAdjust.hueFilter(value));
      // Greys must survive every turn to within 2 of 120 in each channel.
      assertEquals(120, Color.red(grey), 2);
      assertEquals(120, Color.green(grey), 2);
      assertEquals(120, Color.blue(grey), 2);
    }
  }
}
