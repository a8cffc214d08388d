/*
 * Asks the activity's in-app update manager to complete its update when the attached view is
 * tapped.
 */
package app.ads;

import android.view.View;

import com.MyAdActivity;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

public final class UpdateClickListener implements View.OnClickListener {
   public final MyAdActivity activity;

   @Override
   public final void onClick(View view) {
      InAppUpdateManager manager = this.activity.inAppUpdateManager;
      // The activity's manager field may be unset, and then the tap does nothing.
      if (manager != null) {
         manager.completeUpdate();
      }

   }

   public UpdateClickListener(MyAdActivity activity, InAppUpdateStatus status) {
      this.activity = activity;
   }
}
