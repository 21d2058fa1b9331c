/*
 * Describes one chapter asset by its file name, display title and chapter number, and provides a
 * comparator that orders chapters by number.
 */
package com.melvatia.www.algorithms101.model;

import java.util.Comparator;

public class ChapterFile {
    public String fileName;
    public String title;
    public int number;

    public ChapterFile(String file, String title, int number) {
        this.fileName = file;
        this.title = title;
        this.number = number;
    }

    @Override
    public String toString() {
        return "ChapterFile{" +
                "file='" + fileName + '\'' +
                ", chapterTitle='" + title + '\'' +
                ", chapterNumber='" + number + '\'' +
                '}';
    }

    /**
     * Orders ascending by number. Integer.compare avoids the overflow that subtracting the numbers
     * could hit, and equal numbers compare as equal.
     */
    public static Comparator<ChapterFile> chapterNumberOrder
            = new Comparator<ChapterFile>() {
        public int compare(ChapterFile a, ChapterFile b) {
            return Integer.compare(a.number, b.number);
        }
    };
}
