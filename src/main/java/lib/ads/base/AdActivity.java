package lib.ads.base;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Base of the app's screens that show a banner ad.
 */
public class AdActivity extends AppCompatActivity {
    // Asks the ad service for a banner in the screen's ad view.
    public void loadBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
