/*
 * Saves a 4x4 bitmap through AppUtils.savePicture and checks the returned path and the file's
 * first byte, which tells JPEG (0xFF) from PNG (0x89). The second test blocks the folder under
 * Pictures, so the save has to land under the external storage root instead.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
  /**
   * The public Pictures directory; the first test expects its files in the KGF subfolder here.
   */
  private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

  /**
   * Reads just the first byte, which is enough to tell the two formats apart; an empty file gives
   * -1.
   */
  private static int firstByte(String path) throws IOException {
    try (FileInputStream in = new FileInputStream(path)) {
      return in.read();
    }
  }

  @Test
  public void savePictureWritesJpegOnlyForJpg() throws IOException {
    String jpg = AppUtils.savePicture(context, bitmap, "a", 90, "JPG");
    // The extension is kept exactly as passed, case included, in the file name under Pictures/KGF.
    assertEquals(new File(pictures, "KGF/a.JPG").getPath(), jpg);
    assertEquals(0xFF, firstByte(jpg)); // JPEG start marker
    for (String ext : new String[] {"png", "jpeg"}) {
      // Lower-case "png" and "jpeg" both produce PNG data; of the extensions tried, only the "JPG"
      // call above gets JPEG.
      assertEquals(ext, 0x89, firstByte(AppUtils.savePicture(context, bitmap, "a", 90, ext))); // PNG
    }
  }

  @Test
  public void savePictureFallsBackToTheStorageRoot() throws IOException {
    // A link to itself stands where Pictures/KGF should be: that folder can't be made.
    pictures.mkdirs();
    // The relative target "KGF" resolves back to the link itself, so creating or entering that
    // directory fails.
    Files.createSymbolicLink(new File(pictures, "KGF").toPath(), Paths.get("KGF"));
    String path = AppUtils.savePicture(context, bitmap, "b", 100, "png");
    assertEquals(new File(Environment.getExternalStorageDirectory(), "KGF/b.png").getAbsolutePath(), path);
    assertEquals(0x89, firstByte(path));
  }
}
