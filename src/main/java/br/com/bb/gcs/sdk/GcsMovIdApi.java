package br.com.bb.gcs.sdk;

interface GcsMovIdApi {

    /**
     * Recupera o id do dispositivo. Este método deve ser invocado primeiro de forma
     * a receber o ID.
     */
    DeviceId getDeviceId();

    /**
     * Este metodo deve ser invocado caso o metodo getDeviceId tenha retornado index de atualizacao
     * com o valor true. Desta forma pode -se persistir o novo device id.
     */
    void flushDeviceId();


    void withKeyServiceUrl(String gcsKeyServiceHostUrl);
}
