package br.com.bb.oewallet.adapter.sectioned;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A part of a SectionedRecyclerViewAdapter: an optional header row followed by its item rows.
 */
public abstract class Section {

    private final SectionParameters parameters;

    protected Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public final int getItemResourceId() {
        return parameters.itemResourceId;
    }

    public final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    public final int getHeaderResourceId() {
        return parameters.headerResourceId;
    }

    /**
     * Rows of this section in the adapter: the header, when there is one, plus the items.
     */
    public final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("The section has no header view holder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
