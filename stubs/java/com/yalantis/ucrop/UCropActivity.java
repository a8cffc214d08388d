// Stands in for uCrop's UCropActivity: no crop screen; it crops the input centred to the requested
// aspect ratio (0:0 keeps the source ratio), writes it to OutputUri and returns at once.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent in = getIntent();
    Uri input = in.getParcelableExtra("com.yalantis.ucrop.InputUri");
    Uri output = in.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    float ratioX = in.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
    float ratioY = in.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
    try {
      Bitmap source;
      try (InputStream stream = getContentResolver().openInputStream(input)) {
        source = BitmapFactory.decodeStream(stream);
      }
      if (source == null) throw new IllegalArgumentException("Cannot decode " + input);
      int w = source.getWidth(), h = source.getHeight();
      if (ratioX > 0 && ratioY > 0) {
        // The largest centred rectangle of the ratio that fits in the source.
        if (w * ratioY > h * ratioX) w = Math.max(1, Math.round(h * ratioX / ratioY));
        else h = Math.max(1, Math.round(w * ratioY / ratioX));
      }
      Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
      boolean png = output.getPath() != null && output.getPath().toLowerCase().endsWith(".png");
      try (OutputStream stream = getContentResolver().openOutputStream(output)) {
        cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, stream);
      }
      setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
    } catch (Exception error) {
      setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", error));
    }
    finish();
  }
}
