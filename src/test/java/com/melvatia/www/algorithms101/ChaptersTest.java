/*
 * Robolectric tests for chapter browsing: the list on the Chapters tab, the reader that pages
 * through chapters, and the loader that reads chapter files from assets. The first two tests drive
 * real activities and check rendered text, row colours, button visibility and the intents that
 * taps start. The last test builds a throwaway APK that holds only chapter assets and gives
 * ChapterLoader an Application whose resources point at it. This checks the loader's file-name
 * parsing apart from the app's own chapters.
 */
package com.melvatia.www.algorithms101;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvatia.www.algorithms101.fragments.ChapterListFragment;
import com.melvatia.www.algorithms101.helperactivities.ChapterActivity;
import com.melvatia.www.algorithms101.manager.ChapterLoader;
import com.melvatia.www.algorithms101.model.ChapterFile;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3 and 4: the chapter list and the chapter reader. */
@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void chaptersTabListsTheChaptersAndOpensTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Stays null if no ChapterListFragment is attached, and then the assertions below fail
        // with a NullPointerException.
        RecyclerView list = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChapterListFragment) {
                list = (RecyclerView) fragment.getView();
            }
        }
        String[] titles = {"Algorithms and complexity", "Searching and sorting", "Graphs and strategies"};
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.content)).getText().toString());
            // Row colours alternate by position: rows 0 and 2 are light grey and row 1 is white.
            assertEquals(i % 2 == 0 ? Color.LTGRAY : Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());
        }

        list.getChildAt(1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), started.getComponent().getClassName());
        // Tapping the second row, index 1, opens chapter 2, so chapter_extra is one-based.
        assertEquals(2, started.getIntExtra("chapter_extra", 0));
    }

    @Test
    public void readerStepsThroughChaptersAndOpensTheQuizzes() {
        Intent intent = new Intent(app, ChapterActivity.class).putExtra("chapter_extra", 1);
        ChapterActivity reader = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        View back = reader.findViewById(R.id.backButton);
        View forward = reader.findViewById(R.id.forwardButton);
        assertEquals("Algorithms and complexity", ((TextView) reader.findViewById(R.id.chapterTitle)).getText().toString());
        assertEquals("Chapter 1", ((TextView) reader.findViewById(R.id.chapterNumber)).getText().toString());
        String page = shadowOf((WebView) reader.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The loaded HTML contains both the footer style and the chapter heading, so the reader
        // wraps each chapter in a page template before loading it.
        assertTrue(page.contains(".footer-section {") && page.contains("<h2>What is an algorithm?</h2>"));
        // The chapter keeps its line breaks, as a <pre> block or a // comment in it needs.
        assertTrue(page.contains("<h2>What is an algorithm?</h2>\n<p>An algorithm is"));
        // Chapter 1 is the first, so back is hidden. After two forward taps, chapter 3 is the last
        // and forward is hidden instead.
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.VISIBLE, forward.getVisibility());

        forward.performClick();
        shadowOf(getMainLooper()).idle();
        forward.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Chapter 3", ((TextView) reader.findViewById(R.id.chapterNumber)).getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, forward.getVisibility());
        back.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Searching and sorting", ((TextView) reader.findViewById(R.id.chapterTitle)).getText().toString());

        shadowOf(reader).clickMenuItem(R.id.quizButton);
        Intent started = shadowOf(reader).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The quiz menu item returns to MainActivity on the Quizzes tab, index 1.
        assertEquals(1, started.getIntExtra("position_extra", 0));
        shadowOf(reader).clickMenuItem(android.R.id.home);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void badlyNamedChapterFileIsSkipped() throws Exception {
        File apk = File.createTempFile("chapters", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // One name lacks the title-dash-number form, and the other two are listed out of
            // chapter order on purpose.
            for (String name : new String[] {"notes.html", "z_last-1.html", "a_first-2.html"}) {
                zip.putNextEntry(new ZipEntry("assets/chapters/" + name));
                zip.write("<p>text</p>".getBytes("UTF-8"));
                zip.closeEntry();
            }
        }
        // AssetManager has no public constructor, so reflection creates one, and addAssetPath
        // points it at the temporary APK.
        AssetManager assets = AssetManager.class.newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        final Resources resources = new Resources(assets, app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration());
        // Only resources and assets are overridden, so ChapterLoader reads the temporary files
        // while everything else behaves like a plain Application.
        Application withOtherAssets = new Application() {
            @Override
            public Resources getResources() {
                return resources;
            }

            @Override
            public AssetManager getAssets() {
                return resources.getAssets();
            }
        };

        List<ChapterFile> chapters = new ChapterLoader(withOtherAssets, new Gson()).getChapters();
        // notes.html is dropped and two chapters remain, ordered by number rather than by file
        // name, so z_last-1 comes before a_first-2.
        assertEquals(2, chapters.size());
        // The title is the part before the dash, with underscores turned into spaces and the first
        // letter capitalised: z_last becomes Z last.
        assertEquals("Z last", chapters.get(0).title);
        assertEquals(1, chapters.get(0).number);
        assertEquals("A first", chapters.get(1).title);
    }
}
