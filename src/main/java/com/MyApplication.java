/*
 * Application class that installs MultiDex when its base context is attached and, on create,
 * initializes Mobile Ads with the ad_app_id string, the common ad library and a StrictMode VM
 * policy. The static instance gives MyAdActivity an application Context for preferences and
 * toasts.
 */
package com;

import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.ads.commonlib.init.CommonLibInitializer;

import com.google.android.gms.ads.MobileAds;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

public final class MyApplication extends MultiDexApplication {
   public static MyApplication instance;

   public MyApplication() {
      // The system calls this constructor, so instance is set before attachBaseContext and
      // onCreate.
      instance = this;
   }

   public static final Context getInstance() {
      if (MyApplication.instance == null) {
         MyApplication.instance = new MyApplication();
      }

      return MyApplication.instance;
   }

   @Override
   public void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      MultiDex.install(this);
   }

   @Override
   public void onCreate() {
      super.onCreate();
      MobileAds.initialize(this, this.getString(R.string.ad_app_id));
      CommonLibInitializer.initialize(this.getApplicationContext());
      // A VmPolicy built with no options sets no detections or penalties and replaces any earlier
      // VM policy.
      StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
   }
}
