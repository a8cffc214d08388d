/*
 * Opens the EditerMaker editor on a temporary 120x80 blue PNG and drives its tabs, dialogs, lists
 * and seek bars as a user would. The tests cover the text dialog, and the text tools acting only
 * when a text sticker is selected. They also cover frame assets added as overlays, and images
 * returned through onActivityResult becoming overlays or a foreground layer with their opacity
 * bars. The last test covers the brush panel's drawing, undo, clear and close. Much editor state
 * sits in static fields such as StickerView.stickers and EditerMaker.stickerView, so each test
 * first clears the sticker list.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testing.Steps.*;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.font.FontAdapter;
import app.overlay.OverlayStickerView;
import app.sticker.StickerAdapter;
import com.app.core.layer.items.TextSticker;
import com.main.xiaopo.flying.logoSticker.StickerView;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

@RunWith(RobolectricTestRunner.class)
public class EditerMakerStickersTest {
  EditerMaker e;

  /**
   * Writes a 120x80 picture of one colour to a new temp file through the picture helper and
   * returns the file's path.
   */
  static String png(int color) throws Exception {
    return picture(File.createTempFile("img", ".png"), 120, 80, color).getPath();
  }

  @Before
  public void open() throws Exception {
    StickerView.stickers.clear();
    String p = png(Color.BLUE);
    Intent i = new Intent(RuntimeEnvironment.getApplication(), EditerMaker.class)
        .putExtra("image_uri", Uri.fromFile(new File(p)).toString()).putExtra("imgPath", p);
    e = Robolectric.buildActivity(EditerMaker.class, i).setup().get();
    // The test waits until the source image and the brush layer both exist before any step uses
    // them.
    until(() -> e.sourceBitmap != null && e.brushView.brushBitmap != null);
  }

  void click(int id) throws Exception {
    e.findViewById(id).performClick();
    until(() -> true);
  }

  /**
   * Waits until the list has bound a holder at position i, since rows exist only after layout.
   */
  static View row(RecyclerView r, int i) throws Exception {
    until(() -> r.findViewHolderForAdapterPosition(i) != null);
    return r.findViewHolderForAdapterPosition(i).itemView;
  }

  /**
   * Opens the text dialog, types the text and confirms; the dialog is returned so the caller can
   * check whether it stayed open.
   */
  Dialog typeText(String text) throws Exception {
    click(R.id.tab_text);
    Dialog d = ShadowDialog.getLatestDialog();
    ((EditText) d.findViewById(R.id.input)).setText(text);
    d.findViewById(R.id.confirmBtn).performClick();
    until(() -> true);
    return d;
  }

  @Test
  public void textDialogAddsATextSticker() throws Exception {
    Dialog d = typeText("");
    assertEquals("Please Type Some Text", ShadowToast.getTextOfLatestToast());
    assertTrue(d.isShowing());
    assertTrue(StickerView.stickers.isEmpty());
    d = typeText("Hello");
    assertFalse(d.isShowing());
    TextSticker s = (TextSticker) StickerView.stickers.get(0);
    assertSame(s, EditerMaker.stickerView.getCurrentSticker());
    assertEquals("Hello", s.text);
    assertEquals(Typeface.DEFAULT, s.textPaint.getTypeface());
    // A new text sticker starts with the default typeface and the text_default colour, and the
    // font list is shown with 6 entries.
    assertEquals(e.getResources().getColor(R.color.text_default), s.textPaint.getColor());
    assertEquals(View.VISIBLE, EditerMaker.colorPanel.getVisibility());
    assertEquals(6, ((FontAdapter) EditerMaker.effectRecycler.getAdapter()).getItemCount());
    click(R.id.tab_text);
    d = ShadowDialog.getLatestDialog();
    // Dismissing the dialog adds nothing: the count stays at the one sticker from before.
    d.findViewById(R.id.dismissBtn).performClick();
    assertFalse(d.isShowing());
    assertEquals(1, StickerView.stickers.size());
  }

  /**
   * Clears toasts first, so a null result means the tap showed no toast at all.
   */
  String tap(RecyclerView r, int i, int id) throws Exception {
    ShadowToast.reset();
    row(r, i).findViewById(id).performClick();
    return ShadowToast.getTextOfLatestToast();
  }

  @Test
  public void textToolsChangeOnlyTheSelectedTextSticker() throws Exception {
    typeText("Hi");
    StickerView.stickers.clear(); // as a save does
    // With no text sticker in the list, each tool refuses with its own toast instead of acting.
    assertEquals("Can't Apply font on Drawable", tap(EditerMaker.effectRecycler, 2, R.id.fontname));
    assertEquals("Can't Apply color on Drawable", tap(e.fontRecycler, 2, R.id.colorimage));
    assertEquals("Can't Apply shadow on Drawable", tap(e.fontStyleRecycler, 3, R.id.colorimage));
    assertEquals("Can't Apply Gradients On Drawable", tap(e.textColorRecycler, 1, R.id.gradientimage));
    ShadowLog.clear();
    // The glow bar reports this failure only as a log entry under the tag "Error:", not as a
    // toast.
    drag(e.glowSeek, 9);
    assertEquals("opration failed", ShadowLog.getLogsForTag("Error:").get(0).msg);
    drag(e.textActionSeek, 99);
    assertEquals("Please choose a text sticker", ShadowToast.getTextOfLatestToast());

    typeText("Hi");
    TextSticker s = (TextSticker) EditerMaker.stickerView.getCurrentSticker();
    click(R.id.tab_text); // the dialog again, closed
    ShadowDialog.getLatestDialog().findViewById(R.id.dismissBtn).performClick();
    // A touch on the opacity bar that does not move it keeps the 255 it shows.
    shadowOf(e.textActionSeek).getOnSeekBarChangeListener().onStartTrackingTouch(e.textActionSeek);
    assertEquals(255, s.textPaint.getAlpha());
    drag(e.glowSeek, 10);
    // The glow bar sets the shadow radius and the letter-spacing bar sets the shadow offset; at 80
    // only dy is checked.
    drag(e.letterSpacingSeek, 80);
    assertEquals(10, s.textPaint.getShadowLayerRadius(), 0);
    assertEquals(80, s.textPaint.getShadowLayerDy(), 0);
    tap(e.fontStyleRecycler, 3, R.id.colorimage);
    assertEquals(0xFFE91E63, s.textPaint.getShadowLayerColor());
    drag(e.letterSpacingSeek, 20); // below the middle it moves x and y
    assertEquals(20, s.textPaint.getShadowLayerDx(), 0);
    // No toast this time: the font is applied, and the text size is set to maxTextSize.
    assertNull(tap(EditerMaker.effectRecycler, 2, R.id.fontname));
    assertNotEquals(Typeface.DEFAULT, s.textPaint.getTypeface());
    assertEquals(s.maxTextSize, s.textPaint.getTextSize(), 0);
    tap(e.fontRecycler, 2, R.id.colorimage);
    assertEquals(0xFFF44336, s.textPaint.getColor());
    // The bar's value 100 becomes the paint alpha 100, unchanged.
    drag(e.textActionSeek, 100);
    assertEquals(100, s.textPaint.getAlpha());
    tap(e.textColorRecycler, 1, R.id.gradientimage);
    // The gradient swatch fills the text through a bitmap shader instead of a plain colour.
    assertTrue(s.textPaint.getShader() instanceof BitmapShader);

    // A new text is a new sticker: the styled one keeps its text, opacity and shadow.
    typeText("Third");
    assertEquals(2, StickerView.stickers.size());
    assertEquals("Third", ((TextSticker) EditerMaker.stickerView.getCurrentSticker()).text);
    assertEquals("Hi", s.text);
    assertEquals(100, s.textPaint.getAlpha());
    assertEquals(10, s.textPaint.getShadowLayerRadius(), 0);
  }

  @Test
  public void frameTapsAddTheStickerAssetsAsOverlays() throws Exception {
    typeText("Hi");
    click(R.id.tab_frame);
    assertEquals(View.VISIBLE, EditerMaker.frameRecycler.getVisibility());
    // One row for each file in the stickers/type2 asset folder.
    assertEquals(e.getAssets().list("stickers/type2").length, EditerMaker.frameRecycler.getAdapter().getItemCount());
    row(EditerMaker.frameRecycler, 0).findViewById(R.id.image).performClick();
    OverlayStickerView first = StickerAdapter.currentSticker;
    row(EditerMaker.frameRecycler, 1).findViewById(R.id.image).performClick();
    until(() -> true);
    OverlayStickerView second = StickerAdapter.currentSticker;
    // Only the newest frame sticker stays in edit mode; the older one leaves edit mode when the
    // next is added.
    assertFalse(first.inEdit);
    assertTrue(second.inEdit);
    assertEquals(2, EditerMaker.overlayLayout.getChildCount());
    // Row 1 shows the asset s2.png, and the overlay is as wide as the main image.
    assertTrue(second.bitmap.sameAs(BitmapFactory.decodeStream(e.getAssets().open("stickers/type2/s2.png"))));
    assertEquals(e.mainImage.getWidth(), second.getWidth());
    // Adding a frame hides the border and icons of the text stickers.
    assertFalse(EditerMaker.stickerView.showBorder || EditerMaker.stickerView.showIcons);
    click(R.id.icon_frame); // the list again: nothing is added twice
    assertEquals(2, EditerMaker.overlayLayout.getChildCount());
  }

  /**
   * Builds a result intent that carries one path extra under the given key.
   */
  static Intent pick(String key, String path) {
    return new Intent().putExtra(key, path);
  }

  @Test
  public void pickedImagesBecomeOverlaysWithTheirBars() throws Exception {
    String red = png(Color.RED), green = png(Color.GREEN);
    click(R.id.tab_frame);
    row(EditerMaker.frameRecycler, 0).findViewById(R.id.image).performClick();
    // Result code 0 is RESULT_CANCELED and -1 is RESULT_OK. The cancelled results, the empty path
    // and the missing extra are all ignored, so the alpha panel stays hidden.
    e.onActivityResult(333, 0, pick("emoji_path", red));
    e.onActivityResult(333, -1, pick("emoji_path", ""));
    e.onActivityResult(444, -1, new Intent());
    e.onActivityResult(666, 0, pick("emoji_path", red));
    assertEquals(View.GONE, e.stickerAlphaPanel.getVisibility());
    // A path that does not exist still shows the alpha panel, but it adds no overlay and no
    // foreground.
    e.onActivityResult(333, -1, pick("emoji_path", red + ".gone")); // a file that fails to load
    // The condition never holds, so until runs to its end, which gives any late load time to
    // appear.
    until(() -> false);
    assertEquals(View.VISIBLE, e.stickerAlphaPanel.getVisibility());
    drag(e.opacitySeek, 100);
    drag(e.stickerHueSeek, 150);
    assertEquals(View.GONE, e.hintView.getVisibility());
    // The opacity drag leaves the frame sticker from the list at alpha 1.
    assertEquals(1f, StickerAdapter.currentSticker.getAlpha(), 0);
    assertEquals(0, e.overlayContainer.getChildCount());
    assertNull(e.foregroundImage.getDrawable());

    e.onActivityResult(333, -1, pick("emoji_path", red));
    until(() -> e.currentOverlay != null);
    OverlayStickerView a = e.currentOverlay;
    assertEquals(Color.RED, a.bitmap.getPixel(1, 1));
    // Code 444 takes its path from text_path instead of emoji_path.
    e.onActivityResult(444, -1, pick("text_path", green));
    OverlayStickerView b = e.currentOverlay;
    assertEquals(Color.GREEN, b.bitmap.getPixel(1, 1));
    assertFalse(a.inEdit);
    assertTrue(b.inEdit);
    assertEquals(2, e.overlayContainer.getChildCount());
    click(R.id.tab_adjust);
    drag(e.opacitySeek, 51);
    // 51 of 255 gives alpha 0.2; the bar acts on the overlay in edit mode, which stays in edit
    // mode.
    assertEquals(0.2f, b.getAlpha(), 0.001);
    assertTrue(b.inEdit);
    drag(e.stickerHueSeek, 40);
    Bitmap shot = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
    b.draw(new Canvas(shot));
    // OR-ing in full alpha compares only the colour channels, so the check is about the hue
    // change, not opacity.
    assertNotEquals(Color.GREEN, shot.getPixel(b.getWidth() / 2, b.getHeight() / 2) | 0xFF000000);

    e.onActivityResult(222, -1, pick("emoji_path", green));
    e.onActivityResult(666, -1, pick("emoji_path", red));
    assertEquals(View.VISIBLE, e.foregroundAlphaPanel.getVisibility());
    until(() -> e.stickerAlphaImage.getDrawable() != null && e.foregroundImage.getDrawable() != null);
    drag(e.foregroundAlphaSeek, 51);
    assertEquals(0.2f, e.foregroundImage.getAlpha(), 0.001);
    // A new foreground pick starts again at full opacity, whatever the bar was left at.
    e.onActivityResult(666, -1, pick("emoji_path", green));
    assertEquals(255, e.foregroundAlphaSeek.getProgress());
    assertEquals(1f, e.foregroundImage.getAlpha(), 0);
  }

  /**
   * Copies the brush layer's pixels row by row into one array so whole images can be compared.
   */
  int[] brushPixels() {
    Bitmap b = e.brushView.brushBitmap;
    int[] p = new int[b.getWidth() * b.getHeight()];
    b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
    return p;
  }

  /**
   * One horizontal stroke: down at (x0, y), a move to (x1, y), then up; returns whether the view
   * took the down event.
   */
  boolean stroke(float x0, float y, float x1) {
    boolean took = e.brushView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
    e.brushView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, x1, y, 0));
    e.brushView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x1, y, 0));
    return took;
  }

  /**
   * The brush is not set at the click itself: the first check shows it is still unset, and 500 ms
   * of looper time applies it.
   */
  void pickBrush(int i) throws Exception {
    row(e.brushRecycler, i).performClick();
    assertNotSame(e.brushStore.resourceMaps.get(i), e.brushView.currentBrush);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertSame(e.brushStore.resourceMaps.get(i), e.brushView.currentBrush);
  }

  @Test
  public void brushPicksDrawsUndoesClearsAndCloses() throws Exception {
    click(R.id.tab_brush);
    assertEquals(View.VISIBLE, e.brushPanel.getVisibility());
    until(() -> e.brushRecycler.getAdapter() != null);
    RecyclerView.Adapter thumbs = e.brushRecycler.getAdapter();
    assertEquals(10, thumbs.getItemCount());
    click(R.id.tab_brush);
    // A second tap on the tab must not replace the adapter: the wait runs to its end and the same
    // adapter is still there.
    until(() -> e.brushRecycler.getAdapter() != thumbs);
    assertSame(thumbs, e.brushRecycler.getAdapter());
    int[] blank = brushPixels();
    // Without a picked brush the view does not take the touch, and the layer stays blank.
    assertFalse(stroke(10, 10, 40)); // no brush picked yet
    pickBrush(2);
    assertTrue(stroke(10, 10, 40));
    int[] first = brushPixels();
    assertFalse(Arrays.equals(blank, first));
    pickBrush(4);
    stroke(60, 50, 90);
    assertFalse(Arrays.equals(first, brushPixels()));
    click(R.id.brush_undo);
    // Undo removes only the last stroke and keeps brush 4 selected.
    assertArrayEquals(first, brushPixels());
    assertSame(e.brushStore.resourceMaps.get(4), e.brushView.currentBrush);
    click(R.id.brush_clear);
    assertArrayEquals(blank, brushPixels());
    // Clear empties the stroke history and the list of used brushes as well as the pixels.
    assertTrue(e.brushView.strokes.isEmpty() && e.brushView.usedBrushes.isEmpty());
    click(R.id.tab_brush);
    pickBrush(1);
    click(R.id.brush_close);
    assertEquals(View.GONE, e.brushPanel.getVisibility());
    // After close, even with brush 1 just picked, a stroke is refused and nothing is drawn.
    assertFalse(stroke(10, 10, 40));
    assertArrayEquals(blank, brushPixels());
  }
}
