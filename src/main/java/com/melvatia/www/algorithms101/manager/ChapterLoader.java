/*
 * Builds an in-memory list of chapters, ordered by number, from the HTML files in the 'chapters'
 * asset folder, and reads chapter bodies and the shared stylesheet as text. Listing and stylesheet
 * loading happen once in the constructor; later calls only read that state or open assets on
 * demand. Asset names must follow title-number.html. Names that do not parse are logged and
 * skipped rather than failing the whole load.
 */
package com.melvatia.www.algorithms101.manager;

import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;

import com.melvatia.www.algorithms101.model.ChapterFile;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChapterLoader {
    private static final String TAG = ChapterLoader.class.getSimpleName();

    private final Application application;
    private final Gson gson;

    private AssetManager assets;
    /**
     * Filled once by loadChapterFiles and returned directly by getChapters, so all callers share
     * this list.
     */
    private List<ChapterFile> chapters = new ArrayList<>();
    /**
     * Set to an empty string rather than left null when chapters.css cannot be read.
     */
    private String stylesheet;

    public ChapterLoader(Application application,
                         Gson gson) {
        this.application = application;
        this.gson = gson;

        loadChapterFiles();

        try {
            stylesheet = loadStylesheet();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            stylesheet = "";
        }
    }

    public List<ChapterFile> getChapters() {
        return chapters;
    }

    /**
     * number is a 1-based position in the sorted list, not a lookup by ChapterFile.number. The two
     * agree only when chapter numbers run 1, 2, 3 without gaps. Zero or a value above
     * getChapterCount throws IndexOutOfBoundsException.
     */
    public ChapterFile getChapter(int number) {
        return chapters.get(number - 1); // chapters start at '1'
    }

    public int getChapterCount() {
        return chapters.size();
    }

    private void loadChapterFiles() {
        String[] files;
        try {
            assets = application.getAssets();
            // If listing fails, files is left empty, so the loader ends with no chapters instead
            // of throwing.
            files = application.getResources().getAssets().list("chapters");
            Log.d(TAG, "files: " + Arrays.toString(files));
        } catch (IOException e) {
            assets = null;
            Log.e(TAG, e.toString());
            files = new String[0];
        }

        for (String file : files) {
            // Matches names that contain .html anywhere; other assets in the folder are ignored.
            if (file.contains(".html")) {
                try {
                    // Example: 'big_o-2.html' splits into 'big_o' and '2.html', giving number 2
                    // and title 'Big o'. A name with no hyphen fails and is only logged. So does a
                    // name whose second part is not numeric, such as 'a-b-3.html', or one with an
                    // empty title, such as '-1.html'.
                    String[] parts = file.split("-");
                    String rawChapterTitle = parts[0];
                    int fileNumber = Integer.parseInt(parts[1].replace(".html", ""));
                    String chapterTitle = capitalize(rawChapterTitle.replace("_", " "));
                    chapters.add(new ChapterFile(file, chapterTitle, fileNumber));
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    Log.e(TAG, "Bad formatting of chapter file: " + file +", should be <chapterTitle>-<chapterNumber>.html");
                }
            }
        }

        Log.d(TAG, chapters.size() + " chapterFiles: ");

        // Sorting makes the order independent of the asset listing's order. Chapters with equal
        // numbers keep their listing order because the sort is stable.
        Collections.sort(chapters, ChapterFile.chapterNumberOrder);
        for (ChapterFile chapterFile : chapters) {
            Log.d(TAG, chapterFile.toString());
        }
    }

    private String loadStylesheet() throws IOException {
        return readAssetFile("chapters.css");
    }

    public String getStylesheet() {
        return stylesheet;
    }

    public String readChapter(ChapterFile chapter) throws IOException {
        // Resolves the file name inside the 'chapters' asset folder; an IOException for a missing
        // asset reaches the caller.
        return readAssetFile(new File("chapters", chapter.fileName).toString());
    }

    /**
     * Reads the asset line by line and rejoins the lines with '\n'. Every line, including the
     * last, therefore ends with a newline whatever line endings the file used.
     */
    private String readAssetFile(String file) throws IOException {
        Log.d(TAG, "readAssetsFile: " + file);
        BufferedReader reader = new BufferedReader(new InputStreamReader(application.getAssets().open(file)));
        StringBuilder builder = new StringBuilder();
        String line = reader.readLine();
        while (line != null) {
            builder.append(line).append('\n');
            line = reader.readLine();
        }
        reader.close();
        return builder.toString();
    }

    /**
     * Upper-cases only the first character. An empty word throws, and the parsing loop catches
     * that.
     */
    private String capitalize (String word){
        return Character.toUpperCase(word.charAt(0)) + word.substring(1);
    }
}
