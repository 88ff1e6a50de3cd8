/*
 * Holds the layouts a Section inflates. Call builder, then itemResourceId, optionally
 * headerResourceId, then build; build copies the builder's fields into final ones.
 * headerResourceId stays null unless it is set, and null is what makes hasHeader false. An item
 * layout that is never set stays 0.
 */
package br.com.bb.oewallet.adapter.sectioned;

import androidx.annotation.LayoutRes;

/**
 * The layouts a section inflates: one for its items and, optionally, one for its header.
 */
public final class SectionParameters {

    @LayoutRes
    public final int itemResourceId;

    @LayoutRes
    public final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int itemResourceId;
        private Integer headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(@LayoutRes int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(@LayoutRes int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
