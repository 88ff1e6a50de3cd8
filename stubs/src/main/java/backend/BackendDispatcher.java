// Stand-in for the bank's backend logic: answers the paths the app's Retrofit services call under
// https://prod.example/cfe-mbp/ (login by account, card or wallet password, device change, wallet
// password creation and forgetting, the card accounts Home shows, notification token and push state) from the
// JSON files in the data folder, and keeps what is posted in memory. Every other path answers 404.
// A refusal answers the status with an ErroHttp body and the message in the
// EXTRA_LOGIN_RESPONSE-ERROR header, the two places the app reads it from.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class BackendDispatcher extends Dispatcher {

    private static final String BASE = "/cfe-mbp/";
    private static final int HABILITADA = 3;
    private static final int ESQUECEU_SENHA = 6;

    final File data;
    /** clientes.json: each entry's "cliente" is served as is; the rest is what the server knows. */
    final JsonArray clientes;
    /** The other features' paths, each kept in a file of its own. */
    private final List<Rotas> rotas;
    /** The card screens' paths, which also keep the card accounts as changed. */
    final CartoesRotas cartoes;
    /** The invoices' paths, whose transactions also have receipts. */
    final FaturasRotas faturas;

    /** A feature's paths: answers a route ("METHOD path" under the base, else "") it serves, else null. */
    interface Rotas {
        MockResponse answer(String route, RecordedRequest request, JsonObject body, List<JsonObject> sessao) throws IOException;
    }
    /** Authorization value given by a login, to the clients that session may act for. */
    private final Map<String, List<JsonObject>> sessoes = new HashMap<>();

    BackendDispatcher(File data) throws IOException {
        this.data = data;
        this.clientes = read(new File(data, "clientes.json")).getAsJsonArray();
        this.cartoes = new CartoesRotas(this);
        this.faturas = new FaturasRotas(this);
        this.rotas = List.of(cartoes, faturas, new TimelineRotas(this), new LojaRotas(this),
                new PerfilRotas(this), new OpenBankingRotas(this), new AprovisionamentoRotas(this), new ReactNativeRotas(this));
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String route = path.startsWith(BASE) ? request.getMethod() + " " + path.substring(BASE.length()) : "";
        String text = request.getBody().clone().readUtf8();
        JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        List<JsonObject> sessao = sessoes.get(request.getHeader("Authorization"));
        try {
            switch (route) {
                case "POST login/conta":
                    return loginConta(path, body);
                case "POST login/cartao":
                    return loginCartao(path, body);
                case "POST login/carteira":
                    return loginCarteira(path, body);
                case "PUT login/device":
                    return alterarDispositivo(path, body);
                case "POST login/carteira/senha":
                    return criarSenhaCarteira(path, body, sessao);
                case "POST login/carteira/senha/restaurar":
                    return esquecerSenhaCarteira(path, body);
                case "GET contas-cartao":
                    return contasCartao(path, sessao);
                case "POST notificacoes/token":
                    return registrarToken(path, body);
                case "POST api/v1/notificacoes/MOV_OUROCARD_PESSOA_FISICA_AGENCIA_CONTA/atualizar":
                    return atualizarNotificacao(path, body);
                default:
                    for (Rotas feature : rotas) {
                        MockResponse answer = feature.answer(route, request, body, sessao);
                        if (answer != null) {
                            return answer;
                        }
                    }
                    return new MockResponse().setResponseCode(404);
            }
        } catch (IOException e) {
            return erro(500, path, "Erro ao ler os dados do servidor.", null);
        }
    }

    // The holders of the account; titularidade, when posted, picks one of them.
    private MockResponse loginConta(String path, JsonObject body) {
        List<JsonObject> titulares = new ArrayList<>();
        for (JsonElement element : clientes) {
            JsonObject cliente = element.getAsJsonObject().getAsJsonObject("cliente");
            if (texto(cliente, "dependenciaOrigem").equals(texto(body, "dependenciaOrigem"))
                    && texto(cliente, "numeroContratoOrigem").equals(texto(body, "numeroContratoOrigem"))
                    && (texto(body, "titularidade") == null || texto(body, "titularidade").equals(texto(cliente, "titularidade")))) {
                titulares.add(element.getAsJsonObject());
            }
        }
        if (titulares.isEmpty()) {
            return erro(422, path, "Agência ou conta não encontrada.", "Confira a agência e a conta, com os dígitos.");
        }
        if (!texto(titulares.get(0), "senhaConta").equals(texto(body, "senhaConta"))) {
            return erro(422, path, "Senha inválida.", "Digite a senha de 8 dígitos da conta.");
        }
        if (outroDispositivo(titulares, texto(body, "idDispositivo"))) {
            return erro(403, path, "Este dispositivo não está liberado para a carteira.", "Libere-o no terminal de autoatendimento.");
        }
        JsonArray resposta = new JsonArray();
        for (JsonObject titular : titulares) {
            titular.addProperty("idDispositivo", texto(body, "idDispositivo"));
            JsonObject cliente = titular.getAsJsonObject("cliente").deepCopy();
            cliente.addProperty("dataAtual", agora("dd.MM.yyyy"));
            cliente.addProperty("horaAtual", agora("HH:mm:ss"));
            cliente.addProperty("filler", "");
            resposta.add(cliente);
        }
        return sessao(resposta, titulares);
    }

    private MockResponse loginCartao(String path, JsonObject body) {
        String numero = String.valueOf(texto(body, "numeroPlastico")).replaceAll("\\D", "");
        for (JsonElement element : clientes) {
            JsonObject titular = element.getAsJsonObject();
            JsonObject senhas = titular.getAsJsonObject("senhasCartao");
            if (senhas.has(numero)) {
                if (!senhas.get(numero).getAsString().equals(texto(body, "numeroHashIdentificacao"))) {
                    return erro(422, path, "Senha inválida.", "Digite a senha de 6 dígitos do cartão.");
                }
                if (outroDispositivo(List.of(titular), texto(body, "idDispositivo"))) {
                    return erro(403, path, "Este dispositivo não está liberado para a carteira.", "Libere-o no terminal de autoatendimento.");
                }
                titular.addProperty("idDispositivo", texto(body, "idDispositivo"));
                JsonObject cliente = titular.getAsJsonObject("cliente");
                JsonObject resposta = new JsonObject();
                resposta.addProperty("codigoClientePortador", cliente.get("mci").getAsInt());
                resposta.addProperty("nomeCliente", texto(cliente, "nomeCliente"));
                identificacao(cliente, resposta);
                return sessao(resposta, List.of(titular));
            }
        }
        return erro(422, path, "Cartão não encontrado.", "Confira o número do cartão.");
    }

    private MockResponse loginCarteira(String path, JsonObject body) {
        JsonObject titular = porCarteira(texto(body, "codigoIdentificadorCarteiraEletronica"));
        if (titular == null) {
            return erro(422, path, "Carteira não encontrada.", "Entre com agência e conta ou com o cartão.");
        }
        JsonObject cliente = titular.getAsJsonObject("cliente");
        if (cliente.getAsJsonObject("carteira").get("codigoEstadoCarteira").getAsInt() != HABILITADA) {
            return erro(422, path, "A carteira não tem senha cadastrada.", "Entre com agência e conta ou com o cartão e cadastre a senha.");
        }
        if (!mesmoDispositivo(texto(titular, "idDispositivo"), texto(body, "idDispositivo"))) {
            return erro(422, path, "Este dispositivo não está cadastrado na carteira.", "Entre com agência e conta ou com o cartão neste dispositivo.");
        }
        if (!texto(titular, "senhaCarteira").equals(texto(body, "numeroHashIdentificacaoCarteira"))) {
            return erro(422, path, "Senha inválida.", "Digite a senha de 6 dígitos da carteira.");
        }
        JsonObject resposta = new JsonObject();
        resposta.addProperty("codigoClienteIdentificado", cliente.get("mci").getAsInt());
        resposta.addProperty("nomeClienteIdentificado", texto(cliente, "nomeCliente"));
        identificacao(cliente, resposta);
        return sessao(resposta, List.of(titular));
    }

    private MockResponse alterarDispositivo(String path, JsonObject body) {
        JsonObject titular = porCarteira(texto(body, "codigoCarteira"));
        if (titular == null) {
            return erro(422, path, "Carteira não encontrada.", "Entre com agência e conta ou com o cartão.");
        }
        String atual = texto(titular, "idDispositivo");
        if (!mesmoDispositivo(atual, texto(body, "codigoEquipamentoAnterior")) && !mesmoDispositivo(atual, texto(body, "codigoEquipamentoNovo"))) {
            return erro(422, path, "O dispositivo anterior não confere com o da carteira.", "Entre com agência e conta ou com o cartão.");
        }
        titular.addProperty("idDispositivo", texto(body, "codigoEquipamentoNovo"));
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse criarSenhaCarteira(String path, JsonObject body, List<JsonObject> sessao) {
        if (sessao == null) {
            return erro(401, path, "Sessão expirada.", "Entre novamente.");
        }
        JsonObject titular = porCarteira(texto(body, "codigoClientePortadorCarteira"));
        if (titular == null || !sessao.contains(titular)) {
            return erro(422, path, "Carteira não encontrada.", "Entre com agência e conta ou com o cartão.");
        }
        String senha = texto(body, "numeroHashIdentificadorCarteiraEletronico");
        if (senha == null || !senha.matches("\\d{6}")) {
            return erro(422, path, "A senha deve ter 6 dígitos.", null);
        }
        titular.addProperty("senhaCarteira", senha);
        JsonObject carteira = titular.getAsJsonObject("cliente").getAsJsonObject("carteira");
        carteira.addProperty("codigoEstadoCarteira", HABILITADA);
        return json(carteira);
    }

    // The wallet's password is forgotten: the next login by account or card creates a new one.
    private MockResponse esquecerSenhaCarteira(String path, JsonObject body) {
        JsonObject titular = porCarteira(texto(body, "idCarteira"));
        if (titular == null || !texto(titular.getAsJsonObject("cliente"), "mci").equals(texto(body, "mci"))) {
            return erro(422, path, "Carteira não encontrada.", "Entre com agência e conta ou com o cartão.");
        }
        if (!mesmoDispositivo(texto(titular, "idDispositivo"), texto(body, "idDispositivo"))) {
            return erro(422, path, "Este dispositivo não está cadastrado na carteira.", "Entre com agência e conta ou com o cartão neste dispositivo.");
        }
        titular.add("senhaCarteira", JsonNull.INSTANCE);
        titular.getAsJsonObject("cliente").getAsJsonObject("carteira").addProperty("codigoEstadoCarteira", ESQUECEU_SENHA);
        return new MockResponse().setResponseCode(200);
    }

    // contas-cartao/<mci>.json for each client of the session, as changed since.
    private MockResponse contasCartao(String path, List<JsonObject> sessao) throws IOException {
        if (sessao == null) {
            return erro(401, path, "Sessão expirada.", "Entre novamente.");
        }
        JsonArray contas = new JsonArray();
        for (JsonObject titular : sessao) {
            contas.addAll(cartoes.contas(texto(titular.getAsJsonObject("cliente"), "mci")).deepCopy());
        }
        return json(contas);
    }

    private MockResponse registrarToken(String path, JsonObject body) {
        JsonObject titular = porCarteira(texto(body, "idCarteira"));
        if (titular == null) {
            return erro(422, path, "Carteira não encontrada.", null);
        }
        if (!mesmoDispositivo(texto(titular, "idDispositivo"), texto(body, "idDispositivo"))) {
            return erro(422, path, "Este dispositivo não está cadastrado na carteira.", null);
        }
        titular.addProperty("tokenNotificacao", texto(body, "token"));
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse atualizarNotificacao(String path, JsonObject body) throws IOException {
        JsonObject titular = null;
        for (JsonElement element : clientes) {
            if (mesmoDispositivo(texto(element.getAsJsonObject(), "idDispositivo"), texto(body, "idDispositivo"))) {
                titular = element.getAsJsonObject();
            }
        }
        if (titular == null) {
            return erro(422, path, "Este dispositivo não está cadastrado.", null);
        }
        if (!titular.has("notificacoes")) {
            titular.add("notificacoes", new JsonObject());
        }
        titular.getAsJsonObject("notificacoes").add(texto(body, "numeroNotificacaoCliente"), body.get("codigoEstadoNotificacaoCliente"));
        JsonObject cliente = titular.getAsJsonObject("cliente");
        JsonObject notificacao = ReactNativeRotas.conteudo(data, cliente, texto(body, "numeroNotificacaoCliente"));
        notificacao.add("codigoEstadoNotificacao", body.get("codigoEstadoNotificacaoCliente"));
        notificacao.addProperty("codigoCliente", cliente.get("mci").getAsInt());
        notificacao.addProperty("codigoTipoTitularidade", cliente.get("titularidade").getAsInt());
        notificacao.addProperty("timestampEstadoNotificacaoCliente", LocalDateTime.now().withNano(0).toString());
        JsonObject resposta = new JsonObject();
        resposta.add("response", notificacao);
        return json(resposta);
    }

    // A wallet bound to another device refuses the login until a release binds this one (pending).
    private static boolean outroDispositivo(List<JsonObject> titulares, String dispositivo) {
        boolean outro = false;
        for (JsonObject titular : titulares) {
            outro |= texto(titular, "idDispositivo") != null && !mesmoDispositivo(texto(titular, "idDispositivo"), dispositivo);
        }
        for (JsonObject titular : outro ? titulares : List.<JsonObject>of()) {
            titular.addProperty("dispositivoPendente", dispositivo);
        }
        return outro;
    }

    // The fields the card and wallet login answers share.
    private static void identificacao(JsonObject cliente, JsonObject resposta) {
        resposta.addProperty("codigoSegmentoComportamentoCliente", cliente.get("segmentoComportamento").getAsInt());
        resposta.addProperty("textoDadoImagem", texto(cliente, "textoDadoImagem"));
        resposta.addProperty("textoTratamento", texto(cliente, "textoTratamento"));
        resposta.addProperty("nomeTratamento", texto(cliente, "nomeTratamento"));
        resposta.addProperty("dataAtual", agora("dd.MM.yyyy"));
        resposta.addProperty("horaAtual", agora("HH:mm:ss"));
        resposta.add("carteira", cliente.getAsJsonObject("carteira").deepCopy());
    }

    JsonObject porCarteira(String idCarteira) {
        for (JsonElement element : clientes) {
            JsonObject carteira = element.getAsJsonObject().getAsJsonObject("cliente").getAsJsonObject("carteira");
            if (texto(carteira, "idCarteira").equals(idCarteira)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // A successful login: the answer carries the Authorization value the app sends from then on.
    private MockResponse sessao(JsonElement resposta, List<JsonObject> titulares) {
        String token = "Bearer " + UUID.randomUUID();
        sessoes.put(token, titulares);
        return json(resposta).addHeader("Authorization", token);
    }

    static MockResponse json(JsonElement body) {
        return new MockResponse()
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    static MockResponse erro(int status, String path, String mensagem, String providencia) {
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", LocalDateTime.now().withNano(0).toString());
        body.addProperty("status", status);
        body.addProperty("error", status == 401 ? "Unauthorized" : status == 403 ? "Forbidden" : status == 422 ? "Unprocessable Entity" : "Internal Server Error");
        body.addProperty("message", mensagem);
        body.addProperty("path", path);
        body.addProperty("providencia", providencia);
        return json(body).setResponseCode(status).addHeaderLenient("EXTRA_LOGIN_RESPONSE-ERROR", mensagem);
    }

    // Device ids compare as the app pads them for the token registration: to 32 characters with '0'.
    static boolean mesmoDispositivo(String a, String b) {
        return a != null && b != null && "0".repeat(Math.max(0, 32 - a.length())).concat(a)
                .equals("0".repeat(Math.max(0, 32 - b.length())).concat(b));
    }

    /** The field as text, or null when it is absent or null. */
    static String texto(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static String agora(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    static JsonElement read(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
