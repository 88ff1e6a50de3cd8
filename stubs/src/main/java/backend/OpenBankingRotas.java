// Stand-in for the bank's backend: the paths of Open Banking consents.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Each client's consents (openbanking/<mci>.json: summary data, received consents with their
 * detail, transmitted consents with their occurrences) are read once and kept in memory, so a
 * consent registered, renewed or revoked shows in the next lists. Institutions, purposes and terms
 * come from marcas.json, finalidades.json and termos.json. The phone challenge's code is the
 * phone's last six digits (the text the SMS would carry). A transmission session's receiver is the
 * institution of marcas.json that the client's "receptor" names.
 */
final class OpenBankingRotas implements BackendDispatcher.Rotas {

    private static final String CONSENTIMENTO = "openbanking/consentimento/";

    private final BackendDispatcher backend;
    private final Map<String, JsonObject> clientes = new HashMap<>();
    /** Cookie of a transmission session to the phone whose challenge was asked. */
    private final Map<String, String> desafios = new HashMap<>();
    /** Cookies of the transmission sessions whose challenge was validated. */
    private final Set<String> validados = new HashSet<>();

    OpenBankingRotas(BackendDispatcher backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(String route, RecordedRequest request, JsonObject body, List<JsonObject> sessao) throws IOException {
        String path = request.getRequestUrl().encodedPath();
        if (!route.matches("(GET|POST|DELETE) (openbanking/.*|mci/dados-resumidos)")) {
            return null;
        }
        if (sessao == null) {
            return BackendDispatcher.erro(401, path, "Sessão expirada.", "Entre novamente.");
        }
        JsonObject cliente = cliente(sessao.get(0));
        HttpUrl url = request.getRequestUrl();
        String rota = route.replace(CONSENTIMENTO, "");
        if (rota.matches("GET bb-receptor/finalidade/\\d+/dados-necessarios")) {
            return dadosNecessarios(path, Integer.parseInt(rota.replaceAll("\\D", "")));
        }
        switch (rota) {
            case "GET openbanking/marcas":
                return BackendDispatcher.json(arquivo("marcas.json"));
            case "GET mci/dados-resumidos":
                return BackendDispatcher.json(cliente.get("dadosResumidos"));
            case "GET bb-receptor/finalidades":
                return finalidades(url.queryParameter("indicadorTipoFinalidadeInativo"));
            case "POST bb-receptor/registrar":
                return registrar(path, cliente, body);
            case "GET bb-receptor/autorizacao":
                return autorizacao(path, cliente, url);
            case "GET bb-receptor/autorizacoes/ativas":
                return recebidos(cliente, true);
            case "GET bb-receptor/autorizacoes/inativas":
                return recebidos(cliente, false);
            case "GET bb-receptor/termos-e-condicoes":
                return BackendDispatcher.json(arquivo("termos.json"));
            case "POST bb-receptor/renovar":
            case "POST bb-receptor/alterar":
                return renovar(path, cliente, body, rota.endsWith("alterar"));
            case "POST bb-receptor/rescisao":
                return rescindir(path, cliente, body);
            case "GET bb-transmissor":
                return transmitidos(cliente, false);
            case "GET bb-transmissor/revogados":
                return transmitidos(cliente, true);
            case "GET bb-transmissor/detalhar":
                return detalharTransmitido(path, cliente, url.queryParameter("codigoUnicoSolicitacao"));
            case "POST bb-transmissor/revogar":
                return revogarTransmitido(path, cliente, url.queryParameter("codigoUnicoSolicitacao"));
            case "POST bb-transmissor/solicitar-desafio-telefone":
                return solicitarDesafio(path, request, body);
            case "POST bb-transmissor/validar-desafio-telefone":
                return validarDesafio(path, request, body, cliente, sessao);
            case "DELETE bb-transmissor/cancelar":
                return cancelar(path, request);
            case "POST bb-transmissor/agrupamentos":
                return agrupamentos(path, sessao, body);
            case "POST bb-transmissor/agrupamentos/salvar":
                return salvar(path, request, cliente, body);
            default:
                return null;
        }
    }

    private JsonObject cliente(JsonObject titular) throws IOException {
        String mci = BackendDispatcher.texto(titular.getAsJsonObject("cliente"), "mci");
        JsonObject cliente = clientes.get(mci);
        if (cliente == null) {
            cliente = arquivo(mci + ".json").getAsJsonObject();
            clientes.put(mci, cliente);
        }
        return cliente;
    }

    private JsonElement arquivo(String nome) throws IOException {
        return BackendDispatcher.read(new File(backend.data, "openbanking/" + nome));
    }

    private static String agora() {
        return carimbo(LocalDateTime.now());
    }

    /** A timestamp as the app reads it, seconds always written. */
    private static String carimbo(LocalDateTime momento) {
        return momento.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
    }

    /** A transmitted consent's timestamp as the app reads it (yyyy-MM-dd-HH.mm...). */
    private static String transmissao(LocalDateTime momento) {
        return momento.format(DateTimeFormatter.ofPattern("yyyy-MM-dd-HH.mm.ss.SSSSSS"));
    }

    // Active purposes unless the inactive ones are asked for, without their categories.
    private MockResponse finalidades(String inativos) throws IOException {
        JsonArray resposta = new JsonArray();
        for (JsonElement element : arquivo("finalidades.json").getAsJsonArray()) {
            JsonObject finalidade = element.getAsJsonObject().deepCopy();
            if (finalidade.remove("indicadorTipoFinalidadeInativo").getAsString().equals(inativos == null ? "N" : inativos)) {
                finalidade.remove("listaCategoriaCompartilhamento");
                finalidade.remove("codigoTipoPessoa");
                resposta.add(finalidade);
            }
        }
        return BackendDispatcher.json(resposta);
    }

    private MockResponse dadosNecessarios(String path, int codigo) throws IOException {
        for (JsonElement element : arquivo("finalidades.json").getAsJsonArray()) {
            JsonObject finalidade = element.getAsJsonObject().deepCopy();
            if (finalidade.get("codigoTipoFinalidadeCompartilhamento").getAsInt() == codigo) {
                finalidade.remove("indicadorTipoFinalidadeInativo");
                return BackendDispatcher.json(finalidade);
            }
        }
        return BackendDispatcher.erro(422, path, "Finalidade não encontrada.", null);
    }

    private static JsonObject marca(JsonArray marcas, int numero) {
        for (JsonElement marca : marcas) {
            if (marca.getAsJsonObject().get("numeroMarcaParticipanteOpenbanking").getAsInt() == numero) {
                return marca.getAsJsonObject();
            }
        }
        return null;
    }

    // A new received consent, waiting for the institution's approval (AWAITING_AUTHORISATION);
    // the answer carries the address where the client approves it.
    private MockResponse registrar(String path, JsonObject cliente, JsonObject body) throws IOException {
        JsonObject marca = body.has("numeroMarcaParticipanteOpenbanking")
                ? marca(arquivo("marcas.json").getAsJsonArray(), body.get("numeroMarcaParticipanteOpenbanking").getAsInt()) : null;
        if (marca == null) {
            return BackendDispatcher.erro(422, path, "Instituição não encontrada.", "Escolha uma instituição da lista.");
        }
        JsonObject finalidade = null;
        for (JsonElement element : arquivo("finalidades.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("codigoTipoFinalidadeCompartilhamento").equals(body.get("codigoTipoFinalidadeCompartilhamento"))) {
                finalidade = element.getAsJsonObject();
            }
        }
        JsonArray permissoes = body.getAsJsonArray("listaAgrupamentoPermissao");
        if (finalidade == null || permissoes == null || permissoes.size() == 0) {
            return BackendDispatcher.erro(422, path, "Escolha a finalidade e os dados a compartilhar.", null);
        }
        JsonArray recebidos = cliente.getAsJsonArray("recebidos");
        int sequencial = ultimo(recebidos);
        JsonArray categorias = new JsonArray();
        for (JsonElement element : finalidade.getAsJsonArray("listaCategoriaCompartilhamento")) {
            JsonObject categoria = element.getAsJsonObject();
            JsonArray agrupamentos = new JsonArray();
            for (JsonElement permissao : categoria.getAsJsonArray("listaPermissao")) {
                for (JsonElement pedida : permissoes) {
                    if (pedida.getAsJsonObject().get("codigoAgrupamentoPermissao").equals(permissao.getAsJsonObject().get("codigo"))) {
                        JsonObject agrupamento = permissao.getAsJsonObject().deepCopy();
                        agrupamento.add("listaPermissao", new JsonArray());
                        agrupamentos.add(agrupamento);
                    }
                }
            }
            if (agrupamentos.size() > 0) {
                JsonObject escolhida = new JsonObject();
                escolhida.add("codigo", categoria.get("codigo"));
                escolhida.add("nome", categoria.get("nome"));
                escolhida.add("obrigatoria", categoria.get("obrigatoria"));
                escolhida.add("listaAgrupamentos", agrupamentos);
                categorias.add(escolhida);
            }
        }
        JsonObject recebido = new JsonObject();
        recebido.add("numeroMarcaParticipanteOpenbanking", marca.get("numeroMarcaParticipanteOpenbanking"));
        recebido.addProperty("numeroSequencialAutorizacaoCompartilhamento", sequencial + 1);
        recebido.add("nomeMarcaParticipanteOpenbanking", marca.get("nomeMarcaParticipanteOpenbanking"));
        recebido.add("codigoTipoFinalidadeCompartilhamento", finalidade.get("codigoTipoFinalidadeCompartilhamento"));
        recebido.add("nomeTipoFinalidadeCompartilhamento", finalidade.get("nomeTipoFinalidadeCompartilhamento"));
        recebido.addProperty("timestampCriacaoAutorizacao", agora());
        recebido.add("timestampValidadeAutorizacao", body.get("timestampValidadeAutorizacao"));
        recebido.addProperty("textoIdentificadorEstadoAutorizacaoCompartilhamento", "AWAITING_AUTHORISATION");
        recebido.addProperty("timestampEstadoAutorizacaoCompartilhamento", agora());
        recebido.add("listaCategoria", categorias);
        recebidos.add(recebido);

        JsonObject resposta = new JsonObject();
        resposta.addProperty("quantidadeErro", 0);
        resposta.addProperty("quantidadeConteudoDetalheErro", 0);
        resposta.add("textoIdentificadorCorrelacao", body.get("textoIdentificadorCorrelacao"));
        for (String campo : new String[] {"numeroMarcaParticipanteOpenbanking", "numeroSequencialAutorizacaoCompartilhamento",
                "nomeMarcaParticipanteOpenbanking", "timestampCriacaoAutorizacao", "textoIdentificadorEstadoAutorizacaoCompartilhamento",
                "timestampEstadoAutorizacaoCompartilhamento", "timestampValidadeAutorizacao"}) {
            resposta.add(campo, recebido.get(campo));
        }
        String aprovacao = "https://openbanking.example/aprovar?marca=" + marca.get("numeroMarcaParticipanteOpenbanking")
                + "&autorizacao=" + (sequencial + 1);
        resposta.addProperty("quantidadeTextoUniversalResourceLocatorAprovacaoAcessoParticipante", String.valueOf(aprovacao.length()));
        resposta.addProperty("textoUniversalResourceLocatorAprovacaoAcessoParticipante", aprovacao);
        resposta.addProperty("quantidadeAgrupamentoPermissao", permissoes.size());
        resposta.addProperty("textoConteudoDetalheErro", "");
        JsonArray agrupamentos = new JsonArray();
        for (JsonElement pedida : permissoes) {
            JsonObject agrupamento = pedida.getAsJsonObject().deepCopy();
            agrupamento.addProperty("nomeAgrupamentoPermissao", "");
            agrupamentos.add(agrupamento);
        }
        resposta.add("listaAgrupamentoPermissao", agrupamentos);
        return BackendDispatcher.json(resposta);
    }

    private static int ultimo(JsonArray recebidos) {
        int sequencial = 0;
        for (JsonElement recebido : recebidos) {
            sequencial = Math.max(sequencial, recebido.getAsJsonObject().get("numeroSequencialAutorizacaoCompartilhamento").getAsInt());
        }
        return sequencial;
    }

    private static JsonObject recebido(JsonObject cliente, JsonElement marca, JsonElement sequencial) {
        for (JsonElement element : cliente.getAsJsonArray("recebidos")) {
            JsonObject recebido = element.getAsJsonObject();
            if (recebido.get("numeroMarcaParticipanteOpenbanking").getAsString().equals(marca == null ? null : marca.getAsString())
                    && recebido.get("numeroSequencialAutorizacaoCompartilhamento").getAsString().equals(sequencial == null ? null : sequencial.getAsString())) {
                return recebido;
            }
        }
        return null;
    }

    // The received consent's detail; the institution's approval (which happens on its site) is
    // taken as given once the app asks, so a consent awaiting it is authorised from then on.
    private static MockResponse autorizacao(String path, JsonObject cliente, HttpUrl url) {
        JsonObject recebido = recebido(cliente, new JsonPrimitive(String.valueOf(url.queryParameter("numeroMarcaParticipante"))),
                new JsonPrimitive(String.valueOf(url.queryParameter("numeroSequencialAutorizacao"))));
        if (recebido == null) {
            return BackendDispatcher.erro(422, path, "Consentimento não encontrado.", null);
        }
        if ("AWAITING_AUTHORISATION".equals(BackendDispatcher.texto(recebido, "textoIdentificadorEstadoAutorizacaoCompartilhamento"))) {
            recebido.addProperty("textoIdentificadorEstadoAutorizacaoCompartilhamento", "AUTHORISED");
            recebido.addProperty("timestampEstadoAutorizacaoCompartilhamento", agora());
        }
        JsonObject dados = cliente.getAsJsonObject("dadosResumidos");
        JsonObject resposta = new JsonObject();
        resposta.add("codigoCpfCadastroNacPessoasJuridicas", dados.get("codigoCpfCadastroNacPessoasJuridicas"));
        resposta.add("textoNome", dados.get("textoNome"));
        for (String campo : new String[] {"timestampCriacaoAutorizacao", "timestampValidadeAutorizacao", "timestampEstadoAutorizacaoCompartilhamento",
                "textoIdentificadorEstadoAutorizacaoCompartilhamento"}) {
            resposta.add(campo, recebido.get(campo));
        }
        resposta.add("listaCategoria", recebido.get("listaCategoria"));
        return BackendDispatcher.json(resposta);
    }

    // Authorised consents are the active ones; the date and time fields the list shows are cut
    // from the timestamps.
    private static MockResponse recebidos(JsonObject cliente, boolean ativos) {
        JsonArray resposta = new JsonArray();
        for (JsonElement element : cliente.getAsJsonArray("recebidos")) {
            JsonObject recebido = element.getAsJsonObject().deepCopy();
            if ("AUTHORISED".equals(BackendDispatcher.texto(recebido, "textoIdentificadorEstadoAutorizacaoCompartilhamento")) == ativos) {
                recebido.remove("listaCategoria");
                String criacao = BackendDispatcher.texto(recebido, "timestampCriacaoAutorizacao");
                String validade = BackendDispatcher.texto(recebido, "timestampValidadeAutorizacao");
                recebido.addProperty("dataCriacaoAutorizacao", criacao.substring(0, 10));
                recebido.addProperty("horaCriacaoAutorizacao", criacao.substring(11, 19));
                recebido.addProperty("dataValidadeAutorizacao", validade.substring(0, 10));
                recebido.addProperty("horaValidadeAutorizacao", validade.substring(11, 19));
                resposta.add(recebido);
            }
        }
        return BackendDispatcher.json(resposta);
    }

    // Renewal is a new consent with the same settings and a new validity, both active (as the
    // app's renewal sheet says); a change is a new one with only the groupings it lists, and the
    // consent it replaces becomes inactive.
    private static MockResponse renovar(String path, JsonObject cliente, JsonObject body, boolean alterar) {
        JsonObject recebido = recebido(cliente, body.get("numeroMarcaParticipanteOpenbanking"), body.get("numeroSequencialAutorizacaoCompartilhamentoOriginal"));
        if (recebido == null || !"AUTHORISED".equals(BackendDispatcher.texto(recebido, "textoIdentificadorEstadoAutorizacaoCompartilhamento"))) {
            return BackendDispatcher.erro(422, path, "Consentimento não está ativo.", null);
        }
        String validade = carimbo(LocalDateTime.now().plusMonths(12));
        JsonObject novo = recebido.deepCopy();
        novo.addProperty("numeroSequencialAutorizacaoCompartilhamento", ultimo(cliente.getAsJsonArray("recebidos")) + 1);
        novo.addProperty("timestampCriacaoAutorizacao", agora());
        novo.addProperty("timestampValidadeAutorizacao", validade);
        novo.addProperty("timestampEstadoAutorizacaoCompartilhamento", agora());
        cliente.getAsJsonArray("recebidos").add(novo);
        if (alterar) {
            recebido.addProperty("textoIdentificadorEstadoAutorizacaoCompartilhamento", "REJECTED");
            recebido.addProperty("timestampEstadoAutorizacaoCompartilhamento", agora());
        }
        if (alterar && body.has("listaAgrupamentoPermissao")) {
            for (JsonElement categoria : novo.getAsJsonArray("listaCategoria")) {
                JsonArray agrupamentos = categoria.getAsJsonObject().getAsJsonArray("listaAgrupamentos");
                for (int i = agrupamentos.size() - 1; i >= 0; i--) {
                    JsonObject mantido = new JsonObject();
                    mantido.add("codigoCategoriaCompartilhamento", categoria.getAsJsonObject().get("codigo"));
                    mantido.add("codigoAgrupamentoPermissao", agrupamentos.get(i).getAsJsonObject().get("codigo"));
                    if (!body.getAsJsonArray("listaAgrupamentoPermissao").contains(mantido)) {
                        agrupamentos.remove(i);
                    }
                }
            }
        }
        JsonObject resposta = new JsonObject();
        resposta.add("numeroSequencialAutorizacaoCompartilhamento", novo.get("numeroSequencialAutorizacaoCompartilhamento"));
        resposta.addProperty("timestampValidadeAutorizacao", validade);
        return BackendDispatcher.json(resposta);
    }

    private static MockResponse rescindir(String path, JsonObject cliente, JsonObject body) {
        JsonObject recebido = recebido(cliente, body.get("numeroMarcaParticipanteOpenbanking"), body.get("numeroSequencialAutorizacaoCompartilhamento"));
        if (recebido == null || !"AUTHORISED".equals(BackendDispatcher.texto(recebido, "textoIdentificadorEstadoAutorizacaoCompartilhamento"))) {
            return BackendDispatcher.erro(422, path, "Consentimento não está ativo.", null);
        }
        recebido.addProperty("textoIdentificadorEstadoAutorizacaoCompartilhamento", "REJECTED");
        recebido.addProperty("timestampEstadoAutorizacaoCompartilhamento", agora());
        JsonObject resposta = new JsonObject();
        resposta.addProperty("indicadorRescisaoEfetivado", true);
        return BackendDispatcher.json(resposta);
    }

    private static final int REVOGADO = 3;

    private static MockResponse transmitidos(JsonObject cliente, boolean revogados) {
        JsonArray resposta = new JsonArray();
        for (JsonElement element : cliente.getAsJsonArray("transmitidos")) {
            JsonObject transmitido = element.getAsJsonObject().deepCopy();
            if ((transmitido.get("codigoEstadoSolicitacaoDado").getAsInt() == REVOGADO) == revogados) {
                transmitido.remove("ocorrencias");
                resposta.add(transmitido);
            }
        }
        return BackendDispatcher.json(resposta);
    }

    private static JsonObject transmitido(JsonObject cliente, String codigo) {
        for (JsonElement element : cliente.getAsJsonArray("transmitidos")) {
            if (element.getAsJsonObject().get("codigoUnicoSolicitacao").getAsString().equals(codigo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static MockResponse detalharTransmitido(String path, JsonObject cliente, String codigo) {
        JsonObject transmitido = transmitido(cliente, codigo);
        if (transmitido == null) {
            return BackendDispatcher.erro(422, path, "Consentimento não encontrado.", null);
        }
        JsonObject dados = cliente.getAsJsonObject("dadosResumidos");
        JsonObject resposta = new JsonObject();
        resposta.add("codigoUnicoSolicitacaoRetorno", transmitido.get("codigoUnicoSolicitacao"));
        resposta.add("textoEstadoCompartilhamentoDado", transmitido.get("textoEstadoSolicitacaoDado"));
        resposta.add("timestampCriacaoSolicitacao", transmitido.get("timestampCriacaoSolicitacao"));
        resposta.add("timestampExpiracaoSolicitacao", transmitido.get("timestampExpiracaoSolicitacao"));
        resposta.add("codigoChaveUsuarioExternoAtendente", dados.get("codigoCpfCadastroNacPessoasJuridicas"));
        resposta.add("nomeUsuarioExternoAtendente", dados.get("textoNome"));
        resposta.add("nomeSoftwareCliente", transmitido.get("nomeSoftwareCliente"));
        resposta.add("textoEnderecoSoftwareCliente", transmitido.get("textoEnderecoSoftwareCliente"));
        resposta.addProperty("indicadorContinuidade", "N");
        resposta.addProperty("quantidadeRegistro", transmitido.getAsJsonArray("ocorrencias").size());
        resposta.add("listaOcorrencia", transmitido.get("ocorrencias"));
        return BackendDispatcher.json(resposta);
    }

    private static MockResponse revogarTransmitido(String path, JsonObject cliente, String codigo) {
        JsonObject transmitido = transmitido(cliente, codigo);
        if (transmitido == null || transmitido.get("codigoEstadoSolicitacaoDado").getAsInt() == REVOGADO) {
            return BackendDispatcher.erro(422, path, "Consentimento não encontrado ou já revogado.", null);
        }
        transmitido.addProperty("codigoEstadoSolicitacaoDado", REVOGADO);
        transmitido.addProperty("textoEstadoSolicitacaoDado", "Revogado");
        JsonObject resposta = new JsonObject();
        resposta.addProperty("codigoEstadoCompartilhamentoDado", "2");
        return BackendDispatcher.json(resposta);
    }

    private MockResponse solicitarDesafio(String path, RecordedRequest request, JsonObject body) {
        String cookie = request.getHeader("Cookie");
        String telefone = String.valueOf(BackendDispatcher.texto(body, "telefoneSelecionado")).replaceAll("\\D", "");
        if (cookie == null || cookie.isEmpty()) {
            return BackendDispatcher.erro(422, path, "Sessão de transmissão não encontrada.", null);
        }
        if (telefone.length() < 10) {
            return BackendDispatcher.erro(422, path, "Telefone inválido.", null);
        }
        desafios.put(cookie, telefone);
        return new MockResponse().setResponseCode(200);
    }

    // The code checks against the phone of the session's challenge; the answer carries what the
    // receiver asked to share.
    private MockResponse validarDesafio(String path, RecordedRequest request, JsonObject body, JsonObject cliente, List<JsonObject> sessao) throws IOException {
        String telefone = desafios.get(String.valueOf(request.getHeader("Cookie")));
        if (telefone == null) {
            return BackendDispatcher.erro(422, path, "Peça o código por SMS antes de validá-lo.", null);
        }
        if (!telefone.substring(telefone.length() - 6).equals(BackendDispatcher.texto(body, "codigoOTP"))) {
            return BackendDispatcher.erro(422, path, "Código inválido.", "Confira o código recebido por SMS.");
        }
        validados.add(request.getHeader("Cookie"));
        JsonObject dados = cliente.getAsJsonObject("dadosResumidos");
        JsonArray agrupamentos = new JsonArray();
        for (JsonElement element : arquivo("finalidades.json").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("listaCategoriaCompartilhamento")) {
            for (JsonElement permissao : element.getAsJsonObject().getAsJsonArray("listaPermissao")) {
                JsonObject agrupamento = new JsonObject();
                agrupamento.add("codigoAgrupamentoDadoCliente", permissao.getAsJsonObject().get("codigo"));
                agrupamento.add("nomeAgrupamentoDadoCliente", permissao.getAsJsonObject().get("nome"));
                agrupamento.add("textoUsuarioAgrupamentoDado", permissao.getAsJsonObject().get("descricao"));
                agrupamento.add("listaEscoposAgrupamentoClienteOPB", new JsonArray());
                agrupamentos.add(agrupamento);
            }
        }
        JsonObject intencao = new JsonObject();
        intencao.add("listaAgrupamentoCliente", agrupamentos);
        intencao.addProperty("validadeConsentimento", LocalDateTime.now().plusMonths(12).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        intencao.add("cpf", dados.get("codigoCpfCadastroNacPessoasJuridicas"));
        String endereco = BackendDispatcher.texto(cliente.getAsJsonObject("receptor"), "textoEnderecoSoftwareCliente");
        intencao.addProperty("urlCallbackReceptor", endereco + "/callback");
        intencao.addProperty("urlIconeReceptor", endereco + "/icone.png");
        intencao.add("nomeReceptor", receptor(cliente).get("nomeMarcaParticipanteOpenbanking"));
        intencao.add("codigoAgrupamentosEscolhidos", new JsonArray());
        JsonObject resposta = new JsonObject();
        resposta.addProperty("codigoRetorno", 0);
        resposta.addProperty("mensagemRetorno", "Código validado.");
        resposta.add("dadosIntencaoCompartilhamento", intencao);
        JsonObject grupos = new JsonObject();
        grupos.add("objects", cartoes(sessao));
        JsonObject agrupamentosCliente = new JsonObject();
        agrupamentosCliente.add("data", grupos);
        resposta.add("respostaAgrupamentosCliente", agrupamentosCliente);
        resposta.add("nomeCliente", dados.get("textoNome"));
        return BackendDispatcher.json(resposta);
    }

    /** The institution of marcas.json that receives the client's transmissions (its "receptor"). */
    private JsonObject receptor(JsonObject cliente) throws IOException {
        return marca(arquivo("marcas.json").getAsJsonArray(), cliente.getAsJsonObject("receptor").get("numeroMarcaParticipanteOpenbanking").getAsInt());
    }

    private static final String[] BANDEIRAS = {"", "Visa", "Mastercard", "Amex", "Elo"};

    // The client's cards a transmission may share (group 2, "<product> / <card number>" as the
    // app splits it), one per card of each account in contas-cartao; none for a client without
    // card accounts.
    private JsonArray cartoes(List<JsonObject> sessao) throws IOException {
        File contas = new File(backend.data, "contas-cartao/" + BackendDispatcher.texto(sessao.get(0).getAsJsonObject("cliente"), "mci") + ".json");
        if (!contas.exists()) {
            return new JsonArray();
        }
        JsonArray lista = new JsonArray();
        for (JsonElement conta : BackendDispatcher.read(contas).getAsJsonArray()) {
            for (JsonElement cartao : conta.getAsJsonObject().getAsJsonArray("cartoes")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", BackendDispatcher.texto(cartao.getAsJsonObject(), "numeroPlastico"));
                item.addProperty("label", "Ourocard " + BANDEIRAS[conta.getAsJsonObject().get("siglaMarca").getAsInt()] + " / "
                        + BackendDispatcher.texto(cartao.getAsJsonObject(), "numeroPlasticoFormatado"));
                item.addProperty("details", "Conta cartão " + BackendDispatcher.texto(conta.getAsJsonObject(), "numeroContaCartao"));
                lista.add(item);
            }
        }
        JsonObject grupo = new JsonObject();
        grupo.addProperty("group", 2);
        grupo.add("list", lista);
        JsonArray grupos = new JsonArray();
        grupos.add(grupo);
        return grupos;
    }

    // The client's card groupings a transmission may share: the card accounts of contas-cartao.
    private MockResponse agrupamentos(String path, List<JsonObject> sessao, JsonObject body) throws IOException {
        if (!body.has("groups") || !body.has("consentId")) {
            return BackendDispatcher.erro(422, path, "Informe os grupos e o consentimento.", null);
        }
        String mci = BackendDispatcher.texto(sessao.get(0).getAsJsonObject("cliente"), "mci");
        StringBuilder contas = new StringBuilder();
        for (JsonElement conta : BackendDispatcher.read(new File(backend.data, "contas-cartao/" + mci + ".json")).getAsJsonArray()) {
            contas.append(contas.length() > 0 ? ", " : "").append(BackendDispatcher.texto(conta.getAsJsonObject(), "siglaMarca"))
                    .append(' ').append(BackendDispatcher.texto(conta.getAsJsonObject(), "numeroContaCartao"));
        }
        JsonObject resposta = new JsonObject();
        resposta.addProperty("idDetail", Long.parseLong(mci));
        resposta.addProperty("labelDetail", "Cartões de crédito");
        resposta.addProperty("detailsDetail", contas.toString());
        return BackendDispatcher.json(resposta);
    }

    // The chosen groupings are saved as a transmitted consent to the client's receiver; the answer
    // is where the receiver takes the client back.
    private MockResponse salvar(String path, RecordedRequest request, JsonObject cliente, JsonObject body) throws IOException {
        if (!validados.remove(String.valueOf(request.getHeader("Cookie")))) {
            return BackendDispatcher.erro(422, path, "Valide o código enviado por SMS antes de compartilhar.", null);
        }
        JsonArray objetos = body.getAsJsonArray("objects");
        if (objetos == null || objetos.size() == 0) {
            return BackendDispatcher.erro(422, path, "Escolha os dados a compartilhar.", null);
        }
        JsonArray transmitidos = cliente.getAsJsonArray("transmitidos");
        String codigo = "TX-" + System.nanoTime();
        JsonObject receptor = cliente.getAsJsonObject("receptor");
        JsonObject transmitido = new JsonObject();
        transmitido.addProperty("codigoUnicoSolicitacao", codigo);
        transmitido.addProperty("codigoEstadoCompartilhamentoDado", 1);
        transmitido.addProperty("textoEstadoCompartilhamentoDado", "Compartilhamento ativo");
        transmitido.addProperty("codigoEstadoSolicitacaoDado", 2);
        transmitido.addProperty("textoEstadoSolicitacaoDado", "Autorizado");
        transmitido.add("codigoSoftwareCliente", receptor.get("codigoSoftwareCliente"));
        transmitido.add("nomeSoftwareCliente", receptor(cliente).get("nomeMarcaParticipanteOpenbanking"));
        transmitido.addProperty("timestampCriacaoSolicitacao", transmissao(LocalDateTime.now()));
        transmitido.addProperty("timestampExpiracaoSolicitacao", transmissao(LocalDateTime.now().plusMonths(12)));
        transmitido.add("textoEnderecoSoftwareCliente", receptor.get("textoEnderecoSoftwareCliente"));
        // The registration data the receiver asked for (the purpose's first category) is shared;
        // each card chosen (group 2) is an occurrence of its own.
        JsonArray ocorrencias = new JsonArray();
        for (JsonElement permissao : arquivo("finalidades.json").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("listaCategoriaCompartilhamento").get(0).getAsJsonObject().getAsJsonArray("listaPermissao")) {
            JsonObject ocorrencia = new JsonObject();
            ocorrencia.add("nomeAgrupamento", permissao.getAsJsonObject().get("nome"));
            ocorrencia.addProperty("codigoAgrupamento", 7);
            ocorrencia.add("textoDescricaoPermissaoCompartilhado", permissao.getAsJsonObject().get("descricao"));
            ocorrencias.add(ocorrencia);
        }
        for (JsonElement objeto : objetos) {
            if (objeto.getAsJsonObject().get("group").getAsInt() != 2) continue;
            for (JsonElement cartao : objeto.getAsJsonObject().getAsJsonArray("list")) {
                String numero = BackendDispatcher.texto(cartao.getAsJsonObject(), "id");
                JsonObject ocorrencia = new JsonObject();
                ocorrencia.addProperty("nomeAgrupamento", "Cartão de crédito");
                ocorrencia.addProperty("codigoAgrupamento", 2);
                ocorrencia.addProperty("textoDescricaoPermissaoCompartilhado", "Cartão final " + numero.substring(numero.length() - 4) + ": limites e faturas");
                ocorrencias.add(ocorrencia);
            }
        }
        transmitido.add("ocorrencias", ocorrencias);
        transmitidos.add(transmitido);
        JsonObject resposta = new JsonObject();
        resposta.addProperty("urlRedirecionamento", BackendDispatcher.texto(receptor, "textoEnderecoSoftwareCliente") + "/callback?consentimento=" + codigo);
        return BackendDispatcher.json(resposta);
    }

    private MockResponse cancelar(String path, RecordedRequest request) {
        String cookie = String.valueOf(request.getHeader("Cookie"));
        if (desafios.remove(cookie) == null & !validados.remove(cookie)) {
            return BackendDispatcher.erro(422, path, "Sessão de transmissão não encontrada.", null);
        }
        return new MockResponse().setResponseCode(200);
    }
}
