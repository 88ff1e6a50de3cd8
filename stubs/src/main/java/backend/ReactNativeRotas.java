// Stand-in for the bank's backend: the paths of the React Native host's native modules. The
// security SDK's key service ({centralizador}cfe-seguranca-sdk/api/ks/android/key, multipart) hands
// the device an AES key encrypted with the public key of the certificate chain it posts, and keeps
// it per device id, so that a password the device encrypts with it can be read back (decifrar);
// ks/common/result takes the device's report. The Google Pay push provisioning payloads
// (api/v3/aprovisionamentos/pp-payload-visa|elo) are issued for a card of clientes.json whose
// final digits, password, account and validity match, and api/v1/tokens/VISA activates the token
// of a card issued so, for a token requestor of reactnative/requisitantes.json. A push's
// notification, when updated (BackendDispatcher), carries its content from
// reactnative/notificacoes/<mci>.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class ReactNativeRotas implements BackendDispatcher.Rotas {

    private static final String CHAVES = "/cfe-seguranca-sdk/api/ks/";
    /** The AES key handed to each device id while the stand-in runs. */
    private static final Map<String, byte[]> chaves = new ConcurrentHashMap<>();

    private final BackendDispatcher backend;
    /** Payloads issued: PAN reference to the card's plastic number. */
    private final Map<String, String> emitidos = new HashMap<>();

    ReactNativeRotas(BackendDispatcher backend) {
        this.backend = backend;
        chaves.clear();
    }

    /** The password a device encrypted with the AES key this stand-in handed it. */
    public static String decifrar(String idDispositivo, String senhaCifrada) throws GeneralSecurityException {
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(chaves.get(idDispositivo), "AES"));
        return new String(aes.doFinal(Base64.getMimeDecoder().decode(senhaCifrada)), StandardCharsets.UTF_8);
    }

    /** The content of the client's notification with this number (reactnative/notificacoes/<mci>.json), else empty. */
    static JsonObject conteudo(File data, JsonObject cliente, String numero) throws IOException {
        File arquivo = new File(data, "reactnative/notificacoes/" + BackendDispatcher.texto(cliente, "mci") + ".json");
        if (arquivo.exists()) {
            for (JsonElement notificacao : BackendDispatcher.read(arquivo).getAsJsonArray()) {
                if (String.valueOf(numero).equals(BackendDispatcher.texto(notificacao.getAsJsonObject(), "numeroNotificacaoCliente"))) {
                    return notificacao.getAsJsonObject().deepCopy();
                }
            }
        }
        return new JsonObject();
    }

    @Override
    public MockResponse answer(String route, RecordedRequest request, JsonObject body, List<JsonObject> sessao) throws IOException {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals(CHAVES + "android/key") && request.getMethod().equals("POST")) {
            return chave(request);
        }
        if (path.equals(CHAVES + "common/result") && request.getMethod().equals("POST")) {
            return new MockResponse().setResponseCode(200);
        }
        switch (route) {
            case "POST api/v3/aprovisionamentos/pp-payload-visa":
                return payload(path, body, "VISA");
            case "POST api/v3/aprovisionamentos/pp-payload-elo":
                return payload(path, body, "ELO");
            case "POST api/v1/tokens/VISA":
                return ativarToken(path, body);
            default:
                return null;
        }
    }

    // The certificate chain's first key encrypts a new AES key; a chain not signed link by link is untrusted.
    private MockResponse chave(RecordedRequest request) throws IOException {
        String tipo = String.valueOf(request.getHeader("Content-Type"));
        String idDispositivo = request.getHeader("deviceId");
        List<X509Certificate> cadeia = new ArrayList<>();
        try (MultipartReader partes = new MultipartReader(request.getBody().clone(), tipo.substring(tipo.indexOf("boundary=") + 9))) {
            for (MultipartReader.Part parte; (parte = partes.nextPart()) != null; ) {
                if (String.valueOf(parte.headers().get("Content-Disposition")).contains("name=\"cert")) {
                    cadeia.add((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(parte.body().inputStream()));
                }
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            return erroChave("GCS-KS-002", "Certificado invalido", e.getClass().getSimpleName());
        }
        if (idDispositivo == null || cadeia.isEmpty()) {
            return erroChave("GCS-KS-001", "Certificado ou dispositivo ausente", "Envie o deviceId e a cadeia de certificados");
        }
        try {
            String status = "TRUSTED";
            for (int i = 0; i < cadeia.size(); i++) {
                try {
                    cadeia.get(i).verify(cadeia.get(Math.min(i + 1, cadeia.size() - 1)).getPublicKey());
                } catch (GeneralSecurityException e) {
                    status = "UNTRUSTED";
                }
            }
            byte[] aes = new byte[16];
            new SecureRandom().nextBytes(aes);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, cadeia.get(0).getPublicKey());
            JsonObject resposta = new JsonObject();
            resposta.addProperty("key", Base64.getEncoder().encodeToString(rsa.doFinal(aes)));
            resposta.addProperty("status", status);
            chaves.put(idDispositivo, aes);
            return BackendDispatcher.json(resposta);
        } catch (GeneralSecurityException e) {
            return erroChave("GCS-KS-003", "Chave publica nao suportada", e.getClass().getSimpleName());
        }
    }

    // The key service's refusal: a flat object of code, message and detail, as the SDK parses it.
    private static MockResponse erroChave(String codigo, String mensagem, String detalhe) {
        JsonObject erro = new JsonObject();
        erro.addProperty("codigo", codigo);
        erro.addProperty("mensagem", mensagem);
        erro.addProperty("detalhe", detalhe);
        return BackendDispatcher.json(erro).setResponseCode(422);
    }

    // The card: its plastic number ends with the posted digits, under the posted password, in the
    // posted card account, valid until the posted month.
    private MockResponse payload(String path, JsonObject body, String bandeira) throws IOException {
        String finalPlastico = BackendDispatcher.texto(body, "numeroPlastico");
        for (JsonElement element : backend.clientes) {
            JsonObject titular = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> senha : titular.getAsJsonObject("senhasCartao").entrySet()) {
                if (finalPlastico == null || !senha.getKey().endsWith(finalPlastico)) {
                    continue;
                }
                if (!senha.getValue().getAsString().equals(BackendDispatcher.texto(body, "senha"))) {
                    return BackendDispatcher.erro(422, path, "Senha inválida.", "Digite a senha de 6 dígitos do cartão.");
                }
                JsonObject cartao = cartao(titular, senha.getKey(), BackendDispatcher.texto(body, "numeroContaCartao"));
                String validade = cartao == null ? null : BackendDispatcher.texto(cartao, "dataValidadePlastico");
                if (validade == null || !validade.substring(3, 6).concat(validade.substring(8)).equals(
                        String.valueOf(BackendDispatcher.texto(body, "dataValidade")).replace("/", "."))) {
                    return BackendDispatcher.erro(422, path, "Dados do cartão não conferem.", "Confira a conta e a validade do cartão.");
                }
                String referencia = bandeira + "-" + senha.getKey().substring(senha.getKey().length() - 4) + "-" + emitidos.size();
                emitidos.put(referencia, senha.getKey());
                JsonObject cartaoOpaco = new JsonObject();
                cartaoOpaco.addProperty("panReferenceID", referencia);
                cartaoOpaco.addProperty("bandeira", bandeira);
                cartaoOpaco.add("provider", body.get("provider"));
                JsonObject payload = new JsonObject();
                payload.addProperty("payload", Base64.getEncoder().encodeToString(cartaoOpaco.toString().getBytes(StandardCharsets.UTF_8)));
                JsonObject resposta = new JsonObject();
                resposta.addProperty("response", payload.toString());
                return BackendDispatcher.json(resposta);
            }
        }
        return BackendDispatcher.erro(422, path, "Cartão não encontrado.", "Confira o número do cartão.");
    }

    // contas-cartao/<mci>.json: the card with this plastic number in this card account.
    private JsonObject cartao(JsonObject titular, String plastico, String conta) throws IOException {
        File arquivo = new File(backend.data, "contas-cartao/" + BackendDispatcher.texto(titular.getAsJsonObject("cliente"), "mci") + ".json");
        if (!arquivo.exists()) {
            return null;
        }
        for (JsonElement contaCartao : BackendDispatcher.read(arquivo).getAsJsonArray()) {
            if (!String.valueOf(BackendDispatcher.texto(contaCartao.getAsJsonObject(), "numeroContaCartao")).equals(conta)) {
                continue;
            }
            for (JsonElement cartao : contaCartao.getAsJsonObject().getAsJsonArray("cartoes")) {
                if (plastico.equals(BackendDispatcher.texto(cartao.getAsJsonObject(), "numeroPlastico"))) {
                    return cartao.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private MockResponse ativarToken(String path, JsonObject body) throws IOException {
        String requisitante = BackendDispatcher.texto(body, "numeroIdentificacaoRequisitante");
        boolean conhecido = false;
        for (JsonElement element : BackendDispatcher.read(new File(backend.data, "reactnative/requisitantes.json")).getAsJsonArray()) {
            conhecido |= String.valueOf(requisitante).equals(BackendDispatcher.texto(element.getAsJsonObject(), "numeroIdentificacaoRequisitante"));
        }
        if (!conhecido) {
            return BackendDispatcher.erro(422, path, "Requisitante não identificado.", null);
        }
        String plastico = emitidos.get(BackendDispatcher.texto(body, "codigoReferenciaPlastico"));
        if (plastico == null) {
            return BackendDispatcher.erro(422, path, "Cartão não aprovisionado.", null);
        }
        JsonObject resposta = new JsonObject();
        resposta.addProperty("response", "Token " + BackendDispatcher.texto(body, "codigoReferenciaToken") + " ativado para o cartão final " + plastico.substring(plastico.length() - 4));
        return BackendDispatcher.json(resposta);
    }
}
