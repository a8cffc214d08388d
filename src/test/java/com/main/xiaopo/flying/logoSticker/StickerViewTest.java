/*
 * Puts two text stickers on a 600x600 StickerView and drives it with touch events and off-screen
 * draws. It checks that a touch selects the sticker under the finger and a drag moves it by the
 * finger's offset. It also checks that a touch on empty space is not consumed, and that showBorder
 * and showIcons each decide whether their marks are drawn.
 */
package com.main.xiaopo.flying.logoSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import com.app.core.layer.items.TextSticker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
  static boolean touch(StickerView view, int action, float x, float y) {
    return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  /**
   * Draws the whole view into a fresh transparent bitmap and returns one pixel's alpha; >>> keeps
   * the top byte as a value from 0 to 255.
   */
  static int alphaAt(StickerView view, int x, int y) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap.getPixel(x, y) >>> 24;
  }

  @Test
  public void touchSelectsAndDragsTheStickerUnderItAndItsMarksHide() {
    Context context = RuntimeEnvironment.getApplication();
    // The sticker list is static, so leftovers from other tests would change which sticker is hit.
    StickerView.stickers.clear();
    StickerView view = new StickerView(context);
    view.layout(0, 0, 600, 600);
    TextSticker first = new TextSticker(context);
    TextSticker second = new TextSticker(context);
    view.addStickerImmediately(first, 1);
    // Moving the first sticker up 200 px keeps its corner clear of the second sticker, which is
    // added on top and becomes current.
    first.matrix.postTranslate(0, -200);
    view.addStickerImmediately(second, 1);
    assertSame(second, view.getCurrentSticker());

    float[] c = first.getMappedCorners();
    assertTrue(touch(view, MotionEvent.ACTION_DOWN, c[0] + 10, c[1] + 10));
    touch(view, MotionEvent.ACTION_MOVE, c[0] + 40, c[1] + 60);
    touch(view, MotionEvent.ACTION_UP, c[0] + 40, c[1] + 60);
    assertSame(first, view.getCurrentSticker());
    float[] moved = first.getMappedCorners();
    // The drag goes from (c0+10, c1+10) to (c0+40, c1+60), which is (+30, +50), and the corner
    // follows it exactly.
    assertEquals(c[0] + 30, moved[0], 0.01);
    assertEquals(c[1] + 50, moved[1], 0.01);
    // (5, 595) is away from both stickers, so the down event is not consumed.
    assertFalse(touch(view, MotionEvent.ACTION_DOWN, 5, 595));

    // A point on the top border line, and one inside the top-left icon off the border lines.
    int borderX = (int) ((moved[0] + moved[2]) / 2), borderY = Math.round(moved[1]);
    int iconX = (int) moved[0] + 5, iconY = (int) moved[1] + 5;
    assertNotEquals(0, alphaAt(view, borderX, borderY));
    view.showBorder = false;
    assertEquals(0, alphaAt(view, borderX, borderY));
    assertNotEquals(0, alphaAt(view, iconX, iconY));
    view.showIcons = false;
    assertEquals(0, alphaAt(view, iconX, iconY));
  }
}
