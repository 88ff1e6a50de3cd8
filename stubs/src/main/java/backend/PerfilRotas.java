// Stand-in for the bank's backend: the paths of the profile, limits, emergency credit, e-mail terms and password change,
// and the card contract the profile opens (a PDF of perfil/contrato-cartao.txt).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Each client's profile (perfil/<mci>.json: points, limits, e-mails, e-mail permissions) is read
 * once and kept in memory, so what is posted shows in the next answers. The automatic limit and
 * the emergency credit analysis are the limits' statusAumentoAutomaticoLimite and
 * statusAnaliseEmergencial.
 */
final class PerfilRotas implements BackendDispatcher.Rotas {

    private final BackendDispatcher backend;
    private final Map<String, JsonObject> perfis = new HashMap<>();

    PerfilRotas(BackendDispatcher backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(String route, RecordedRequest request, JsonObject body, List<JsonObject> sessao) throws IOException {
        String path = request.getRequestUrl().encodedPath();
        if (route.isEmpty() && request.getMethod().equals("GET") && path.equals("/contratos/contrato-cartao.pdf")) {
            return FaturasRotas.pdf(Files.readAllLines(new File(backend.data, "perfil/contrato-cartao.txt").toPath()));
        }
        if (!route.matches("(GET|POST|PUT|DELETE) (pontos|limites.*|cartoes/parametros-modalidade|termo-recebimento/.*|login/carteira/senha)")) {
            return null;
        }
        if (sessao == null) {
            return BackendDispatcher.erro(401, path, "Sessão expirada.", "Entre novamente.");
        }
        JsonObject perfil = perfil(sessao.get(0));
        JsonObject limites = perfil.getAsJsonObject("limites");
        String texto = request.getBody().clone().readUtf8();
        switch (route) {
            case "GET pontos":
                return BackendDispatcher.json(perfil.get("pontos"));
            case "GET limites":
                return BackendDispatcher.json(limites);
            case "POST limites":
                return contratarLimite(path, limites, body);
            case "GET limites/automatico":
                return status(limites.get("statusAumentoAutomaticoLimite"));
            case "POST limites/automatico":
                limites.addProperty("statusAumentoAutomaticoLimite", Boolean.parseBoolean(texto.trim()));
                return new MockResponse().setResponseCode(200);
            case "GET limites/emergencial":
                return status(limites.get("statusAnaliseEmergencial"));
            case "POST limites/emergencial":
                limites.addProperty("statusAnaliseEmergencial", Boolean.parseBoolean(texto.trim()));
                return new MockResponse().setResponseCode(200);
            case "GET cartoes/parametros-modalidade":
                return parametro(path, request.getRequestUrl());
            case "GET termo-recebimento/emails":
                return BackendDispatcher.json(perfil.get("emails"));
            case "POST termo-recebimento/emails":
            case "PUT termo-recebimento/emails":
                return gravarEmail(path, perfil.getAsJsonArray("emails"), body, route.startsWith("POST"));
            case "DELETE termo-recebimento/emails":
                return excluirEmail(path, perfil.getAsJsonArray("emails"), body);
            case "GET termo-recebimento/permissoes":
                return BackendDispatcher.json(perfil.get("permissoes"));
            case "POST termo-recebimento/permissoes":
                return permissoes(perfil.getAsJsonObject("permissoes"), JsonParser.parseString(texto).getAsJsonArray());
            case "PUT login/carteira/senha":
                return alterarSenha(path, body, sessao);
            default:
                return null;
        }
    }

    private JsonObject perfil(JsonObject titular) throws IOException {
        String mci = BackendDispatcher.texto(titular.getAsJsonObject("cliente"), "mci");
        JsonObject perfil = perfis.get(mci);
        if (perfil == null) {
            perfil = BackendDispatcher.read(new File(backend.data, "perfil/" + mci + ".json")).getAsJsonObject();
            perfis.put(mci, perfil);
        }
        return perfil;
    }

    private static MockResponse status(JsonElement status) {
        JsonObject resposta = new JsonObject();
        resposta.add("status", status);
        return BackendDispatcher.json(resposta);
    }

    // The new credit limit, between the card's minimum and maximum and not below what is used;
    // the remaining amounts follow from it.
    private static MockResponse contratarLimite(String path, JsonObject limites, JsonObject body) {
        JsonObject dinamico = limites.getAsJsonObject("valoresCreditoDinamico");
        BigDecimal valor = body.has("valorCartaoCreditoContratar") ? body.get("valorCartaoCreditoContratar").getAsBigDecimal() : null;
        BigDecimal utilizado = limites.get("valorLimiteUtilizadoTotal").getAsBigDecimal();
        if (valor == null || valor.compareTo(dinamico.get("valorMinimoCartaoCredito").getAsBigDecimal()) < 0
                || valor.compareTo(dinamico.get("valorMaximoCartaoCredito").getAsBigDecimal()) > 0) {
            return BackendDispatcher.erro(422, path, "Valor de limite fora da faixa permitida.", "Escolha um valor entre o mínimo e o máximo.");
        }
        if (valor.compareTo(utilizado) < 0) {
            return BackendDispatcher.erro(422, path, "O limite não pode ficar abaixo do valor já utilizado.", "Escolha um valor maior.");
        }
        BigDecimal restante = valor.subtract(utilizado);
        BigDecimal usado = utilizado.multiply(BigDecimal.valueOf(100)).divide(valor, 2, RoundingMode.HALF_UP);
        dinamico.addProperty("valorContratadoCartaoCredito", valor);
        limites.addProperty("valorLimiteRestante", restante);
        limites.addProperty("porcentagemLimiteUtilizado", usado);
        limites.addProperty("porcentagemLimiteAtual", BigDecimal.valueOf(100).subtract(usado));
        limites.add("statusAumentoAutomaticoLimite", body.get("aumentoAutomaticoLimite"));
        limites.add("statusAnaliseEmergencial", body.get("limiteExtraEmergencial"));
        JsonObject gestao = limites.getAsJsonObject("limitesAutoGestaoCliente");
        gestao.addProperty("valorLimiteTotal", valor);
        gestao.addProperty("valorLimiteVista", valor);
        gestao.addProperty("valorCreditoDisponivel", restante);
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse parametro(String path, HttpUrl url) throws IOException {
        for (JsonElement element : BackendDispatcher.read(new File(backend.data, "perfil/parametros-modalidade.json")).getAsJsonArray()) {
            JsonObject parametro = element.getAsJsonObject();
            if (BackendDispatcher.texto(parametro, "codigoModalidadeCartaoCredito").equals(url.queryParameter("codigoModalidadeCartaoCredito"))
                    && BackendDispatcher.texto(parametro, "siglaSistema").equals(url.queryParameter("siglaSistema"))
                    && BackendDispatcher.texto(parametro, "nomeParametro").equals(url.queryParameter("nomeParametro"))) {
                return BackendDispatcher.json(parametro);
            }
        }
        return BackendDispatcher.erro(422, path, "Parâmetro não encontrado.", null);
    }

    // A new address gets the next sequence number; the screen's switch (aceito) makes it the
    // preferred one.
    private static MockResponse gravarEmail(String path, JsonArray emails, JsonObject body, boolean novo) {
        String endereco = BackendDispatcher.texto(body, "textoEmail");
        if (endereco == null || !endereco.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return BackendDispatcher.erro(422, path, "E-mail inválido.", "Digite um endereço como nome@dominio.com.");
        }
        JsonObject email = novo ? new JsonObject() : porSequencia(emails, body);
        if (email == null) {
            return BackendDispatcher.erro(422, path, "E-mail não encontrado.", null);
        }
        long sequencia = 0;
        for (JsonElement outro : emails) {
            sequencia = Math.max(sequencia, outro.getAsJsonObject().get("codigoSequencia").getAsLong());
            if (!outro.getAsJsonObject().equals(email) && BackendDispatcher.texto(outro.getAsJsonObject(), "textoEmail").equalsIgnoreCase(endereco)) {
                return BackendDispatcher.erro(422, path, "E-mail já cadastrado.", null);
            }
        }
        boolean preferencial = body.has("aceito") && body.get("aceito").getAsBoolean();
        if (preferencial) {
            for (JsonElement outro : emails) {
                outro.getAsJsonObject().addProperty("indicadorEmailPreferencial", "N");
            }
        }
        if (novo) {
            email.addProperty("codigoSequencia", sequencia + 1);
            email.addProperty("quantidadeProva", 0);
            email.add("listaProva", new JsonArray());
            emails.add(email);
        }
        email.addProperty("textoEmail", endereco);
        if (novo || preferencial) {
            email.addProperty("indicadorEmailPreferencial", preferencial ? "S" : "N");
        }
        return new MockResponse().setResponseCode(200);
    }

    private static MockResponse excluirEmail(String path, JsonArray emails, JsonObject body) {
        JsonObject email = porSequencia(emails, body);
        if (email == null) {
            return BackendDispatcher.erro(422, path, "E-mail não encontrado.", null);
        }
        emails.remove(email);
        return new MockResponse().setResponseCode(200);
    }

    private static JsonObject porSequencia(JsonArray emails, JsonObject body) {
        for (JsonElement email : emails) {
            if (email.getAsJsonObject().get("codigoSequencia").getAsString().equals(BackendDispatcher.texto(body, "codigoSequencial"))) {
                return email.getAsJsonObject();
            }
        }
        return null;
    }

    private static MockResponse permissoes(JsonObject permissoes, JsonArray pedidas) {
        for (JsonElement pedida : pedidas) {
            for (JsonElement autorizacao : permissoes.getAsJsonArray("autorizacoes")) {
                JsonObject atual = autorizacao.getAsJsonObject();
                if (atual.get("codigoCategoriaComunicacao").equals(pedida.getAsJsonObject().get("codigoCategoriaComunicacao"))) {
                    boolean ativo = pedida.getAsJsonObject().get("ativo").getAsBoolean();
                    atual.addProperty("habilitado", ativo);
                    atual.addProperty("indicadorPermissaoAtiva", ativo ? "S" : "N");
                }
            }
        }
        return new MockResponse().setResponseCode(200);
    }

    // The wallet password that the next POST login/carteira checks.
    private MockResponse alterarSenha(String path, JsonObject body, List<JsonObject> sessao) {
        JsonObject titular = backend.porCarteira(BackendDispatcher.texto(body, "idCarteira"));
        if (titular == null || !sessao.contains(titular)) {
            return BackendDispatcher.erro(422, path, "Carteira não encontrada.", null);
        }
        if (!BackendDispatcher.mesmoDispositivo(BackendDispatcher.texto(titular, "idDispositivo"), BackendDispatcher.texto(body, "idDispositivo"))) {
            return BackendDispatcher.erro(422, path, "Este dispositivo não está cadastrado na carteira.", null);
        }
        if (!String.valueOf(BackendDispatcher.texto(titular, "senhaCarteira")).equals(BackendDispatcher.texto(body, "senhaAtual"))) {
            return BackendDispatcher.erro(422, path, "Senha atual inválida.", "Digite a senha de 6 dígitos da carteira.");
        }
        String nova = BackendDispatcher.texto(body, "novaSenha");
        if (nova == null || !nova.matches("\\d{6}") || !nova.equals(BackendDispatcher.texto(body, "confirmacaoSenha"))) {
            return BackendDispatcher.erro(422, path, "A nova senha deve ter 6 dígitos e ser igual à confirmação.", null);
        }
        titular.addProperty("senhaCarteira", nova);
        JsonObject resposta = new JsonObject();
        resposta.addProperty("mensagem", "Senha alterada com sucesso.");
        return BackendDispatcher.json(resposta);
    }
}
