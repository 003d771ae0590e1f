/*
 * Adapter that puts each grid item's title into a grid cell. The hosting screen gives it a column
 * count and a cell height once the grid has been measured. A changed height refreshes the grid so
 * every visible cell is resized to it.
 */
package com.velremex.laguanak.anakindonesia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GridAdapter_Activity extends ArrayAdapter<GridItem_Activity> {
    Context context;
    int layoutResourceId;
    ArrayList<GridItem_Activity> data = new ArrayList<GridItem_Activity>();
    private LayoutInflater mInflater;
    /**
     * Zero means the grid has not been measured yet; until then getView keeps whatever layout
     * params the cell already has.
     */
    private int mItemHeight = 0;
    private int mNumColumns = 0;

    public GridAdapter_Activity(Context context, int layoutResourceId, ArrayList<GridItem_Activity> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A row is inflated only when no recycled view is supplied; its title is rebound for this
     * position, and once the first layout pass has worked out the item height, the cell takes it.
     */
    public View getView(int position, View vi, ViewGroup parent) {
        if (vi == null) {
            // Inflating with a null parent skips the layout params of the XML root, which the
            // measured-height branch below replaces anyway.
            vi = this.mInflater.inflate(R.layout.gridphoto_item, null);
        }
        ((TextView) vi.findViewById(R.id.title)).setText(this.data.get(position).getTitle());
        if (this.mItemHeight > 0) {
            vi.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.mItemHeight));
        }
        return vi;
    }

    public void setNumColumns(int numColumns) {
        this.mNumColumns = numColumns;
    }

    public int getNumColumns() {
        return this.mNumColumns;
    }

    public void setItemHeight(int height) {
        // Equal heights are ignored, so repeated layout passes do not trigger refresh after
        // refresh; a real change re-runs getView for the visible cells so they take the new
        // height.
        if (height != this.mItemHeight) {
            this.mItemHeight = height;
            notifyDataSetChanged();
        }
    }
}
