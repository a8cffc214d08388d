/*
 * Puts a red child in a MaskableFrameLayout and gives the frame a two-pixel mask before it has a
 * size. It then lays the frame out at 100x100 and draws it, checking that only the mask's opaque
 * half lets the child through. The mask is rebuilt only when the global-layout dispatch runs after
 * layout.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaskableFrameLayoutTest {

  @Test
  public void maskCutsTheChildAfterLayout() {
    MaskableFrameLayout frame = new MaskableFrameLayout(RuntimeEnvironment.getApplication(), null);
    View child = new View(RuntimeEnvironment.getApplication());
    child.setBackgroundColor(Color.RED);
    frame.addView(child);
    // A 2x1 mask: opaque left half, clear right half. Set before the frame has a size.
    Bitmap mask = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
    // Pixel 1 keeps the transparent zero it was created with.
    mask.setPixel(0, 0, Color.BLACK);
    frame.setMask(new BitmapDrawable(mask));
    int spec = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
    frame.measure(spec, spec);
    frame.layout(0, 0, 100, 100);
    // The listener the frame registered rebuilds the mask at the new size.
    frame.getViewTreeObserver().dispatchOnGlobalLayout();
    Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    frame.draw(new Canvas(out));
    // Stretched to 100 px wide, the opaque pixel covers the left side, so (10, 50) shows red and
    // (90, 50) is fully transparent.
    assertEquals(Color.RED, out.getPixel(10, 50));
    assertEquals(0, out.getPixel(90, 50));
  }
}
