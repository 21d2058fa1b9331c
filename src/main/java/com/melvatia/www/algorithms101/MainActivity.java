/*
 * Hosts three tabs in a ViewPager with a SmartTabLayout strip, shows a banner ad, and opens a
 * chapter screen when the chapter list reports a selection. The injected fields are filled from
 * the application's component at the start of onCreate, and onDestroy later releases the injected
 * DonationHelper. Results of activities started from here are forwarded to the third tab's
 * fragment.
 */
package com.melvatia.www.algorithms101;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.melvatia.www.algorithms101.fragments.ChapterListFragment;
import com.melvatia.www.algorithms101.fragments.QuizFragment;
import com.melvatia.www.algorithms101.fragments.SupportFragment;
import com.melvatia.www.algorithms101.helperactivities.ChapterActivity;
import com.melvatia.www.algorithms101.manager.ChapterLoader;
import com.melvatia.www.algorithms101.manager.DonationHelper;
import com.melvatia.www.algorithms101.model.ChapterFile;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class MainActivity extends AppCompatActivity implements ChapterListFragment.ChapterSelectListener {

    // Set by MainActivityMembersInjector
    DonationHelper dataManager;
    ChapterLoader contentRepository;
    Gson gson;
    private FragmentPagerItemAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before any injected field is read; the fields stay null until this call fills
        // them.
        AlgApplication.getAppComponent().injectMainActivity(this);

        // The order of the add calls fixes each tab's index (0 chapters, 1 quizzes, 2 support),
        // and both onActivityResult and the position extra rely on it.
        pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.title_chapters, ChapterListFragment.class)
                .add(R.string.title_quizzes, QuizFragment.class)
                .add(R.string.title_support, SupportFragment.class)
                .create());

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);

        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
        // An intent without position_extra opens tab 0, the chapter list; a value of 1 opens the
        // quizzes tab instead.
        viewPager.setCurrentItem(getIntent().getIntExtra("position_extra", 0));

        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView adView = (AdView) findViewById(R.id.adView);


        // Built anew on each onCreate; addTestDevice marks that device so it receives test ads,
        // and the keywords go with the request as targeting hints.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addKeyword("programming")
                .addKeyword("data science")
                .addKeyword("algorithms")
                .build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("admob", "Failed to receive ad: " + errorCode);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                Log.d("admob", "ad opened");
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                Log.d("admob", "ad loaded");
                super.onAdLoaded();

                // Raises the ad view above its siblings again once content has arrived, so the
                // loaded banner is drawn on top.
                adView.bringToFront();
            }
        });

        adView.loadAd(request);

        adView.bringToFront();
    }

    @Override
    public void onChapterSelected(ChapterFile item, int position) {
        Log.d("MainActivity", "Selected: " + item);

        // The position argument is not used; the chapter is identified only by its number.
        openChapter(item);
    }

    private void openChapter(ChapterFile item) {
        Intent intent = new Intent(this, ChapterActivity.class);
        // ChapterActivity receives only the chapter number under chapter_extra, not the
        // ChapterFile itself.
        intent.putExtra("chapter_extra", item.number);

        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The purchase flow starts from this activity, so its result arrives here; the Support
        // tab's fragment passes it to the billing processor.
        pagerAdapter.getPage(2).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The component hands out one shared DonationHelper, so this releases the same instance
        // that SupportFragment and QuizResultActivity were given.
        dataManager.release();
    }
}
