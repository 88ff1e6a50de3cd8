package br.com.bb.gcs.sdk;

public interface GcsMovInitCallback {

    /**
     * Metodo que deve ser retornado somente caso o
     * SDK for inicializado sem nenhum erro.
     */
    void success();

    /**
     * Metodo que deve ser retornado caso  o SDK nao
     * tenha obtido sucesso na sua inicialização.
     *
     * @param error Detalhes do erro ocorrido
     */
    void error(GcsMovInitError error);
}
