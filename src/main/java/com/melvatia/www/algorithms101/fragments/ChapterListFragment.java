/*
 * Shows the chapters that ChapterLoader has already sorted in a RecyclerView and passes taps on to
 * the hosting activity. The platform calls onAttach, onCreate and onCreateView in that order. So
 * the listener (captured in onAttach) and the injected loader (set in onCreate) are both ready
 * when onCreateView builds the adapter from them. onDetach drops the listener again.
 */
package com.melvatia.www.algorithms101.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvatia.www.algorithms101.AlgApplication;
import com.melvatia.www.algorithms101.R;
import com.melvatia.www.algorithms101.fragments.adapter.ChapterAdapter;
import com.melvatia.www.algorithms101.manager.ChapterLoader;
import com.melvatia.www.algorithms101.model.ChapterFile;

import javax.inject.Inject;

public class ChapterListFragment extends Fragment {
    @Inject
    ChapterLoader loader;

    /**
     * The hosting activity, set in onAttach and cleared in onDetach. The adapter receives whatever
     * this field holds when the view is created.
     */
    private ChapterSelectListener listener;
    /**
     * Column count for the layout: 1 or less gives a vertical list, and anything larger gives a
     * grid of that many columns.
     */
    private int columns = 1;

    public interface ChapterSelectListener {
        void onChapterSelected(ChapterFile chapter, int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills loader here so that it is set before onCreateView reads it.
        AlgApplication.getAppComponent().injectChaptersFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root must itself be the RecyclerView; any other root is returned with no
        // layout manager and no adapter.
        View view = inflater.inflate(R.layout.fragment_chapter_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            if (columns <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
            }
            // The adapter receives the loader's list itself rather than a copy, already sorted by
            // chapter number.
            recyclerView.setAdapter(new ChapterAdapter(loader.getChapters(), listener));
        }
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host that cannot receive selections is found at once rather
        // than on the first tap.
        if (context instanceof ChapterSelectListener) {
            listener = (ChapterSelectListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ChapterSelectListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment does not keep the detached activity reachable.
        listener = null;
    }
}
