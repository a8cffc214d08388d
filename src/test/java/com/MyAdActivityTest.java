/*
 * Runs the launcher activity against a local in-house ad server that is started fresh for each
 * test and named in the inhouse.ad.domain property. The tests cover the offline dialog and its
 * retry, and the app grid that leaves out an installed package and is reused from shared
 * preferences for a day. They also cover the two-press back exit and the start image that opens
 * Home. Each call to start() builds a new activity, so one test can restart the app with the
 * server stopped and then started again.
 */
package com;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Steps.until;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.Home;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;
import stubs.server.InHouseAdServer;

@RunWith(RobolectricTestRunner.class)
public class MyAdActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The test reads the KEY_ALL_APPS_TIMESTAMP entry in this preferences file and rewrites it.
   */
  private final SharedPreferences prefs = app.getSharedPreferences("myapp", 0);
  private HttpServer server;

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

  // Starts the launcher as Android does and runs its delayed start.
  private MyAdActivity start() {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    MyAdActivity activity = Robolectric.buildActivity(MyAdActivity.class, launch).setup().get();
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    return activity;
  }

  /**
   * Measures the grid and lays it out at 1080x1920 so it binds its rows, then reads the app_name
   * text of each child it created; only the rows that fit in that area are counted.
   */
  private static List<String> shownNames(RecyclerView grid) {
    grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 1080, 1920);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < grid.getChildCount(); i++) names.add(((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
    return names;
  }

  @Test
  public void startShowsTheAppsNotInstalledAfterAnOfflineRetryAndReusesThemForADay() throws Exception {
    assertSame(app, MyApplication.getInstance());
    PackageInfo installed = new PackageInfo();
    installed.packageName = "com.example.videomaker";
    // Marks this package as installed, so the grid shown later must leave it out.
    shadowOf(app.getPackageManager()).installPackage(installed);
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkInfo online = connectivity.getActiveNetworkInfo();
    // A disconnected Wi-Fi network means the start finds no connection; the real network info is
    // kept so it can be restored.
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    MyAdActivity activity = start();
    ImageView banner = activity.findViewById(R.id.banner_image), startImage = activity.findViewById(R.id.start_image);
    // The banner and start images load even while offline.
    until(() -> banner.getDrawable() != null && startImage.getDrawable() != null);
    assertNotNull(banner.getDrawable());
    assertNotNull(startImage.getDrawable());
    assertNotNull(activity.inAppUpdateManager);

    AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Opps", shadowOf(offline).getTitle());
    shadowOf(connectivity).setActiveNetworkInfo(online);
    // Once the network is back, the positive button retries and the grid loads from the server.
    offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    RecyclerView grid = activity.findViewById(R.id.apps_recycler);
    until(() -> grid.getAdapter() != null);
    assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    // Exactly these three rows in this order, and the loading animation is hidden once they are
    // shown.
    assertEquals(List.of("Photo Collage", "Sticker Studio", "Blur Background"), shownNames(grid));
    assertEquals(View.GONE, activity.findViewById(R.id.loading_animation).getVisibility());
    grid.getChildAt(0).performClick();
    assertEquals("market://details?id=com.example.photocollage", shadowOf(activity).getNextStartedActivity().getDataString());
    // The fetch time is stored as a decimal string of epoch milliseconds; the one-minute bound
    // shows it was just written.
    long stored = Long.parseLong(prefs.getString("KEY_ALL_APPS_TIMESTAMP", "0"));
    assertTrue(System.currentTimeMillis() - stored < 60000);

    // Within a day the stored list is shown with no server; after a day it is fetched again.
    stopServer();
    assertEquals(3, shownNames(start().findViewById(R.id.apps_recycler)).size());
    startServer();
    // 86400001 ms is one day plus 1 ms, so the stored list counts as expired and the next start
    // fetches again.
    prefs.edit().putString("KEY_ALL_APPS_TIMESTAMP", String.valueOf(stored - 86400001L)).commit();
    start();
    // A new fetch rewrites the timestamp with the current time, which brings it back to at least
    // the old value.
    assertTrue(until(() -> Long.parseLong(prefs.getString("KEY_ALL_APPS_TIMESTAMP", "0")) >= stored));
  }

  @Test
  public void aSecondBackWithinTwoSecondsEndsTheApp() {
    MyAdActivity activity = start();
    activity.onBackPressed();
    assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
    // After 2000 ms it is already too late: the second press shows a new toast instead of ending
    // the process.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
    activity.onBackPressed();
    assertEquals(2, ShadowToast.shownToastCount());
    assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
    // 1900 ms after the second press falls inside the window, so this press kills the process.
    activity.onBackPressed();
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }

  @Test
  public void theStartImageOpensHome() {
    MyAdActivity activity = start();
    activity.findViewById(R.id.start_image).performClick();
    // The click starts Home through an explicit component.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Home.class.getName(), intent.getComponent().getClassName());
  }
}
