/*
 * Shows an HTML page bundled in the app's assets inside a web view, with JavaScript enabled and
 * built-in zoom controls disabled.
 */
package com.velremex.laguanak.anakindonesia;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class About_Activity extends Activity{

	WebView webView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.about_activity);
		
		webView = (WebView) findViewById(R.id.webView1);
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		// Setting any WebViewClient whose shouldOverrideUrlLoading returns the default false makes
		// links in the page load inside this view rather than in another app.
		webView.setWebViewClient(new WebViewClient());
		
		webView.loadUrl("file:///android_asset/product.html");
	}
	private class WebViewClient extends android.webkit.WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}
}
