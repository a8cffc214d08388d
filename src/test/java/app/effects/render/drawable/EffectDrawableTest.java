/*
 * Renders a laid-out TrianglifyView to a 200 x 160 bitmap to check that its EffectDrawable keeps
 * the same pattern until refresh(), even after its style changes, and that FallbackStyle then
 * draws cells that leave their insides transparent.
 */
package app.effects.render.drawable;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import app.effects.render.drawable.style.shape.FallbackStyle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.Tragnify.trianglify.TrianglifyView;

@RunWith(RobolectricTestRunner.class)
public class EffectDrawableTest {

  private final TrianglifyView view = new TrianglifyView(RuntimeEnvironment.getApplication(), null);

  private Bitmap render() {
    Bitmap out = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(out));
    return out;
  }

  @Test
  public void samePatternUntilRefreshThenOutlinedCellsLeaveTheInsidesClear() {
    // Layout gives the view its size, which onSizeChanged passes on as the drawable's bounds.
    view.layout(0, 0, 200, 160);
    EffectDrawable drawable = view.getDrawable();
    Bitmap filled = render();
    drawable.refresh();
    assertTrue("same settings, same pattern", filled.sameAs(render()));
    drawable.style = new FallbackStyle();
    assertTrue("not before refresh", filled.sameAs(render()));
    drawable.refresh();
    Bitmap outlined = render();
    // Filled cells cover everything; outlined cells leave the insides clear.
    int clear = 0;
    for (int x = 0; x < 200; x++) {
      // Scans row 80, the middle: every pixel of the filled pattern must be fully opaque, while
      // fully transparent pixels in the outlined pattern are counted.
      assertTrue(x + " " + Integer.toHexString(filled.getPixel(x, 80)), filled.getPixel(x, 80) >>> 24 == 0xFF);
      if (outlined.getPixel(x, 80) >>> 24 == 0) clear++;
    }
    assertTrue("clear " + clear, clear > 50);
  }
}
