package com.sina.lottery.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Description: 使用TableLayout实现ListLayout
 */

public class ListTableLayout extends TableLayout {

    private int columns = 1;
    ListAdapter adapter;

    public ListTableLayout(Context context) {
        super(context);
        setStretchAllColumns(true);
    }

    public ListTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStretchAllColumns(true);
    }

    /**
     * Removes every child, including headers, and rebuilds the rows. getView receives no convert
     * view, so every item is inflated fresh.
     */
    private void populateRows() {
        if (getChildCount() != 0)
            removeAllViews();

        for (int i = 0; i < adapter.getCount(); i++) {
            TableRow row = new TableRow(getContext());

            View toAdd = adapter.getView(i, null, null);
            row.addView(toAdd);
            addView(row);
        }
    }

    /**
     * This header is supposed to fit the width of the whole Layout
     *
     * @param header - the view you wish to add to the top of the layout
     */
    public void addHeader(View header) {
        TableRow row = new TableRow(getContext());
        row.addView(header);
        addView(row, 0);
    }

    /**
     * @return the number of headers
     */
    public int getHeaderCount() {
        // Counts children beyond the adapter rows and clamps the result at 0. The adapter must be
        // set first.
        int headerCount = getChildCount() - adapter.getCount();

        return ((headerCount > 0) ? headerCount : 0);
    }

    public void setAdapter(ListAdapter adapter) {
        // A null adapter is ignored and the old rows stay. Rows are built only here, so later
        // adapter changes are not reflected.
        if (adapter == null)
            return;

        this.adapter = adapter;
        populateRows();

    }
}
