package br.com.bb.gcs.sdk;

/**
 * Classe de transferencia dos detalhes do erro. A implementacao consiste em ser um erro
 * transiente, passivel de uma possivel nova tentativa de inicializacao.
 *
 */
public class GcsMovInitError {

    public String errorCode = "GCS-SDK-001";

    public String errorMessage;

    public String errorDetail;

    @Override
    public String toString() {
        return errorCode + " - " + errorMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GcsMovInitError) {
            return ((GcsMovInitError) obj).toString().equals(this.toString());
        }
        return false;
    }


}
