/*
 * Pairs each environment, including its PJ variants, with an analytics tracking endpoint and a
 * site id. Development uses the dev endpoint with site 1, and homologation uses the first
 * production endpoint with site 10. Pilot and production use the second endpoint with site 460,
 * and local uses an emulator host address with site 1.
 */
package br.com.bb.android.connector.lib.environment;

public enum EnvironmentMatomo {
	/**
	 * These compile-time constant strings can be used above their declarations because they are
	 * referenced through the class name, and as constants they already hold their values.
	 */
	DESENVOLVIMENTO(EnvironmentMatomo.MATOMO_IP_TESTE, 1),
	DESENVOLVIMENTO_PJ(EnvironmentMatomo.MATOMO_IP_TESTE, 1),
	DESENVOLVIMENTO_CARGAS(EnvironmentMatomo.MATOMO_IP_TESTE, 1),
	DESENVOLVIMENTO_MULTICONTEXTOS(EnvironmentMatomo.MATOMO_IP_TESTE, 1),
	HOMOLOGA(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	HOMOLOGA_PJ(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	HOMOLOGA_PROJETO(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	HOMOLOGA_PROJETO_PJ(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	HOMOLOGA_TESTE(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	HOMOLOGA_TESTE_PJ(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	HOMOLOGACAO_TESTES_FUNCIONAIS(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	HOMOLOGACAO_TESTES_FUNCIONAIS_PJ(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	HOMOLOGACAO_COMUM(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	HOMOLOGACAO_COMUM_PJ(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	HOMOLOGACAO_MULTICONTEXTOS(EnvironmentMatomo.MATOMO_IP_PROD, 10),
	PILOTO(EnvironmentMatomo.MATOMO_IP_PILOTO, 460),
	PILOTO_PJ(EnvironmentMatomo.MATOMO_IP_PILOTO, 460),
	PRODUCAO(EnvironmentMatomo.MATOMO_IP_PILOTO, 460),
	PRODUCAO_PJ(EnvironmentMatomo.MATOMO_IP_PILOTO, 460),
	LOCAL(EnvironmentMatomo.MATOMO_IP_LOCAL, 1);

	private String url;

	private int siteId;

	private EnvironmentMatomo(final String url, final int siteId) {
		this.url = url;
		this.siteId = siteId;
	}

	/**
	 * Returns the URL, so string concatenation or logging an instance shows the endpoint rather
	 * than the constant name.
	 */
	@Override
	public String toString() {
		return this.getUrl();
	}

	public String getUrl() {
		return this.url;
	}

	public int getSiteId() {
		return this.siteId;
	}

	private static final String MATOMO_IP_TESTE = "https://analytics-dev.example/piwik.php";
	private static final String MATOMO_IP_PROD = "https://analytics.example/site1/piwik.php";
	private static final String MATOMO_IP_PILOTO = "https://analytics.example/site2/matomo.php";
	private static final String MATOMO_IP_LOCAL = "http://10.0.2.2:8080/piwik.php";
}
