/*
 * Abstract holder extending the raw BaseViewHolder type; contentView is public and set nowhere
 * here.
 */
package com.garmevex.libs.omegarecyclerview.expandable_recycler_view;

import android.view.View;

public abstract class OmegaExpandableRecyclerView$Adapter$ChildViewHolder extends OmegaExpandableRecyclerView$BaseViewHolder {

    public View contentView;

}
