package com;

import android.os.Process;

/**
 * Ends the app from the launcher's double back.
 */
public final class ExitHelper {
   public static void exitApp() {
      Process.killProcess(Process.myPid());
   }
}
