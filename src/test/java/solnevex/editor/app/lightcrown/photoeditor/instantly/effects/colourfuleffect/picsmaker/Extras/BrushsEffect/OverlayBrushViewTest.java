package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Extras.BrushsEffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import app.sprite.FrameSheet;
import app.sprite.Particle;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayBrushViewTest {
  OverlayBrushView view = new OverlayBrushView(RuntimeEnvironment.getApplication());

  int[] stroke(float x0, float y0, float x1, float y1) {
    view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
    view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
    view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    int[] pixels = new int[200 * 200];
    view.brushBitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
    return pixels;
  }

  @Test
  public void strokesDrawParticlesAndTheRestReplayAfterUndo() {
    view.layout(0, 0, 200, 200);
    FrameSheet sheet = new FrameSheet();
    sheet.frames = new Bitmap[] {Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)};
    sheet.frames[0].eraseColor(Color.WHITE);
    sheet.paint = new Paint();
    sheet.frameWidth = 10;
    sheet.offsetX = 20;
    view.setBrushResFoundMap(sheet);
    int[] blank = new int[200 * 200];
    int[] first = stroke(20, 20, 60, 20);
    assertFalse(Arrays.equals(blank, first));
    assertFalse(Arrays.equals(first, stroke(150, 150, 150, 190)));
    // Undo as EditerMaker does it: drop the last stroke, clear, replay the rest with their brushes.
    view.strokes.pop();
    view.usedBrushes.remove(1);
    Canvas canvas = new Canvas(view.brushBitmap);
    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    view.setBrushResFoundMap(view.usedBrushes.get(0));
    for (Particle particle : view.strokes.get(0)) {
      view.drawPoint(canvas, particle, 1f, 1f);
    }
    int[] replayed = new int[200 * 200];
    view.brushBitmap.getPixels(replayed, 0, 200, 0, 0, 200, 200);
    assertArrayEquals(first, replayed);
    OverlayBrushView.brushDisabled = true;
    assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0)));
  }
}
