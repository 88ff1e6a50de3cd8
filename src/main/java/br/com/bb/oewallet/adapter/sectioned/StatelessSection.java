package br.com.bb.oewallet.adapter.sectioned;

/**
 * A section that always shows its items, with no loading or failed state.
 */
public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
