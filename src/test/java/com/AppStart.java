/*
 * Launches the app's launcher activity against a local in-house ad server, then lets the main
 * looper and real time advance so the delayed start and the network loads can finish. It then
 * draws the decor view into a PNG. The server is started first and stopped in a finally block.
 */
package com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.InHouseAdServer;

// Starts the app on its launcher screen and saves a screenshot to target/start.png (not a test).
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() throws Exception {
    // Port 0 lets the system pick a free port; the real one is read back from the server's
    // address.
    HttpServer server = InHouseAdServer.start(0);
    // Points the app at the local server before the activity is built, with a trailing slash.
    System.setProperty("inhouse.ad.domain", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    try {
      Application app = RuntimeEnvironment.getApplication();
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      MyAdActivity activity = Robolectric.buildActivity(MyAdActivity.class, launch).setup().get();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the delayed start
      // About two seconds of real time in 25-ms steps; each pass runs whatever background work has
      // posted to the main looper in the meantime.
      for (int i = 0; i < 80; i++) { // the fetch and the icons
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
      }
      View screen = activity.getWindow().getDecorView();
      // Sized to the decor view as laid out by setup(); the screen is drawn straight into this
      // bitmap.
      Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      screen.draw(new Canvas(shot));
      File file = new File("target/start.png").getAbsoluteFile();
      try (FileOutputStream out = new FileOutputStream(file)) {
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screenshot: " + file);
    } finally {
      InHouseAdServer.stop(server);
    }
  }
}
