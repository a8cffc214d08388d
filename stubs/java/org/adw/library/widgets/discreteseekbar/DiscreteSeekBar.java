// Stands in for DiscreteSeekBar (org.adw.library.widgets.discreteseekbar): a plain SeekBar that
// reports through the library's listener. setMax, setProgress and getProgress are SeekBar's.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Unlike the library's DiscreteSeekBar, this stub has no setMin, so every value starts at zero as
 * in SeekBar.
 */
public class DiscreteSeekBar extends SeekBar {
  public interface OnProgressChangeListener {
    void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);
    void onStartTrackingTouch(DiscreteSeekBar seekBar);
    void onStopTrackingTouch(DiscreteSeekBar seekBar);
  }

  public DiscreteSeekBar(Context context) { super(context); }
  public DiscreteSeekBar(Context context, AttributeSet attrs) { super(context, attrs); }

  public void setOnProgressChangeListener(OnProgressChangeListener listener) {
    setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
        listener.onProgressChanged(DiscreteSeekBar.this, value, fromUser);
      }
      public void onStartTrackingTouch(SeekBar bar) { listener.onStartTrackingTouch(DiscreteSeekBar.this); }
      public void onStopTrackingTouch(SeekBar bar) { listener.onStopTrackingTouch(DiscreteSeekBar.this); }
    });
  }
}
