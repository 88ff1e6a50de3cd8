// Stand-in for the bank's backend: the paths of Google Pay provisioning, tokens and device release.
// Tokens of each client's cards start from aprovisionamento/<mci>.json and change in memory: a Visa
// payload (PUT aprovisionamentos) adds the card's token, a PATCH suspends, resumes or deletes one,
// an activation turns an inactive one active. A device release by a terminal's QR code
// (aprovisionamento/terminais.json) or by the bank app binds the wallet that refused this device.
package backend;

import static backend.BackendDispatcher.erro;
import static backend.BackendDispatcher.json;
import static backend.BackendDispatcher.mesmoDispositivo;
import static backend.BackendDispatcher.read;
import static backend.BackendDispatcher.texto;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class AprovisionamentoRotas implements BackendDispatcher.Rotas {

    private final BackendDispatcher backend;
    /** Each client's tokens by mci, read from the data folder on first use. */
    private final Map<String, JsonArray> tokens = new HashMap<>();

    AprovisionamentoRotas(BackendDispatcher backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(String route, RecordedRequest request, JsonObject body, List<JsonObject> sessao) throws IOException {
        String path = request.getRequestUrl().encodedPath();
        if (route.equals("POST liberacoes")) {
            return liberar(path, body);
        }
        if (route.equals("POST liberacoes/app-to-app")) {
            return liberarAppToApp(path, body);
        }
        if (!route.matches("(GET|PUT) aprovisionamentos|PATCH aprovisionamentos/\\d+|POST tokens/ativar/(elo|visa)")) {
            return null;
        }
        if (sessao == null) {
            return erro(401, path, "Sessão expirada.", "Entre novamente.");
        }
        switch (route) {
            case "GET aprovisionamentos":
                return listar(request.getRequestUrl().queryParameter("numeroPlastico"), sessao);
            case "PUT aprovisionamentos":
                return payload(path, body, sessao);
            case "POST tokens/ativar/elo":
            case "POST tokens/ativar/visa":
                return ativar(path, body, sessao);
            default:
                return comando(path, route.substring(route.lastIndexOf('/') + 1), request.getRequestUrl().queryParameter("comando"), sessao);
        }
    }

    // The card's tokens, deleted ones left out.
    private MockResponse listar(String numeroPlastico, List<JsonObject> sessao) throws IOException {
        JsonArray lista = new JsonArray();
        for (JsonObject token : tokens(sessao)) {
            if (texto(token, "numeroPlastico").equals(numeroPlastico) && !texto(token, "codigoEstado").equals("D")) {
                lista.add(token);
            }
        }
        return json(lista);
    }

    // The encrypted card Google Pay gets for a Visa card of the session, checked against its data.
    private MockResponse payload(String path, JsonObject body, List<JsonObject> sessao) throws IOException {
        for (JsonObject titular : sessao) {
            File arquivo = new File(backend.data, "contas-cartao/" + mci(titular) + ".json");
            for (JsonElement conta : arquivo.exists() ? read(arquivo).getAsJsonArray() : new JsonArray()) {
                for (JsonElement element : conta.getAsJsonObject().getAsJsonArray("cartoes")) {
                    JsonObject cartao = element.getAsJsonObject();
                    if (!texto(cartao, "numeroPlastico").equals(texto(body, "plasticNumber"))) {
                        continue;
                    }
                    String validade = texto(cartao, "dataValidadePlastico");
                    if (!texto(cartao, "codigoVerificacaoValidadeFormatado").equals(texto(body, "cvv2"))
                            || !validade.substring(3).equals(texto(body, "month") + "." + texto(body, "year"))) {
                        return erro(422, path, "Dados do cartão não conferem.", null);
                    }
                    JsonObject token = new JsonObject();
                    String numero = texto(cartao, "numeroPlastico");
                    int sequencial = 1;
                    for (JsonObject outro : tokens(sessao)) {
                        sequencial = Math.max(sequencial, outro.get("numeroSequencialToken").getAsInt() + 1);
                    }
                    token.addProperty("numeroPlastico", cartao.get("numeroPlastico").getAsLong());
                    token.addProperty("codigoEstado", "A");
                    token.addProperty("numeroSequencialToken", sequencial);
                    token.addProperty("codigoModalidade", conta.getAsJsonObject().get("codigoModalidadeCartao").getAsInt());
                    token.addProperty("codigoSubModalidade", cartao.get("codigoSubModalidade").getAsInt());
                    token.addProperty("codigoReferenciaToken", "DNITHE" + texto(body, "idHardwareDevice") + sequencial);
                    token.addProperty("codigoReferenciaPlastico", "V-" + numero.substring(numero.length() - 4));
                    token.addProperty("nomeDispositivo", "Google Pay");
                    token.addProperty("codigoTipoDispositivo", "PHONE");
                    token.addProperty("dataVencimento", validade);
                    token.addProperty("codigoTipoCartao", cartao.get("codigoTipoClassificacaoCartao").getAsInt());
                    tokens.get(mci(titular)).add(token);
                    JsonObject cifrado = new JsonObject();
                    cifrado.addProperty("walletId", texto(body, "walletId"));
                    cifrado.addProperty("idHardwareDevice", texto(body, "idHardwareDevice"));
                    cifrado.addProperty("codigoReferenciaToken", texto(token, "codigoReferenciaToken"));
                    JsonObject resposta = new JsonObject();
                    resposta.addProperty("payload", Base64.getEncoder().encodeToString(cifrado.toString().getBytes(StandardCharsets.UTF_8)));
                    return json(resposta);
                }
            }
        }
        return erro(422, path, "Cartão não encontrado.", null);
    }

    // S suspends an active token, R resumes a suspended one, D deletes any.
    private MockResponse comando(String path, String sequencial, String comando, List<JsonObject> sessao) throws IOException {
        for (JsonObject token : tokens(sessao)) {
            if (!texto(token, "numeroSequencialToken").equals(sequencial) || texto(token, "codigoEstado").equals("D")) {
                continue;
            }
            String estado = texto(token, "codigoEstado");
            String novo = "D".equals(comando) ? "D" : "S".equals(comando) && estado.equals("A") ? "S"
                    : "R".equals(comando) && estado.equals("S") ? "A" : null;
            if (novo == null) {
                return erro(422, path, "Não é possível alterar o token neste estado.", null);
            }
            token.addProperty("codigoEstado", novo);
            return new MockResponse().setResponseCode(200);
        }
        return erro(422, path, "Token não encontrado.", null);
    }

    // An inactive token of this wallet's device turns active.
    private MockResponse ativar(String path, JsonObject body, List<JsonObject> sessao) throws IOException {
        if (!mesmoDispositivo(texto(sessao.get(0), "idDispositivo"), texto(body, "codigoIdentificadorDispositivo"))) {
            return erro(422, path, "Este dispositivo não está cadastrado na carteira.", null);
        }
        for (JsonObject token : tokens(sessao)) {
            if (texto(token, "codigoReferenciaToken").equals(texto(body, "codigoReferenciaToken")) && texto(token, "codigoEstado").equals("I")) {
                token.addProperty("codigoEstado", "A");
                return new MockResponse().setResponseCode(200);
            }
        }
        return erro(422, path, "Token inativo não encontrado.", null);
    }

    // The terminal's QR code releases the device that a login was refused for; the code shown is
    // the one the terminal asks for.
    private MockResponse liberar(String path, JsonObject body) throws IOException {
        boolean terminal = false;
        for (JsonElement url : read(new File(backend.data, "aprovisionamento/terminais.json")).getAsJsonArray()) {
            terminal |= url.getAsString().equals(texto(body, "url"));
        }
        if (!terminal) {
            return erro(422, path, "QR Code inválido.", "Leia o QR Code mostrado no terminal de autoatendimento.");
        }
        JsonObject titular = pendente(texto(body, "idDispositivo"));
        if (titular == null) {
            return erro(422, path, "Nenhuma liberação pendente para este dispositivo.", "Entre com o cartão ou com agência e conta.");
        }
        titular.addProperty("idDispositivo", texto(body, "idDispositivo"));
        JsonObject resposta = new JsonObject();
        resposta.addProperty("mensagem", String.format("%06d", Math.abs(texto(body, "idDispositivo").hashCode()) % 1000000));
        return json(resposta);
    }

    // The bank app's token (its answer for this client and device) releases the device.
    private MockResponse liberarAppToApp(String path, JsonObject body) {
        JsonObject titular = pendente(texto(body, "codigoEquipamento"));
        if (titular == null || !texto(titular.getAsJsonObject("cliente"), "mci").equals(texto(body, "codigoClienteAutorizadoTransacao"))
                || texto(body, "codigoToken") == null || texto(body, "codigoToken").isEmpty()) {
            return erro(422, path, "Liberação não autorizada.", null);
        }
        titular.addProperty("idDispositivo", texto(body, "codigoEquipamento"));
        return new MockResponse().setResponseCode(200);
    }

    private JsonObject pendente(String dispositivo) {
        for (JsonElement element : backend.clientes) {
            if (mesmoDispositivo(texto(element.getAsJsonObject(), "dispositivoPendente"), dispositivo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> tokens(List<JsonObject> sessao) throws IOException {
        List<JsonObject> todos = new ArrayList<>();
        for (JsonObject titular : sessao) {
            String mci = mci(titular);
            if (!tokens.containsKey(mci)) {
                File arquivo = new File(backend.data, "aprovisionamento/" + mci + ".json");
                tokens.put(mci, arquivo.exists() ? read(arquivo).getAsJsonArray() : new JsonArray());
            }
            tokens.get(mci).forEach(token -> todos.add(token.getAsJsonObject()));
        }
        return todos;
    }

    private static String mci(JsonObject titular) {
        return texto(titular.getAsJsonObject("cliente"), "mci");
    }
}
