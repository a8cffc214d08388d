package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.widget.SeekBar;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

// Steps that the screen tests share.
public final class Steps {

  // Lets the main looper, AsyncTask and Glide run, 50 ms at a time, at least once and until done
  // (up to 3 s); returns done.
  public static boolean until(BooleanSupplier done) throws InterruptedException {
    int k = 0;
    do {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    } while (!done.getAsBoolean() && ++k < 60);
    return done.getAsBoolean();
  }

  // The colour at (1, 1) of the picture that a share's stream gives the receiving app.
  public static int sharedColour(Context context, Intent share) throws Exception {
    try (InputStream in = context.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))) {
      return BitmapFactory.decodeStream(in).getPixel(1, 1);
    }
  }

  // Moves a bar as a finger does.
  public static void drag(SeekBar bar, int progress) {
    SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
    listener.onStartTrackingTouch(bar);
    bar.setProgress(progress);
    listener.onStopTrackingTouch(bar);
  }

  // A w x h picture of one colour at file, in a folder made if missing: a JPEG where the name
  // ends in .jpg, else a PNG. Returns file.
  public static File picture(File file, int w, int h, int color) throws Exception {
    file.getParentFile().mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(file.getName().endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  // Fingers at (x, y) pairs at time (ms); a pointer down or up is the last one's.
  public static MotionEvent fingers(long time, int action, float... xy) {
    int n = xy.length / 2;
    PointerProperties[] props = new PointerProperties[n];
    PointerCoords[] coords = new PointerCoords[n];
    for (int i = 0; i < n; i++) {
      props[i] = new PointerProperties();
      props[i].id = i;
      coords[i] = new PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
    }
    int index = action == MotionEvent.ACTION_MOVE ? 0 : (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    return MotionEvent.obtain(0, time, action | index, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }
}
