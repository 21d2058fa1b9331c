/*
 * Shows a page in a WebView: onCreate sets the layout, reads the address from the aboutFile string
 * resource and loads it, and backToMenu opens MainActivity with position_extra 2.
 */
package com.melvatia.www.algorithms101.helperactivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.melvatia.www.algorithms101.MainActivity;
import com.melvatia.www.algorithms101.R;

public class WebpageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewer);
        String webpage = getString(R.string.aboutFile);
        ButterKnife.bind(this);
        loadPage(webpage);
    }


    private void loadPage(String webpage) {

        WebView wv;

        // The view is found by id, so setContentView must run first or this lookup returns null.
        wv = (WebView) findViewById(R.id.theWebView);
        wv.loadUrl(webpage);
    }

    public void backToMenu(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("position_extra", 2);
        startActivity(intent);

    }
}
