/*
 * Maps each named environment to a base URL and returns that URL from toString, so a constant can
 * be used wherever a URL string is expected; several constants share a URL.
 */
package br.com.bb.android.reactnative.environment;

public enum EnvironmentGrafeno {

    DESENVOLVIMENTO("https://dev3.example/"),
    DESENVOLVIMENTO_CARGAS("https://dev2.example/"),
    DESENVOLVIMENTO_MULTICONTEXTOS("https://dev1.example/"),

    HOMOLOGA("https://qa1.example/"),
    HOMOLOGA_PROJETO("https://qa2.example/"),
    HOMOLOGA_TESTE("https://qa3.example/"),
    HOMOLOGACAO_TESTES_FUNCIONAIS("https://qa3.example/"),
    HOMOLOGACAO_COMUM("https://qa1.example/"),
    HOMOLOGACAO_MULTICONTEXTOS("https://qa2.example/"),

    PILOTO("https://pilot.example/"),

    PRODUCAO("https://prod.example/"),

    LOCAL("http://10.0.2.2/");

    private String url;

    EnvironmentGrafeno(final String url) {
        this.url = url;
    }

    /**
     * Returns the URL rather than the constant name, so use name() to get the name.
     */
    @Override
    public String toString() {
        return this.url;
    }
}
