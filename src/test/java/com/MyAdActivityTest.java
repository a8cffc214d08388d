package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.belrovio.network.pojo.AllAppsPojo;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import stubs.server.InHouseAdServer;

@RunWith(RobolectricTestRunner.class)
public class MyAdActivityTest {

  private HttpServer server;
  private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myapp", 0);

  @Before
  public void startServer() throws Exception {
    server = InHouseAdServer.start(0);
    System.setProperty("inhouse.ad.domain", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }

  @After
  public void stopServer() {
    if (server != null) InHouseAdServer.stop(server);
    server = null;
  }

  // Starts the screen and runs its delayed start, which loads the apps.
  private MyAdActivity start() {
    MyAdActivity activity = Robolectric.buildActivity(MyAdActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    return activity;
  }

  private static int shownApps(MyAdActivity activity) {
    return ((RecyclerView) activity.findViewById(2131362239)).getAdapter().getItemCount();
  }

  @Test
  public void aFetchStoresTheListAndItsTimeThenIsReused() throws Exception {
    long before = System.currentTimeMillis();
    MyAdActivity activity = start();
    for (int i = 0; i < 200 && !prefs.contains("KEY_ALL_APPS"); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    AllAppsPojo[] apps = new Gson().fromJson(prefs.getString("KEY_ALL_APPS", ""), AllAppsPojo[].class);
    assertEquals(4, apps.length);
    assertEquals("Photo Collage", apps[0].getName());
    long time = Long.parseLong(prefs.getString("KEY_ALL_APPS_TIMESTAMP", "0"));
    assertTrue(time >= before && time <= System.currentTimeMillis());
    assertEquals(View.GONE, activity.findViewById(2131362217).getVisibility());
    assertEquals(4, shownApps(activity));

    // A tap opens the app's store page.
    RecyclerView grid = activity.findViewById(2131362239);
    grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 1080, 1920);
    grid.getChildAt(0).performClick();
    assertEquals("market://details?id=com.example.photocollage", shadowOf(activity).getNextStartedActivity().getDataString());

    // Within a day the stored list is shown without the server.
    stopServer();
    assertEquals(4, shownApps(start()));
  }

  @Test
  public void aSecondBackWithinTwoSecondsEndsTheApp() {
    MyAdActivity activity = start();
    activity.onBackPressed();
    assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    activity.onBackPressed();
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }
}
