package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import com.MyAdActivity;
import com.belrovio.network.pojo.AllAppsPojo;
import com.google.gson.Gson;

import java.util.List;
import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

/**
 * Bound to one MyAdActivity, which is fixed at construction.
 */
public final class AppsListObserver<T> implements Observer<List<? extends AllAppsPojo>> {
   public final MyAdActivity activity;

   public AppsListObserver(MyAdActivity activity) {
      this.activity = activity;
   }

   /**
    * Keeps the fetched list and its time in the "myapp" preferences, which loadAllApps
    * reuses for a day, then hides the loading animation and shows the apps. An empty list (a
    * failed fetch) is not kept, so the next start fetches again.
    */
   @Override
   public final void onChanged(List<? extends AllAppsPojo> apps) {
      if (!apps.isEmpty()) {
         SharedPreferences.Editor editor = this.activity.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit();
         editor.putString("KEY_ALL_APPS", new Gson().toJson(apps));
         editor.putString("KEY_ALL_APPS_TIMESTAMP", String.valueOf(System.currentTimeMillis()));
         editor.apply();
      }
      this.activity.findCachedViewById(R.id.loading_animation).setVisibility(View.GONE);
      this.activity.showApps((List<AllAppsPojo>) apps);
   }
}
