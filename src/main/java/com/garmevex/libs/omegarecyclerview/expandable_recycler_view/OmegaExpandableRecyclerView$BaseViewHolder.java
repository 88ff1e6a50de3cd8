/*
 * Package-private abstract base, generic in T, adding no members to its parent.
 */
package com.garmevex.libs.omegarecyclerview.expandable_recycler_view;

import com.garmevex.libs.omegarecyclerview.OmegaRecyclerView$ViewHolder;

abstract class OmegaExpandableRecyclerView$BaseViewHolder<T> extends OmegaRecyclerView$ViewHolder {

}
