/*
 * Sets the initializers field of an OurocardApplication to the given AppInitializers; a stateless
 * static helper.
 */
package br.com.bb.oewallet;

import br.com.bb.oewallet.initializers.AppInitializers;

public final class OurocardApplication_MembersInjector {
    public static void injectInitializers(OurocardApplication ourocardApplication, AppInitializers appInitializers) {
        ourocardApplication.initializers = appInitializers;
    }
}
