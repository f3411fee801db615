// Stand-in for SectionedRecyclerViewAdapter (library not served): a RecyclerView adapter that lists
// its sections in the order added, each with its header and items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    /**
     * Each section reserves six view-type numbers as in the library, though only header and item
     * are used here.
     */
    private static final int VIEW_TYPE_QTY = 6;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final LinkedHashMap<String, Integer> sectionViewTypeNumbers = new LinkedHashMap<>();
    private int viewTypeCount = 0;

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        sectionViewTypeNumbers.put(tag, viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public SectionAdapter getAdapterForSection(Section section) {
        return new SectionAdapter(this, section);
    }

    int getSectionPosition(Section section) {
        int position = 0;
        for (Section s : sections.values()) {
            if (s == section) {
                return position;
            }
            // Unlike the library, hidden sections are not skipped here, since the stub has no
            // visibility.
            position += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Invalid section");
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM_LOADED for the given adapter position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section s : sections.values()) {
            count += s.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section s = entry.getValue();
            int total = s.getSectionItemsTotal();
            if (position < start + total) {
                int base = sectionViewTypeNumbers.get(entry.getKey());
                if (s.hasHeader() && position == start) {
                    return base + VIEW_TYPE_HEADER;
                }
                // Content rows always get VIEW_TYPE_ITEM_LOADED here; the library also gives
                // footer, loading, failed and empty types, which this stub never produces.
                return base + VIEW_TYPE_ITEM_LOADED;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (Map.Entry<String, Integer> entry : sectionViewTypeNumbers.entrySet()) {
            int base = entry.getValue();
            if (viewType >= base && viewType < base + VIEW_TYPE_QTY) {
                Section s = sections.get(entry.getKey());
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Only header and item layouts are inflated; the library also inflates footer and
                // state layouts.
                if (viewType - base == VIEW_TYPE_HEADER) {
                    View view = inflater.inflate(s.parameters.headerResourceId, parent, false);
                    return s.getHeaderViewHolder(view);
                }
                View view = inflater.inflate(s.parameters.itemResourceId, parent, false);
                return s.getItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("Invalid view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section s : sections.values()) {
            int total = s.getSectionItemsTotal();
            if (position < start + total) {
                int inSection = position - start;
                if (s.hasHeader()) {
                    if (inSection == 0) {
                        s.onBindHeaderViewHolder(holder);
                        return;
                    }
                    inSection--;
                }
                s.onBindItemViewHolder(holder, inSection);
                return;
            }
            start += total;
        }
    }
}
