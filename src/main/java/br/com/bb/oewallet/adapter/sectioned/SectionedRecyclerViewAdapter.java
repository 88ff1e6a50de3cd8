/*
 * Merges sections into one list. getItemCount, getItemViewType and onBindViewHolder all map a
 * position by walking the sections in map order and adding up each section's row count. A view
 * type encodes the section's index in viewTypeSections. onCreateViewHolder decodes that index back
 * to the section that inflates and builds the holder.
 */
package br.com.bb.oewallet.adapter.sectioned;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A RecyclerView adapter made of sections, shown in the order they were added. Each section's
 * header and items get their own view types.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Two types per section: index * 2 for the header and index * 2 + 1 for items, so the section
     * at index 2 uses 4 and 5.
     */
    private static final int VIEW_TYPES_PER_SECTION = 2;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /**
     * A section's place in this list is the section part of its view types; each section appears
     * once, however many tags map to it.
     */
    private final List<Section> viewTypeSections = new ArrayList<>();

    /**
     * Adds the section under a random tag and returns the tag.
     */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    /**
     * A section added under a tag already in use replaces the earlier one.
     */
    public void addSection(String tag, Section section) {
        // Putting a tag that already exists keeps that tag's original place in the LinkedHashMap
        // order.
        sections.put(tag, section);
        if (!viewTypeSections.contains(section)) {
            viewTypeSections.add(section);
        }
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeSections.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                // indexOf uses equals, so the type goes to the first entry equal to this section.
                int base = viewTypeSections.indexOf(section) * VIEW_TYPES_PER_SECTION;
                boolean header = section.hasHeader() && position == start;
                return base + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reverses the encoding: type 5 gives 5 / 2 = 2, the section at index 2, and 5 % 2 = 1, an
        // item.
        Section section = viewTypeSections.get(viewType / VIEW_TYPES_PER_SECTION);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType % VIEW_TYPES_PER_SECTION == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(section.getHeaderResourceId(), parent, false);
            return section.getHeaderViewHolder(view);
        }
        View view = inflater.inflate(section.getItemResourceId(), parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section section = entry.getValue();
            int total = section.getSectionItemsTotal();
            // Example: A has a header and 3 items (4 rows), B has no header and 2 items. Position
            // 0 is A's header, 1 to 3 are A's items 0 to 2, and position 5 is B's item 5 - 4 = 1.
            if (position < start + total) {
                if (section.hasHeader()) {
                    if (position == start) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    // Subtracting 1 skips the header row, so the first item after the header is
                    // item 0.
                    section.onBindItemViewHolder(holder, position - start - 1);
                } else {
                    section.onBindItemViewHolder(holder, position - start);
                }
                return;
            }
            start += total;
        }
        // Reached only for a position at or beyond getItemCount.
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
