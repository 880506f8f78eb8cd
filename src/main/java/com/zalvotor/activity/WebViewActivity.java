/*
 * Loads the "URL" extra in a JavaScript-enabled WebView, or shows a no-connection snackbar when
 * offline.
 */
package com.zalvotor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.zalvotor.R;
import com.zalvotor.util.CommonUtils;

/**
 * Shows the page in extra "URL" under the title in extra "title".
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Assigned by ButterKnife.bind through WebViewActivity_ViewBinding.
     */
    WebView wvGoogle;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Connectivity is checked only once, here; when offline nothing loads and nothing retries
        // later.
        if (CommonUtils.isOnline(this)) {
            wvGoogle.getSettings().setJavaScriptEnabled(true);
            // With a plain WebViewClient set, links open inside this WebView instead of being
            // handed to another app.
            wvGoogle.setWebViewClient(new WebViewClient());
            wvGoogle.loadUrl(getIntent().getStringExtra("URL"));
        } else CommonUtils.showSnackbar(wvGoogle, getString(R.string.check_internet));
    }
}
