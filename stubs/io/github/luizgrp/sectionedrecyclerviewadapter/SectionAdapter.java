// Stand-in for SectionedRecyclerViewAdapter's SectionAdapter (library not served): positions of one
// section inside the adapter.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public class SectionAdapter {
    private final SectionedRecyclerViewAdapter adapter;
    private final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    /** Adapter position of the section's header (or of its first item when it has none). */
    public int getHeaderPosition() {
        return adapter.getSectionPosition(section);
    }
}
