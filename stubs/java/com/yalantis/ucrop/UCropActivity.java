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
    Intent intent = getIntent();
    Uri input = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
    Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    float ratioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
    float ratioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
    try {
      Bitmap source;
      try (InputStream stream = getContentResolver().openInputStream(input)) {
        source = BitmapFactory.decodeStream(stream);
      }
      if (source == null) throw new IllegalArgumentException("Cannot decode " + input);
      int cropWidth = source.getWidth(), cropHeight = source.getHeight();
      if (ratioX > 0 && ratioY > 0) {
        // The largest centred rectangle of the ratio that fits in the source.
        if (cropWidth * ratioY > cropHeight * ratioX) cropWidth = Math.max(1, Math.round(cropHeight * ratioX / ratioY));
        else cropHeight = Math.max(1, Math.round(cropWidth * ratioY / ratioX));
      }
      Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2, (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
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
