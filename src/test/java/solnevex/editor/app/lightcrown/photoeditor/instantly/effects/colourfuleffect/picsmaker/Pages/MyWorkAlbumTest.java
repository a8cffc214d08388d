/*
 * Robolectric tests for MyWorkAlbum, the grid of the user's saved pictures. album() points
 * external storage, the save folder and FileProvider at storage of the test's own, and every test
 * here or in the other test classes that saves or lists album files calls it first. Grid items are
 * tapped through tap(), which sends touch events to the grid rather than calling click handlers,
 * so the grid's own hit-testing is exercised. The tests check the listing, the pager intent, share
 * and delete, and that the grid reloads on return only when the pager deleted something.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Steps.*;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Environment;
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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

@RunWith(RobolectricTestRunner.class)
public class MyWorkAlbumTest {

  // The album folder (StoragePaths is read once per class loader); Pictures in external storage,
  // as on a device. FileProvider keeps the roots it found first: each test has its own storage.
  public static File album() throws Exception {
    // The external storage root is set to the parent of Pictures, so the public Pictures folder
    // lies inside it.
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
    // FileProvider caches its path roots in the static field sCache; clearing it makes the next
    // URI use the storage set here.
    Field cache = FileProvider.class.getDeclaredField("sCache");
    cache.setAccessible(true);
    ((Map<?, ?>) cache.get(null)).clear();
    StoragePaths.saveDirectory = pictures + File.separator;
    // The album is the KGF folder under the save folder; it is not created here.
    return new File(StoragePaths.saveDirectory + "KGF");
  }

  // A tap on the centre of target, entering at root.
  static void tap(View root, View target) {
    // Window positions of both views give the target's centre in root's coordinates.
    int[] r = new int[2], t = new int[2];
    root.getLocationInWindow(r);
    target.getLocationInWindow(t);
    float x = t[0] - r[0] + target.getWidth() / 2f, y = t[1] - r[1] + target.getHeight() / 2f;
    // A press and a release 40 ms apart at the same point count as a tap.
    root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void gridListsTheAlbumAndOpensSharesAndDeletesTheTappedImage() throws Exception {
    File album = album();
    String a = picture(new File(album, "a.png"), 40, 40, 0xFFFF0000).getPath();
    String b = picture(new File(album, "b.jpg"), 40, 40, 0xFF00FF00).getPath();
    // An empty .txt file lies in the album but must not show in the grid.
    new File(album, "notes.txt").createNewFile(); // not an image: not listed
    MyWorkAlbum activity = Robolectric.buildActivity(MyWorkAlbum.class).setup().get();
    ViewPager pager = activity.findViewById(R.id.pager);
    assertEquals(1, pager.getAdapter().getCount());
    assertEquals("My Album", pager.getAdapter().getPageTitle(0));
    RecyclerView grid = activity.findViewById(R.id.gallery_recycler);
    assertTrue(until(() -> grid.getAdapter() != null && grid.getChildCount() == 2));
    // The grid shows two items per row.
    assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

    // Tapping the second picture opens the pager there, in album mode.
    tap(grid, grid.getChildAt(1).findViewById(R.id.image));
    Intent open = shadowOf(activity).getNextStartedActivity();
    assertEquals(ImageListPager.class.getName(), open.getComponent().getClassName());
    List<String> listed = new ArrayList<>(open.getStringArrayListExtra("imagepager"));
    // The order of the album listing is not fixed, so the paths are compared as a set and listed
    // keeps the order the pager got.
    assertEquals(Set.of(a, b), new HashSet<>(listed));
    // The second tile was tapped, so the pager opens at index 1 in album mode (tabtype 2).
    assertEquals(1, open.getIntExtra("currentPos", -1));
    assertEquals(2, open.getIntExtra("tabtype", -1));

    // Share sends the tapped file.
    tap(grid, grid.getChildAt(0).findViewById(R.id.ActShareButton));
    Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    // The share must carry the first listed file: its colour is read from the file and compared
    // with what the shared URI decodes to.
    assertEquals(BitmapFactory.decodeFile(listed.get(0)).getPixel(1, 1), sharedColour(activity, send));

    // Delete removes it and the grid is reloaded.
    tap(grid, grid.getChildAt(0).findViewById(R.id.btnDeleteImage));
    assertEquals("Successfully Deleted.", ShadowToast.getTextOfLatestToast());
    assertTrue(until(() -> grid.getAdapter().getItemCount() == 1));
    // Only the first listed file is gone and the grid now holds one item.
    assertTrue(!new File(listed.get(0)).exists() && new File(listed.get(1)).exists());

    // A file already gone from the folder can't be deleted.
    new File(listed.get(1)).delete();
    tap(grid, grid.getChildAt(0).findViewById(R.id.btnDeleteImage));
    assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
  }

  // Waits for any load in flight, then opens the pager from each tile; returns the paths opened.
  static ArrayList<String> openEach(MyWorkAlbum activity, RecyclerView grid) throws Exception {
    // 300 ms of real time lets a load on another thread finish before the grid is read.
    Thread.sleep(300);
    until(() -> true);
    ArrayList<String> opened = new ArrayList<>();
    for (int i = 0; i < grid.getChildCount(); i++) {
      tap(grid, grid.getChildAt(i).findViewById(R.id.image));
      Intent open = shadowOf(activity).getNextStartedActivity();
      // The path at currentPos of the list sent is the picture that tile opens, so the result
      // follows the grid's order.
      opened.add(open.getStringArrayListExtra("imagepager").get(open.getIntExtra("currentPos", -1)));
    }
    return opened;
  }

  @Test
  public void aDeleteInThePagerReloadsTheGridOnReturn() throws Exception {
    File album = album();
    // Four pictures in different colours: blue is 0, 60, 120 and 180.
    for (int i = 0; i < 4; i++) picture(new File(album, i + ".png"), 40, 40, 0xFF000000 | i * 60);
    ActivityController<MyWorkAlbum> c = Robolectric.buildActivity(MyWorkAlbum.class).setup();
    RecyclerView grid = c.get().findViewById(R.id.gallery_recycler);
    assertTrue(until(() -> grid.getAdapter() != null && grid.getChildCount() == 4));
    // The adapter is kept to tell later whether the grid was reloaded: same instance means no
    // reload.
    RecyclerView.Adapter<?> loaded = grid.getAdapter();
    ArrayList<String> before = openEach(c.get(), grid);

    // Back from the pager with no delete: no reload.
    ImageListPagerTest.open(2, 1, before.toArray(new String[0])).onBackPressed();
    // Going back to the album runs its restart and resume without a new setup.
    c.pause().stop().restart().resume();
    assertEquals(before, openEach(c.get(), grid));
    assertSame(loaded, grid.getAdapter());

    // A delete there: back here, the grid lists exactly the pictures left.
    ImageListPager pager = ImageListPagerTest.open(2, 1, before.toArray(new String[0]));
    // The pager opens at index 1, so the second picture in the grid's order is deleted.
    ImageListPagerTest.delete(pager);
    pager.onBackPressed();
    c.pause().stop().restart().resume();
    // The reload is seen as a new adapter with three tiles.
    assertTrue(until(() -> grid.getAdapter() != loaded && grid.getChildCount() == 3));
    // Index 1 is the deleted picture; the rest must keep their order.
    before.remove(1);
    assertEquals(before, openEach(c.get(), grid));
  }
}
