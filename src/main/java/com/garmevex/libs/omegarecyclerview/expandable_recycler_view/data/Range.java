/*
 * Serializable wrapper over an integer list, created only through empty(). contains() matches by
 * equals, so equal Integer values match, and a null argument matches only a stored null.
 */
package com.garmevex.libs.omegarecyclerview.expandable_recycler_view.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Range implements Serializable {

    private List<Integer> mData;

    private Range() {
        mData = new ArrayList<>();
    }

    public static Range empty() {
        return new Range();
    }

    public boolean contains(Integer i) {
        return mData.contains(i);
    }

    public void clear() {
        mData.clear();
    }
}
