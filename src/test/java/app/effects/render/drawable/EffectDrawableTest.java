package app.effects.render.drawable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import app.effects.render.FilterSource;
import app.effects.render.drawable.filter.FilterLayer;
import app.effects.render.drawable.style.shape.FallbackStyle;
import app.palette.Palette;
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
  public void eachSettingChangesThePatternOnRefresh() {
    view.layout(0, 0, 200, 160);
    EffectDrawable drawable = view.getDrawable();
    Bitmap first = render();
    drawable.refresh();
    assertTrue("same settings, same pattern", first.sameAs(render()));

    Bitmap before = first;
    drawable.filter = new FilterLayer(new FilterSource(Palette.OCEAN));
    assertTrue("not before refresh", before.sameAs(render()));
    for (int step = 0; step < 4; step++) {
      if (step == 1) drawable.strength = 100;
      if (step == 2) drawable.offset = 4;
      if (step == 3) drawable.style = new FallbackStyle();
      drawable.refresh();
      Bitmap after = render();
      assertFalse("step " + step, before.sameAs(after));
      before = after;
    }
    // Outlined cells leave the insides clear; filled cells cover everything.
    int clear = 0;
    for (int x = 0; x < 200; x++) {
      assertTrue(x + " " + Integer.toHexString(first.getPixel(x, 80)), first.getPixel(x, 80) >>> 24 == 0xFF);
      if (before.getPixel(x, 80) >>> 24 == 0) clear++;
    }
    assertTrue("clear " + clear, clear > 50);
  }
}
