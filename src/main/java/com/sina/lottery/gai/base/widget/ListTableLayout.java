/*
 * Table that builds one row per adapter item, each row holding the single view the adapter
 * returns, with all columns stretched. Header rows can be inserted at the top, and the header
 * count is derived as child count minus adapter count.
 */
package com.sina.lottery.gai.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;

public class ListTableLayout extends TableLayout {
    private int columnCount = 1;

    ListAdapter adapter;

    public ListTableLayout(Context context) {
        super(context);
        setStretchAllColumns(true);
    }

    public ListTableLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setStretchAllColumns(true);
    }

    public void setAdapter(ListAdapter adapter) {
        // A null adapter is ignored, and the previous adapter and its rows are kept.
        if (adapter == null) {
            return;
        }

        this.adapter = adapter;
        refreshRows();
    }

    public void addHeader(View view) {
        TableRow headerRow = new TableRow(getContext());
        headerRow.addView(view);
        // Inserted at index 0, so each new header goes above the ones added before it.
        addView(headerRow, 0);
    }

    public int getHeaderCount() {
        // Needs an adapter. Clamps to 0 when there are no more children than items.
        int headerCount = getChildCount() - adapter.getCount();
        if (headerCount <= 0) {
            return 0;
        }
        return headerCount;
    }

    private void refreshRows() {

        // This removes header rows too, so headers must be added after setAdapter.
        if (getChildCount() != 0) {
            removeAllViews();
        }

        for (int index = 0; index < adapter.getCount(); index++) {
            TableRow tableRow = new TableRow(getContext());

            // No convert view or parent is passed, so the adapter cannot reuse an earlier row view
            // here.
            View v = adapter.getView(index, null, null);
            tableRow.addView(v);

            addView(tableRow);
        }
    }
}
