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
 * Shows the page in extra "URL" under the title in extra "title"; extra "type" "pdf" opens it in
 * an embeddable viewer, since a WebView cannot render PDFs itself.
 */
public class WebViewActivity extends AppCompatActivity {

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
        String url = getIntent().getStringExtra("URL");
        if ("pdf".equals(getIntent().getStringExtra("type"))) {
            url = "https://docs.google.com/gview?embedded=true&url=" + url;
        }
        if (CommonUtils.isOnline(this)) {
            wvGoogle.getSettings().setJavaScriptEnabled(true);
            wvGoogle.setWebViewClient(new WebViewClient());
            wvGoogle.loadUrl(url);
        } else CommonUtils.showSnackbar(wvGoogle, getString(R.string.check_internet));
    }
}
