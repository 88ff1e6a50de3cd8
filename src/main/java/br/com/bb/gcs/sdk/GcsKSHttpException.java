/*
 * Extends Throwable directly, so it is checked but not an Exception, and carries the error body,
 * status code and request body of a failed key-service call. getMessage always returns the fixed
 * text, whatever the inputs.
 */
package br.com.bb.gcs.sdk;

class GcsKSHttpException extends Throwable {

    public String errorResponse;

    private String message = "Erro na conexão http ao tentar obter resposta do serviço de chaves. ";

    private String statusCode = "";

    private String bodyRequest = "";

    public GcsKSHttpException(String errorResponse, Integer statusCode, String bodyRequest) {
        super();
        this.errorResponse = errorResponse;
        // Concatenation turns a null Integer into the text "null" instead of throwing.
        this.statusCode = statusCode + "";
        this.bodyRequest = bodyRequest;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getBodyRequest() {
        return bodyRequest;
    }
}
