/*
 * Holds one base URL per environment name and exposes it only through toString. Several constants
 * share a URL: DESENVOLVIMENTO_CARGAS and DESENVOLVIMENTO_MULTICONTEXTOS share one, and HOMOLOGA
 * and HOMOLOGACAO_COMUM share another. Unlike EnvironmentAppDynamics, this enum has no _PJ
 * constants.
 */
package br.com.bb.android.reactnative.environment;

public enum EnvironmentCentralizador {

    DESENVOLVIMENTO("https://dev2.example/mov-centralizador/"),
    DESENVOLVIMENTO_CARGAS("https://dev1.example/"),
    DESENVOLVIMENTO_MULTICONTEXTOS("https://dev1.example/"),

    HOMOLOGA("https://qa1.example/"),
    HOMOLOGA_PROJETO("https://qa2.example/"),
    HOMOLOGA_TESTE("https://qa3.example/"),
    HOMOLOGACAO_TESTES_FUNCIONAIS("https://qa3.example/"),
    HOMOLOGACAO_COMUM("https://qa1.example/"),
    HOMOLOGACAO_MULTICONTEXTOS("https://qa2.example/"),

    PILOTO("https://pilot.example/"),

    PRODUCAO("https://prod.example/"),

    LOCAL("");

    private String url;

    EnvironmentCentralizador(final String url) {
        this.url = url;
    }

    /**
     * toString is the only accessor for the URL, so callers read it by concatenation or an
     * explicit toString call.
     */
    @Override
    public String toString() {
        return this.url;
    }
}
