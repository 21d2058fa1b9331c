/*
 * Shows one chapter at a time as HTML in a WebView inside a parallax scroll view, with back and
 * forward buttons stepping between chapters. onCreate injects dependencies, binds views with
 * ButterKnife, reads the starting chapter from the chapter_extra extra and calls loadChapter. Each
 * button press moves chapterIndex by one and reloads. loadChapter updates button visibility,
 * fetches the chapter from the loader, and hands the web view a page built from the loader's
 * stylesheet, the chapter body and a footer. The options menu offers a quiz button that opens
 * MainActivity and an up arrow that acts as back.
 */
package com.melvatia.www.algorithms101.helperactivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.MainActivity;
import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.manager.ChapterLoader;
import com.melvatia.www.algorithms101.model.ChapterFile;
import com.google.gson.Gson;
import com.nirhart.parallaxscroll.views.ParallaxScrollView;

public class ChapterActivity extends AppCompatActivity {
    /**
     * A 1-based index. Value 1 hides the back button and the value returned by getChapterCount()
     * hides the forward button.
     */
    private int chapterIndex;
    @BindView(R.id.chapterTitle)
    TextView chapterTitleText;
    @BindView(R.id.chapterNumber)
    TextView chapterNumberText;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.parallaxView)
    ParallaxScrollView scrollView;
    @BindView(R.id.backButton)
    ImageButton backbutton;
    @BindView(R.id.forwardButton)
    ImageButton forwardButton;
    /**
     * Must be set before loadChapter runs, since that method reads it for the chapter, the
     * stylesheet and the chapter count.
     */
    ChapterLoader chapterRepository;
    Gson gson;

    @OnClick(R.id.backButton)
    void goBack() {
        // There is no lower bound check here, but the back button is GONE at chapter 1, so it
        // cannot be tapped to go below that.
        chapterIndex--;
        loadChapter();
    }

    private void launchQuiz() {
        // Starts a new MainActivity without finishing this one, passing position_extra with value
        // 1 for MainActivity to read.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("position_extra", 1);
        startActivity(intent);
    }

    @OnClick(R.id.forwardButton)
    void goForward() {
        // There is no upper bound check here, but the forward button is GONE at the last chapter,
        // so it cannot be tapped past it.
        chapterIndex++;
        loadChapter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chapter_menu, menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and ButterKnife.bind both happen before loadChapter, which needs the loader
        // and the bound views.
        AlgApplication.getAppComponent().injectChapterActivity(this);
        setContentView(R.layout.activity_chapter);
        ButterKnife.bind(this);
        // Falls back to chapter 1 when the intent carries no chapter_extra.
        chapterIndex = getIntent().getIntExtra("chapter_extra", 1);
        loadChapter();
        scrollView.setDrawingCacheEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the two handled ids. Any other item is passed to the superclass, and its
        // answer is returned.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.quizButton:
                launchQuiz();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void loadChapter() {
        // Visibility is updated before the chapter is fetched, so the buttons match the new index
        // even if loading fails later.
        updateNavigationButtons();
        ChapterFile chapter = chapterRepository.getChapter(chapterIndex);
        Log.d("ChapterActivity", "Selected: " + chapter);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar. The exception this
        // causes is logged and the chapter still loads.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            Log.e("ChapterActivity", e.toString());
        }
        chapterTitleText.setText(chapter.title);
        // Shows the activity's index, e.g. "Chapter 3", not the chapter object's own number field.
        chapterNumberText.setText("Chapter " + chapterIndex);
        try {
            // A head with a viewport meta tag and the loader's stylesheet is placed before the
            // chapter body, and a footer divider follows it.
            String style = "<head><meta name='viewport' content='target-densityDpi=device-dpi'/><style>" + chapterRepository.getStylesheet() + "</style></head>";
            String html = style + chapterRepository.readChapter(chapter) + "<div class='footer-section'>---</div>";
            // The base URL makes relative links and images in the chapter resolve under the app's
            // assets/chapters folder. A null MIME type lets WebView default to text/html.
            webView.loadDataWithBaseURL("file:///android_asset/chapters/", html, null, "utf-8", null);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // A new client is set on each load. It scrolls the outer view back to the top once the
            // page finishes, so a new chapter does not open at the previous one's scroll offset.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    scrollView.smoothScrollTo(0, 0);
                }
            });
            Log.d("ChapterActivity", "Loaded: " + chapter.fileName);

        } catch (Exception e) {
            // Any failure reading or rendering the chapter is only logged. The title, number and
            // buttons already set stay on screen.
            Log.e("ChapterActivity", e.toString());
        }
    }

    private void updateNavigationButtons() {
        if (chapterIndex == 1) {
            backbutton.setVisibility(View.GONE);
        } else {
            backbutton.setVisibility(View.VISIBLE);
        }
        // Reaching the count marks the last chapter, so chapters run from 1 to getChapterCount().
        if (chapterIndex == chapterRepository.getChapterCount()) {
            forwardButton.setVisibility(View.GONE);
        } else {
            forwardButton.setVisibility(View.VISIBLE);
        }
    }
}
