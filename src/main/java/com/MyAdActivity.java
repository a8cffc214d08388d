/*
 * Runs a screen that shows a start image, a banner ad, a grid of promoted apps and an in-app
 * update check. onCreate loads only the start image, then 300 ms later HomeOwner loads the header
 * image and banner ad, calls loadAllApps, sets the start-image click handler and, on Lollipop or
 * later, starts an immediate-mode update check. loadAllApps either requests the app list over the
 * network, when the time stored in the "myapp" preferences is more than a day old, or parses the
 * cached JSON and passes it to showApps. showApps filters out installed apps and fills a
 * three-column grid, and findCachedViewById memoizes every view lookup.
 */
package com;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.belrovio.network.pojo.AllAppsPojo;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.ads.AllAppsTypeToken;
import app.ads.AppsListObserver;
import app.ads.ConfirmClickListener;
import app.ads.OpenHomeClickListener;
import app.ads.commonlib.adapter.AllAppsAdapter;
import app.ads.commonlib.network.AllAppsCallback;
import app.ads.commonlib.network.IRetrofitService;
import app.ads.commonlib.network.InHouseAdRetrofitClass;
import app.ads.commonlib.network.RetrofitClient;

import kotlin.Lazy;

import lib.ads.base.AdActivity;

import net.idik.lib.cipher.so.CipherClient;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

/**
 * Registered as the InAppUpdateManager handler in HomeOwner.run, and exitPending drives the
 * double-back exit.
 */
public final class MyAdActivity extends AdActivity implements InAppUpdateManager.InAppUpdateHandler {
   public static final MyAdActivity.Companion companion = new MyAdActivity.Companion();
   /**
    * Created lazily on the first lookup, with view ids boxed as Integer keys.
    */
   public HashMap viewCache;
   /**
    * Set only in HomeOwner.run and only on Lollipop or later, so it stays null on older devices.
    */
   public InAppUpdateManager inAppUpdateManager;
   /**
    * True for two seconds after the first back press.
    */
   public boolean exitPending;

   /**
    * Static and takes the activity so HomeOwner can call it. Without a network it loads nothing
    * and shows a non-cancelable dialog whose Try Again button is handled by ConfirmClickListener.
    */
   public static final void loadAllApps(MyAdActivity activity) {
      Lazy repositoryLazy = InHouseAdRetrofitClass.lazyInstance;
      if (((InHouseAdRetrofitClass)repositoryLazy.getValue()).isNetworkAvailable(activity)) {
         long currentTime = System.currentTimeMillis();
         SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("myapp", 0);
         // Defaults to "0" so a first run counts as stale, and a non-numeric stored value makes
         // Long.parseLong throw NumberFormatException.
         String timestamp = preferences.getString("KEY_ALL_APPS_TIMESTAMP", "0");
         // The stored list is reused for one day, after that it is fetched again
         if (currentTime - Long.parseLong(timestamp) > (long)86400000) {
            ((LottieAnimationView)activity.findCachedViewById(R.id.loading_animation)).setVisibility(View.VISIBLE);
            // Example: stored 1,000 and now 86,401,001 gives 86,400,001 ms, just over 86,400,000
            // (24 h), so the list is requested again, while a gap of exactly 86,400,000 still uses
            // the cache.
            InHouseAdRetrofitClass repository = (InHouseAdRetrofitClass)repositoryLazy.getValue();
            // The callback fills this LiveData asynchronously, and when no request is sent nothing
            // is posted to it, so the observer is not called.
            MutableLiveData liveData = new MutableLiveData<>();
            // The network is checked again against the application context, and if it dropped
            // since the first check only a toast is shown.
            if (repository.isNetworkAvailable(MyApplication.getInstance())) {
               String url = CipherClient.getCommonInHouseAdDomain() + "topapps4";
               IRetrofitService service = ((RetrofitClient)RetrofitClient.lazyInstance.getValue()).iRetrofitService;
               service.getAllApps(url).enqueue(new AllAppsCallback(liveData));
            } else {
               Toast.makeText(MyApplication.getInstance(), "Please Check Your Internet", Toast.LENGTH_LONG).show();
            }
            AppsListObserver observer = new AppsListObserver(activity);
            // Using the activity as lifecycle owner delivers results only while it is started and
            // removes the observer when it is destroyed.
            liveData.observe(activity, observer);
         } else {
            Type type = (new AllAppsTypeToken()).getType();
            Gson gson = new Gson();
            SharedPreferences appsPreferences = MyApplication.getInstance().getSharedPreferences("myapp", 0);
            String json = appsPreferences.getString("KEY_ALL_APPS", "");
            // The cached string must be a JSON array matching the type from AllAppsTypeToken.
            List<AllAppsPojo> apps = gson.fromJson(json, type);
            activity.showApps(apps);
         }
      } else {
         (new AlertDialog.Builder(activity)).setTitle("Opps").setMessage("Please Check Your Internet !").setCancelable(false).setPositiveButton("Try Again", new ConfirmClickListener(activity)).show();
      }

   }

