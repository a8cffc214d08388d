/*
 * Dialog listener that calls MyAdActivity.loadAllApps for its stored activity whichever dialog
 * button was pressed, since the which argument is ignored.
 */
package app.ads;

import android.content.DialogInterface;

import com.MyAdActivity;

public final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
   public final MyAdActivity activity;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      MyAdActivity.loadAllApps(this.activity);
   }

   public ConfirmClickListener(MyAdActivity activity) {
      this.activity = activity;
   }
}
