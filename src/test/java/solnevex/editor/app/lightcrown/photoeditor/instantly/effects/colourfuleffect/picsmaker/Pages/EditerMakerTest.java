/*
 * Robolectric tests drive the EditerMaker photo editor through its screens. open() starts it on a
 * generated photo file, the way Home does, and each test then taps tabs, drags bars or taps list
 * items and checks the pixels drawn, view state or activities started. Pixels are read by drawing
 * a view into a bitmap (shot) and compared channel by channel with near(). Stickers are held in
 * static fields of StickerView and EditerMaker, so sticker tests clear them first. Saving goes
 * through Dexter's permission screen, which save() builds and answers itself.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testing.Steps.*;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.picker.ui.ColorViewHolder;
import com.app.core.layer.items.TextSticker;
import com.karumi.dexter.DexterActivity;
import com.main.xiaopo.flying.logoSticker.StickerView;
import java.io.File;
import java.lang.reflect.Field;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

@RunWith(RobolectricTestRunner.class)
public class EditerMakerTest {
  /**
   * Fill colour of every generated photo, so a pixel read back from the editor can be checked
   * against it.
   */
  static final int PHOTO = Color.rgb(200, 100, 50);

  /**
   * Builds a w×h photo file in PHOTO's colour; a positive exif value gets a .jpg file with that
   * EXIF orientation tag written in, and zero gives a .png with no tag.
   */
  static File photo(int w, int h, int exif) throws Exception {
    File f = picture(File.createTempFile("photo", exif > 0 ? ".jpg" : ".png"), w, h, PHOTO);
    // EXIF attributes are only written into the JPEG case, so the editor's handling of rotation is
    // tested only when exif > 0.
    if (exif > 0) {
      ExifInterface x = new ExifInterface(f.getPath());
      x.setAttribute(ExifInterface.TAG_ORIENTATION, "" + exif);
      x.saveAttributes();
    }
    return f;
  }

  // The editor as Home opens it, once Glide has handed over the photo.
  static EditerMaker open(File f) throws Exception {
    // The editor reads the photo both as a URI string ("image_uri") and as a plain path
    // ("imgPath"), so both extras are given for the same file.
    Intent i = new Intent(RuntimeEnvironment.getApplication(), EditerMaker.class)
        .putExtra("image_uri", Uri.fromFile(f).toString()).putExtra("imgPath", f.getPath());
    EditerMaker e = Robolectric.buildActivity(EditerMaker.class, i).setup().get();
    // Loading is asynchronous: the wait ends when a drawable is set, or when a toast shows that
    // loading failed, so a missing file does not hang the test.
    until(() -> e.mainImage.getDrawable() != null || ShadowToast.shownToastCount() > 0);
    until(() -> true);
    return e;
  }

  /**
   * Clicks the view with the given id and then lets pending main-thread work run, so callers can
   * check its effect right away.
   */
  static void click(EditerMaker e, int id) throws Exception {
    e.findViewById(id).performClick();
    until(() -> true);
  }

  /**
   * Draws the view at its current laid-out size; a view with zero width or height would make
   * createBitmap throw, so it must already be measured.
   */
  static Bitmap shot(View v) {
    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(b));
    return b;
  }

  /**
   * Colour of pixel (10, 10) of the main image as it draws, which includes any colour filter set
   * on the ImageView.
   */
  static int shown(EditerMaker e) {
    return shot(e.mainImage).getPixel(10, 10);
  }

  /**
   * Checks blue, green and red (shifts 0, 8, 16) to within 2 each, allowing for rounding in the
   * colour maths; alpha is not compared, and a failure reports got in hex.
   */
  static void near(int want, int got) {
    for (int s = 0; s <= 16; s += 8) {
      assertEquals(Integer.toHexString(got), (want >> s) & 255, (got >> s) & 255, 2);
    }
  }

  @Test
  public void opensThePhotoWideOrTall() throws Exception {
    // A 300x200 photo is wider than tall, so the layout should fill the width and wrap the height;
    // the 200x300 photo below checks the reverse.
    EditerMaker e = open(photo(300, 200, 0));
    // The loaded bitmap must be mutable and be the very bitmap shown, because later steps (apply)
    // draw into it in place.
    assertTrue(e.sourceBitmap.isMutable());
    assertSame(e.sourceBitmap, ((BitmapDrawable) e.mainImage.getDrawable()).getBitmap());
    assertEquals(PHOTO, shown(e));
    ViewGroup.LayoutParams p = e.viewLayout.getLayoutParams();
    assertEquals(MATCH_PARENT, p.width);
    assertEquals(WRAP_CONTENT, p.height);
    p = open(photo(200, 300, 0)).viewLayout.getLayoutParams();
    assertEquals(WRAP_CONTENT, p.width);
    assertEquals(MATCH_PARENT, p.height);
    // A photo that is gone.
    EditerMaker bad = open(new File("/nowhere/gone.png"));
    // A missing file ends in a toast with the load-failure text and leaves sourceBitmap null.
    assertEquals("onLoadFailed", ShadowToast.getTextOfLatestToast());
    assertNull(bad.sourceBitmap);
  }

  @Test
  public void adjustBarsTintApplyAndReset() throws Exception {
    EditerMaker e = open(photo(300, 200, 0));
    click(e, R.id.tab_adjust);
    // Brightness 150 adds 50 to each channel: (200,100,50) becomes (250,150,100).
    drag(e.brightnessSeek, 150);
    near(Color.rgb(250, 150, 100), shown(e));
    drag(e.exposureSeek, 150);
    // The expected colour is PHOTO's channels times about 1.42 (100→142, 50→71), with red's 284
    // clamped to 255.
    near(Color.rgb(255, 142, 71), shown(e));
    drag(e.exposureSeek, 100); // the middle leaves the photo as it is
    near(PHOTO, shown(e));
    // Above the middle, contrast takes its strength from ColorAdjust's table: 50 gives a scale
    // of 1.75 about mid grey.
    drag(e.contrastSeek, 150);
    // With a scale of 1.75 about 128: red (200-128)*1.75+128 = 254, green (100-128)*1.75+128 = 79,
    // blue (50-128)*1.75+128 ≈ -8.5, clamped to 0.
    near(Color.rgb(254, 79, 0), shown(e));
    drag(e.contrastSeek, 50);
    // Below the middle the expected values fit a scale of 0.5 about 128: (200-128)*0.5+128 = 164,
    // (100-128)*0.5+128 = 114, (50-128)*0.5+128 = 89.
    near(Color.rgb(164, 114, 89), shown(e));
    drag(e.saturationSeek, 0);
    int grey = shown(e);
    // Saturation 0 turns the colour grey, so red and blue are equal to within 1.
    assertEquals(Color.red(grey), Color.blue(grey), 1);
    drag(e.hueSeek, 160);
    assertNotEquals(PHOTO, shown(e));
    // A press at the left end of the colour bar picks red: only the red channel stays.
    View bar = e.colorSeekBar;
    // x = 0 is the bar's left end; y at half height keeps the touch inside the bar.
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f, 0));
    near(Color.rgb(200, 0, 0), shown(e));
    click(e, R.id.btn_apply);
    // Apply bakes the filtered look into the bitmap and clears the view's colour filter, so the
    // red-only colour must now be in the bitmap's pixels.
    assertNull(e.mainImage.getColorFilter());
    near(Color.rgb(200, 0, 0), ((BitmapDrawable) e.mainImage.getDrawable()).getBitmap().getPixel(10, 10));
    drag(e.brightnessSeek, 120);
    // Reset puts every bar back to 100, the middle, but only clears adjustments made since apply;
    // the baked red-only colour stays, as the check below shows.
    click(e, R.id.btn_reset);
    for (SeekBar s : new SeekBar[] {e.brightnessSeek, e.contrastSeek, e.exposureSeek, e.hueSeek, e.saturationSeek}) {
      assertEquals(100, s.getProgress());
    }
    near(Color.rgb(200, 0, 0), shown(e));
  }

  // Taps filter i in the filter list and waits for its task; returns the picture then shown.
  static Bitmap filter(EditerMaker e, int i) throws Exception {
    RecyclerView r = e.filterRecycler;
    // Only bound items have view holders, so the list is scrolled first and the test waits until
    // item i is bound before tapping it.
    r.scrollToPosition(i);
    until(() -> r.findViewHolderForAdapterPosition(i) != null);
    ((EditerMaker.FilterAdapter.FilterViewHolder) r.findViewHolderForAdapterPosition(i)).thumbnail.performClick();
    // Each filter shows a progress dialog while its task runs; the wait for it to close is the
    // wait for the filter to finish.
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    until(() -> !d.isShowing());
    assertFalse(d.isShowing());
    return ((BitmapDrawable) e.mainImage.getDrawable()).getBitmap();
  }

  @Test
  public void filterTabRunsTheChosenFilter() throws Exception {
    // 640x400, stored turned a quarter: fitted to the 320-wide screen, then turned upright.
    EditerMaker e = open(photo(640, 400, ExifInterface.ORIENTATION_ROTATE_90));
    click(e, R.id.tab_filter);
    EditerMaker.FilterAdapter a = e.filterAdapter;
    assertEquals(18, a.getItemCount());
    for (int i = 0; i < 18; i++) {
      // Every item is bound into a fresh holder, off screen, so the label and thumbnail of all 18
      // filters are checked, not just the visible ones.
      EditerMaker.FilterAdapter.FilterViewHolder h = (EditerMaker.FilterAdapter.FilterViewHolder) a.createViewHolder(e.filterRecycler, 0);
      a.bindViewHolder(h, i);
      assertEquals(e.filterNames[i], h.label.getText().toString());
      assertNotNull(e.filterNames[i], h.thumbnail.getDrawable());
    }
    // Item 0 shows the photo unfiltered, so its centre pixel (100, 160) must still be PHOTO's
    // colour.
    Bitmap original = filter(e, 0);
    assertEquals(200, original.getWidth());
    assertEquals(320, original.getHeight());
    near(PHOTO, original.getPixel(100, 160));
    // GPUImage keeps its current filter in a private field named filter; reflection reads it so
    // the test can tell which filter class each list item sets.
    Field f = GPUImage.class.getDeclaredField("filter");
    f.setAccessible(true);
    // Pairs of list name and GPUImage filter class name: the class expected is "GPUImage" + second
    // + "Filter", e.g. "Sepia" gives GPUImageSepiaToneFilter.
    String[] want = {"Sepia", "SepiaTone", "Lookup", "Lookup", "Invert", "ColorInvert", "Gamma", "Gamma"};
    for (int k = 0; k < want.length; k += 2) {
      Bitmap b = filter(e, java.util.Arrays.asList(e.filterNames).indexOf(want[k]));
      assertEquals("GPUImage" + want[k + 1] + "Filter", f.get(e.imageProcessor).getClass().getSimpleName());
      assertEquals(200, b.getWidth());
      assertEquals(320, b.getHeight());
    }
  }

  /**
   * The selection mark of colour item i is the background of its holder's background view; the
   * item must be bound.
   */
  static Drawable mark(RecyclerView r, int i) {
    return ((ColorViewHolder) r.findViewHolderForAdapterPosition(i)).background.getBackground();
  }

  @Test
  public void wallpaperColoursAndAlpha() throws Exception {
    EditerMaker e = open(photo(300, 200, 0));
    click(e, R.id.tab_wallpaper);
    RecyclerView r = e.colorRecycler;
    // The wallpaper list has 95 colour items; items 2 and 4 are tapped in turn below.
    assertEquals(95, r.getAdapter().getItemCount());
    for (int i : new int[] {2, 4}) {
      // The expected colour is the top-left pixel of the item's own clr_<i> drawable, looked up by
      // name.
      int want = BitmapFactory.decodeResource(e.getResources(), e.getResources().getIdentifier("clr_" + i, "drawable", e.getPackageName())).getPixel(0, 0);
      r.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.image).performClick();
      until(() -> e.wallpaperImage.getDrawable() instanceof BitmapDrawable);
      assertEquals(want, ((BitmapDrawable) e.wallpaperImage.getDrawable()).getBitmap().getPixel(0, 0));
      // The tapped item's mark is not a plain ColorDrawable.
      assertFalse(mark(r, i) instanceof ColorDrawable);
    }
    // After item 4 is tapped, item 2's mark is a transparent ColorDrawable (colour 0), so only the
    // latest choice stays marked.
    assertEquals(0, ((ColorDrawable) mark(r, 2)).getColor());
    // The wallpaper starts at image alpha 100; bar value 9 gives 225.
    assertEquals(100, e.wallpaperImage.getImageAlpha());
    drag(e.wallpaperAlphaSeek, 9);
    assertEquals(225, e.wallpaperImage.getImageAlpha());
  }

  @Test
  public void gradientBarsPaintTheLayer() throws Exception {
    EditerMaker e = open(photo(300, 200, 0));
    click(e, R.id.tab_gradient);
    SeekBar[] bars = {e.startRedSeek, e.startGreenSeek, e.startBlueSeek, e.endRedSeek, e.endGreenSeek, e.endBlueSeek};
    // Two sets of start and end RGB values, one bar each in the order of bars; the second set puts
    // the bars at both ends of their range.
    int[][] rgb = {{10, 20, 30, 200, 150, 100}, {255, 0, 0, 0, 0, 255}};
    for (int[] v : rgb) {
      for (int k = 0; k < 6; k++) drag(bars[k], v[k]);
      assertEquals(View.VISIBLE, e.gradientLayer.getVisibility());
      // Both gradient colours must match the bars exactly, in start-then-end order.
      assertArrayEquals(new int[] {Color.rgb(v[0], v[1], v[2]), Color.rgb(v[3], v[4], v[5])},
          ((GradientDrawable) e.gradientLayer.getBackground()).getColors());
    }
  }

  /**
   * Lets pending work run, redraws the view and fails if nothing changed; the new picture is
   * returned so calls can be chained.
   */
  static Bitmap changed(Bitmap before, View v) throws Exception {
    until(() -> true);
    Bitmap b = shot(v);
    assertFalse(b.sameAs(before));
    return b;
  }

  @Test
  public void patternControlsAndDualAlpha() throws Exception {
    EditerMaker e = open(photo(300, 200, 0));
    click(e, R.id.tab_trianglify);
    View t = e.trianglifyView;
    // The filter spinner offers 6 choices and the style spinner's item 1 is "STROKE".
    assertEquals(6, e.filterSpinner.getAdapter().getCount());
    assertEquals("STROKE", e.styleSpinner.getAdapter().getItem(1));
    Bitmap p = shot(t);
    e.filterSpinner.setSelection(3);
    p = changed(p, t);
    e.styleSpinner.setSelection(1);
    p = changed(p, t);
    drag(e.brushStrengthSeek, 9);
    p = changed(p, t);
    drag(e.offsetSeek, 3);
    changed(p, t);
    // The pattern drawable ends with strength 90 and offset 5, from bar values 9 and 3.
    assertEquals(90, e.trianglifyView.getDrawable().strength);
    assertEquals(5, e.trianglifyView.getDrawable().offset);
    // The fade stops short: bars past 174 are ignored.
    SeekBar fade = e.findViewById(R.id.seek_effect_alpha);
    // 51/255 = 0.2, so 51 sets both layers to 0.2; 200 is past the cap, so the alpha stays at 0.2.
    for (int v : new int[] {51, 200}) {
      drag(fade, v);
      assertEquals(0.2f, t.getAlpha(), 0.001f);
      assertEquals(0.2f, e.gradientLayer.getAlpha(), 0.001f);
    }
  }

  // A sticker with its handles showing, as after adding one.
  static void addSticker(EditerMaker e) {
    // The sticker list is static and outlives each test, so it is emptied before one sticker is
    // added.
    StickerView.stickers.clear();
    EditerMaker.stickerView.addStickerImmediately(new TextSticker(e), 1);
    assertEquals(1, StickerView.stickers.size());
  }

  /**
   * After a save or an exit, the shared sticker list must be empty and no sticker active.
   */
  static void stickersCleared() {
    assertTrue(StickerView.stickers.isEmpty());
    assertNull(StickerView.activeSticker);
  }

  // Taps save; Dexter's own screen asks, and the user gives the answer.
  static void save(EditerMaker e, int answer) throws Exception {
    // Dexter asks for permissions from its own activity; the test finds the intent the editor
    // started and builds that activity by hand.
    click(e, R.id.editor_save);
    Intent dexter = shadowOf(e).getNextStartedActivity();
    assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
    ActivityController<DexterActivity> c = Robolectric.buildActivity(DexterActivity.class, dexter).setup();
    if (answer == PackageManager.PERMISSION_GRANTED) {
      // On a grant the permissions are granted to the app first, so later checks by the app see
      // them as held.
      shadowOf(e.getApplication()).grantPermissions(PERMS);
    }
    // Both permissions in PERMS get the same answer; request code 42 is the one passed to Dexter's
    // result handler here.
    c.get().onRequestPermissionsResult(42, PERMS, new int[] {answer, answer});
    until(() -> true);
    // Dexter's screen must finish after the answer; it is then destroyed so it does not linger
    // into the next save.
    assertTrue(c.get().isFinishing());
    c.destroy();
  }

  static final String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  @Test
  public void saveWritesTheCanvasAndOpensTheShareScreen() throws Exception {
    // Points external storage and the save folder at this test's own storage before the editor
    // starts.
    MyWorkAlbumTest.album();
    EditerMaker e = open(photo(300, 200, 0));
    // Refused for good: the dialog that leads to the settings.
    addSticker(e);
    save(e, PackageManager.PERMISSION_DENIED);
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    assertEquals("Need Permissions", ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    // A refused save keeps the sticker on the canvas.
    assertEquals(1, StickerView.stickers.size());
    d.dismiss();
    shadowOf(e).clearNextStartedActivities();

    // The folder can't be made: the user is told, and the stickers stay.
    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LightPhotoEditor");
    dir.getParentFile().mkdirs();
    // A plain file is put where the folder should be, so the folder can't be created.
    assertTrue(dir.createNewFile());
    save(e, PackageManager.PERMISSION_GRANTED);
    assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
    assertEquals(1, StickerView.stickers.size());
    assertTrue(dir.delete());
    shadowOf(e).clearNextStartedActivities();

    long before = System.currentTimeMillis();
    click(e, R.id.editor_save); // granted now: Dexter asks no more
    Intent open = shadowOf(e).getNextStartedActivity();
    assertEquals(ShareImage.class.getName(), open.getComponent().getClassName());
    File f = new File(open.getStringExtra("image_uri"));
    // The saved file goes straight into the folder and is named IMG_<milliseconds>.jpg, the time
    // checked below to fall within the save.
    assertEquals(dir, f.getParentFile());
    long t = Long.parseLong(f.getName().replaceAll("IMG_(\\d+)\\.jpg", "$1"));
    assertTrue(t >= before && t <= System.currentTimeMillis());
    Bitmap b = BitmapFactory.decodeFile(f.getPath());
    // The picture is the whole viewLayout, not just the photo, at its on-screen size.
    assertEquals(e.viewLayout.getWidth(), b.getWidth());
    assertEquals(e.viewLayout.getHeight(), b.getHeight());
    // Pixel 5 in from the photo's top-left corner inside the layout must still be the photo's
    // colour.
    near(PHOTO, b.getPixel(e.mainImage.getLeft() + 5, e.mainImage.getTop() + 5));
    // No handle of the sticker (blue, 0xFF2196F3) is in the picture.
    for (int x = 0; x < b.getWidth(); x++) {
      for (int y = 0; y < b.getHeight(); y++) {
        int c = b.getPixel(x, y);
        // Any pixel strongly blue and weakly red counts as a handle; checking every pixel covers
        // wherever the handles were drawn.
        assertFalse(Color.blue(c) > 180 && Color.red(c) < 100);
      }
    }
    stickersCleared();

    // The share screen shows that picture, shares it and leads to the shape crop on it.
    ShareImage share = Robolectric.buildActivity(ShareImage.class, open).setup().get();
    until(() -> share.imagePreview.getDrawable() != null);
    assertNotNull(share.imagePreview.getDrawable());
    share.whatsappButton.performClick();
    Uri sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
    // The shared URI must open to a file of the saved picture's size, so the picture itself is
    // what gets shared.
    assertEquals(f.length(), share.getContentResolver().openFileDescriptor(sent, "r").getStatSize());
    Intent more = ShareImageTest.more(share);
    assertEquals(MoreEffect.class.getName(), more.getComponent().getClassName());
    assertEquals(f.getPath(), more.getStringExtra("image_uri"));
  }

  @Test
  public void exitAsksFirst() throws Exception {
    EditerMaker e = open(photo(300, 200, 0));
    addSticker(e);
    e.onBackPressed();
    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Do you want to exit without saving image ?", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    // The negative button keeps the editor open and the sticker in place.
    d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    until(() -> true);
    assertFalse(d.isShowing());
    assertFalse(e.isFinishing());
    assertEquals(1, StickerView.stickers.size());
    click(e, R.id.editor_exit);
    d = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    // The positive button closes the editor and clears the shared sticker list.
    d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    until(() -> true);
    assertTrue(e.isFinishing());
    stickersCleared();
  }
}
