package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.util.StoragePaths;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

@RunWith(RobolectricTestRunner.class)
public class MyWorkAlbumTest {

  // The album folder (StoragePaths is read once per class loader); Pictures in external storage,
  // as on a device. FileProvider keeps the roots it found first: each test has its own storage.
  public static File album() throws Exception {
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
    Field cache = FileProvider.class.getDeclaredField("sCache");
    cache.setAccessible(true);
    ((Map<?, ?>) cache.get(null)).clear();
    StoragePaths.saveDirectory = pictures + File.separator;
    return new File(StoragePaths.saveDirectory + "KGF");
  }

  // A 40x40 PNG of one colour, written at path; returns the path.
  static String png(File file, int color) throws Exception {
    file.getParentFile().mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getPath();
  }

  // Lets AsyncTask and Glide finish (up to 3 s).
  static void until(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(done.getAsBoolean());
  }

  // A tap on the centre of target, entering at root.
  static void tap(View root, View target) {
    int[] r = new int[2], t = new int[2];
    root.getLocationInWindow(r);
    target.getLocationInWindow(t);
    float x = t[0] - r[0] + target.getWidth() / 2f, y = t[1] - r[1] + target.getHeight() / 2f;
    root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void gridListsTheAlbumAndOpensSharesAndDeletesTheTappedImage() throws Exception {
    File album = album();
    String older = png(new File(album, "a.png"), 0xFFFF0000);
    new File(older).setLastModified(System.currentTimeMillis() - 60000);
    String newer = png(new File(album, "b.jpg"), 0xFF00FF00);
    new File(album, "notes.txt").createNewFile(); // not an image: not listed
    MyWorkAlbum activity = Robolectric.buildActivity(MyWorkAlbum.class).setup().get();
    ViewPager pager = activity.findViewById(R.id.pager);
    assertEquals(1, pager.getAdapter().getCount());
    assertEquals("My Album", pager.getAdapter().getPageTitle(0));
    RecyclerView grid = activity.findViewById(R.id.gallery_recycler);
    until(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
    assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

    // Tapping the second picture opens the pager there, in album mode.
    tap(grid, grid.getChildAt(1).findViewById(R.id.image));
    Intent open = shadowOf(activity).getNextStartedActivity();
    assertEquals(ImageListPager.class.getName(), open.getComponent().getClassName());
    assertEquals(Arrays.asList(newer, older), open.getStringArrayListExtra("imagepager"));
    assertEquals(1, open.getIntExtra("currentPos", -1));
    assertEquals(2, open.getIntExtra("tabtype", -1));

    // Share sends the tapped file.
    tap(grid, grid.getChildAt(0).findViewById(R.id.ActShareButton));
    Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Uri.parse(newer), send.getParcelableExtra(Intent.EXTRA_STREAM));

    // Delete removes it and the grid is reloaded.
    tap(grid, grid.getChildAt(0).findViewById(R.id.btnDeleteImage));
    assertEquals("Successfully Deleted.", ShadowToast.getTextOfLatestToast());
    until(() -> grid.getAdapter().getItemCount() == 1);
    assertTrue(!new File(newer).exists() && new File(older).exists());

    // A file already gone from the folder can't be deleted.
    new File(older).delete();
    tap(grid, grid.getChildAt(0).findViewById(R.id.btnDeleteImage));
    assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
  }
}
