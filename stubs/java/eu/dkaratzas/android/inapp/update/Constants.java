// Stands in for eu.dkaratzas in-app update's Constants.
package eu.dkaratzas.android.inapp.update;

public class Constants {
  public enum UpdateMode { IMMEDIATE }
}