   /**
    * A null result from findViewById is stored too, but because get then returns null, the lookup
    * is simply repeated on the next call.
    */
   public View findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cachedView = (View)this.viewCache.get(viewId);
      View view;
      if (cachedView == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      } else {
         view = cachedView;
      }

      return view;
   }

   @Override
   public void onBackPressed() {
      // super.onBackPressed is never called. A second press within 2000 ms calls
      // ExitHelper.exitApp, otherwise the posted runnable clears the flag.
      if (this.exitPending) {
         ExitHelper.exitApp();
      } else {
         this.exitPending = true;
         Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
         (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
               MyAdActivity.this.exitPending = false;
            }
         }, 2000L);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must come before any findCachedViewById call, since lookups before the layout is set
      // return null.
      this.setContentView(R.layout.activity_my_ad);
      // Only the start image loads right away, and the rest of the setup waits 300 ms in
      // HomeOwner.
      Glide.with(this).load(R.drawable.myad_start).into((ImageView)this.findCachedViewById(R.id.start_image));
      (new Handler()).postDelayed(new HomeOwner(this), 300L);
   }

   /**
    * The delayed part of onCreate. It holds its activity.
    */
   public static final class HomeOwner implements Runnable {
      /**
       * Strong reference held while the runnable waits in the handler queue.
       */
      public final MyAdActivity activity;

      public HomeOwner(MyAdActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void run() {
         Glide.with(activity).load(R.drawable.myad_header).into((ImageView)activity.findCachedViewById(R.id.banner_image));
         AdView adView = (AdView)activity.findCachedViewById(R.id.adView);
         activity.loadBannerAd(adView);
         MyAdActivity.loadAllApps(activity);
         // OpenHomeClickListener is given this runnable, not the activity.
         activity.findCachedViewById(R.id.start_image).setOnClickListener(new OpenHomeClickListener(this));
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            InAppUpdateManager updateManager = InAppUpdateManager.Builder(activity, 7890);
            updateManager.resumeUpdates(true);
            updateManager.mode(Constants.UpdateMode.IMMEDIATE);
            updateManager.snackBarMessage("An update has just been downloaded.");
            updateManager.snackBarAction("RESTART");
            // The handler and the field are set before checkForAppUpdate, so the activity is
            // registered before any update result can arrive.
            updateManager.handler(activity);
            activity.inAppUpdateManager = updateManager;
            updateManager.checkForAppUpdate();
         }
      }
   }

   /**
    * Replaces the layout manager and adapter on every call, and apps must not be null.
    */
   public final void showApps(List<AllAppsPojo> apps) {
      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.apps_recycler);
      recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
      ArrayList<AllAppsPojo> notInstalledApps = new ArrayList<>();
      Iterator<AllAppsPojo> iterator = apps.iterator();

      // Only apps that are not installed on the device are shown
      while(iterator.hasNext()) {
         AllAppsPojo app = iterator.next();
         String packageId = app.getId();
         PackageManager packageManager = this.getPackageManager();
         boolean installed;
         try {
            // A package that is not installed makes this throw NameNotFoundException, which is the
            // only signal used, and flag 1 is PackageManager.GET_ACTIVITIES.
            packageManager.getPackageInfo(packageId, 1);
            installed = true;
         } catch (PackageManager.NameNotFoundException e) {
            installed = false;
         }

         // installed ^ true equals !installed, so a list [a, b] with a installed gives the adapter
         // [b].
         if (installed ^ true) {
            notInstalledApps.add(app);
         }
      }

      recyclerView.setAdapter(new AllAppsAdapter(this, notInstalledApps));
   }

   /**
    * Has no members and is reached only through the static companion field.
    */
   public static final class Companion {
      public Companion() {
      }
   }
}
