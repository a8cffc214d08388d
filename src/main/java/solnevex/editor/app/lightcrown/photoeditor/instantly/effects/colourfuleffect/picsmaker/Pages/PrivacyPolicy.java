/*
 * Shows a screen titled Privacy Policy whose web view loads a fixed remote page, with the back
 * layout wired to one listener and the second header layout to a rate-app listener.
 */
package solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.Pages;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import solnevex.editor.app.lightcrown.photoeditor.instantly.effects.colourfuleffect.picsmaker.R;

import app.editor.listeners.PrivacyBackClickListener;
import app.editor.listeners.RateAppClickListener;
import app.editor.listeners.TaggedBase;

public class PrivacyPolicy extends  TaggedBase {

    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain layoutBack, layoutBack2, textViewAppTitle1 and tutorialWebView;
        // otherwise findViewById returns null and the calls below throw a NullPointerException.
        setContentView(R.layout.act_tutorial2);
        ((LinearLayout) findViewById(R.id.layoutBack)).setOnClickListener(new PrivacyBackClickListener(this));
        ((TextView) findViewById(R.id.textViewAppTitle1)).setText("Privacy Policy");
        ((LinearLayout) findViewById(R.id.layoutBack2)).setOnClickListener(new RateAppClickListener(this));
        webView = (WebView) findViewById(R.id.tutorialWebView);
        webView.loadUrl("https://studio.example/privacy-policy.html");
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient keeps link navigation inside this web view instead of handing
        // it to a browser; the page-finished hook does nothing.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
    }


}
