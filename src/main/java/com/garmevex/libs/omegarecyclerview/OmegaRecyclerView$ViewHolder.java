/*
 * Subclass of ExpandedRecyclerView.ViewHolder that adds no members.
 */
package com.garmevex.libs.omegarecyclerview;

import androidx.recyclerview.widget.ExpandedRecyclerView;

public class OmegaRecyclerView$ViewHolder extends ExpandedRecyclerView.ViewHolder {

}
