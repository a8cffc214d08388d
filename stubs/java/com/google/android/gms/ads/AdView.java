// Stands in for Google Mobile Ads' AdView: a banner slot that loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  public AdView(Context context) { super(context); }
  public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

  public void loadAd(AdRequest request) {}
}
