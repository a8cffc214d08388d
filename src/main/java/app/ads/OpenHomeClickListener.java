package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.MyAdActivity.HomeOwner;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages.Home;

public final class OpenHomeClickListener implements View.OnClickListener {
   public final HomeOwner owner;

   @Override
   public final void onClick(View view) {
      // Home is started from the owner's activity. The current screen stays on the back stack.
      Activity activity = this.owner.activity;
      activity.startActivity(new Intent(activity, Home.class));
   }

   public OpenHomeClickListener(HomeOwner owner) {
      this.owner = owner;
   }
}
