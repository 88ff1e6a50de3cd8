/*
 * Maps environment names to constants, each carrying the lowercase string it is looked up by.
 */
package br.com.bb.android.connector.lib.environment;

public enum EnvironmentBBHost {

	PRODUCAO("producao"),
	PILOTO("piloto"),
	HOMOLOGACAO_TESTES_FUNCIONAIS("homologacao_testes_funcionais"),
	HOMOLOGACAO_COMUM("homologacao_comum"),
	HOMOLOGACAO_MULTICONTEXTOS("homologacao_multicontextos"),
	HOMOLOGA("homologa"),
	/**
	 * Looked up by "projeto", not by a string built from the constant's name; the same holds for
	 * HOMOLOGA_TESTE and "teste".
	 */
	HOMOLOGA_PROJETO("projeto"),
	HOMOLOGA_PROJETO_PJ("homologa_projeto_pj"),
	HOMOLOGA_TESTE("teste"),
	DESENVOLVIMENTO("desenvolvimento"),
	DESENVOLVIMENTO_CARGAS("desenvolvimento_cargas"),
	DESENVOLVIMENTO_MULTICONTEXTOS("desenvolvimento_multicontextos"),
	LOCAL("local");

	EnvironmentBBHost(String environment) {
		mEnvironment = environment;
	}

	private String mEnvironment;

	/**
	 * Matches case-insensitively, so "PILOTO" and "Piloto" both give PILOTO. Null, empty or
	 * unknown input matches no constant and falls back to PRODUCAO.
	 */
	public static EnvironmentBBHost get(String environment) {
		for (EnvironmentBBHost env : EnvironmentBBHost.values()) {
			if (env.mEnvironment.equalsIgnoreCase(environment)) {
				return env;
			}
		}

		return PRODUCAO;
	}
}
