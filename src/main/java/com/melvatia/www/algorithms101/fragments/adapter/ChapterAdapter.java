/*
 * Feeds a RecyclerView with one row per ChapterFile from the list given at construction, and
 * reports taps through a ChapterSelectListener. onCreateViewHolder inflates chapter_list_item into
 * a ChapterViewHolder, which caches the root, title and number-circle views. onBindViewHolder then
 * fills that holder from the list entry at its position, shades the row by chapter number, and
 * installs a click listener. The list reference is stored as given, so getItemCount follows its
 * current size.
 */
package com.melvatia.www.algorithms101.fragments.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.fragments.ChapterListFragment.ChapterSelectListener;
import com.melvatia.www.algorithms101.model.ChapterFile;
import com.github.pavlospt.CircleView;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter {

    private final List<ChapterFile> chapters;
    private final ChapterSelectListener chapterSelectListener;

    public ChapterAdapter(List<ChapterFile> items, ChapterSelectListener listener) {
        chapters = items;
        chapterSelectListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is passed along but never
        // changes what is inflated.
        return createChapterViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ChapterViewHolder) viewHolder, i);
    }

    public ChapterViewHolder createChapterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chapter_list_item, parent, false);
        return new ChapterViewHolder(view);
    }

    public void bindViewHolder(final ChapterViewHolder holder, final int position) {
        // The holder remembers its chapter so the click listener below can report the entry this
        // view currently shows.
        holder.chapter = chapters.get(position);
        int number = holder.chapter.number;
        // Concatenation with an empty string turns the number into text, e.g. 7 becomes "7". The
        // circle's subtitle is hidden so only that number shows.
        holder.chapterNumberView.setTitleText(number + "");
        holder.chapterNumberView.setShowSubtitle(false);
        holder.titleView.setText(chapters.get(position).title);

        // Shading follows the chapter's own number, not the row position: chapter 3 is light grey
        // and chapter 4 white, wherever they sit in the list.
        if (number%2 == 1) {
            holder.rootView.setBackgroundColor(Color.LTGRAY);
        } else {
            holder.rootView.setBackgroundColor(Color.WHITE);
        }

        // A new listener replaces the previous one on each bind, capturing this holder and
        // position, so a recycled view reports only its current chapter. A null listener makes
        // taps do nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notify the listener that an item has been selected.
                if (chapterSelectListener != null) {
                    chapterSelectListener.onChapterSelected(holder.chapter, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView titleView;
        public final CircleView chapterNumberView;
        /**
         * The only mutable field. It is overwritten on every bind and read when the row is
         * clicked.
         */
        public ChapterFile chapter;

        public ChapterViewHolder(View view) {
            super(view);
            rootView = view;
            chapterNumberView = view.findViewById(R.id.circleChapterNumber);
            titleView = view.findViewById(R.id.content);
        }

        @Override
        public String toString() {
            // Appends the title in single quotes to the default description, which helps identify
            // a holder in logs.
            return super.toString() + " '" + titleView.getText() + "'";
        }
    }
}
