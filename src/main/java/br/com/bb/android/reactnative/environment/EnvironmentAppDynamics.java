/*
 * Maps each deployment environment name to a fixed pair of URL and key, set once in the enum
 * constructor and read back through getUrl and getKey. Every constant shares the same URL. The
 * keys take two values: PILOTO, PILOTO_PJ, PRODUCAO and PRODUCAO_PJ share one, and all the other
 * constants, LOCAL included, share the other. toString returns only the URL, so concatenating or
 * logging a constant shows the URL and never the key.
 */
package br.com.bb.android.reactnative.environment;

public enum EnvironmentAppDynamics {

    DESENVOLVIMENTO("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    DESENVOLVIMENTO_PJ("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    DESENVOLVIMENTO_CARGAS("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    DESENVOLVIMENTO_MULTICONTEXTOS("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),

    HOMOLOGA("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    HOMOLOGA_PJ("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    HOMOLOGA_PROJETO("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    HOMOLOGA_PROJETO_PJ("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    HOMOLOGA_TESTE("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    HOMOLOGA_TESTE_PJ("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    HOMOLOGACAO_TESTES_FUNCIONAIS("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    HOMOLOGACAO_TESTES_FUNCIONAIS_PJ("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    HOMOLOGACAO_COMUM("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    HOMOLOGACAO_COMUM_PJ("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),
    HOMOLOGACAO_MULTICONTEXTOS("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM"),

    /**
     * The PILOTO constants take the same key as PRODUCAO, not the key used by the development and
     * homologation constants.
     */
    PILOTO("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_PROD"),
    PILOTO_PJ("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_PROD"),

    PRODUCAO("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_PROD"),
    PRODUCAO_PJ("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_PROD"),

    LOCAL("https://gru-col.eum-appdynamics.com",
            "YOUR_APPDYNAMICS_APP_KEY_HM");

    /**
     * Both fields are assigned only in the constructor and nothing in this enum reassigns them, so
     * each constant's pair stays fixed for the life of the process.
     */
    private String url;
    private String key;

    EnvironmentAppDynamics(final String url, final String key) {
        this.url = url;
        this.key = key;
    }

    /**
     * Returns the URL in place of the constant name, so String.valueOf and string concatenation
     * yield the URL; valueOf(String) still matches on the constant name, not on this value.
     */
    @Override
    public String toString() {
        return this.url;
    }

    public String getUrl() {
        return this.url;
    }

    public String getKey() {
        return this.key;
    }
}
