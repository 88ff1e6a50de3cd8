// Stand-in for the bank's backend: the paths of the card screens (card accounts' options, addresses, additional cards, reissue, QR code payment).
// The card accounts of each client (contas-cartao/<mci>.json) are kept in memory and every change
// posted here (lock, first unlock, NFC, foreign use and its schedule, virtual card deleted, due day,
// account debit, invoice and card delivery, additional card, reissue, QR payment) shows in the next
// GET contas-cartao. The rest of each client's data is in cartoes/<mci>.json. Card images are a
// solid PNG of a colour taken from their path.
package backend;

import static backend.BackendDispatcher.erro;
import static backend.BackendDispatcher.json;
import static backend.BackendDispatcher.read;
import static backend.BackendDispatcher.texto;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class CartoesRotas implements BackendDispatcher.Rotas {

    private static final int OUROCARD_E = 3;
    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter DATA_TELA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final BackendDispatcher backend;
    /** Each client's card accounts, by mci, as changed since the start. */
    private final Map<String, JsonArray> contas = new HashMap<>();
    /** Each client's other data (cartoes/<mci>.json), by mci. */
    private final Map<String, JsonObject> dados = new HashMap<>();
    private long agendamentos = 900000;

    CartoesRotas(BackendDispatcher backend) {
        this.backend = backend;
    }

    /** The client's card accounts as they are now (empty when the client has none). */
    JsonArray contas(String mci) throws IOException {
        if (!contas.containsKey(mci)) {
            File arquivo = new File(backend.data, "contas-cartao/" + mci + ".json");
            contas.put(mci, arquivo.exists() ? read(arquivo).getAsJsonArray() : new JsonArray());
        }
        return contas.get(mci);
    }

    @Override
    public MockResponse answer(String route, RecordedRequest request, JsonObject body, List<JsonObject> sessao) throws IOException {
        String path = request.getRequestUrl().encodedPath();
        if (route.isEmpty()) {
            return request.getMethod().equals("GET") && path.startsWith("/mbp-server/imagens-cartoes/") ? imagem(path) : null;
        }
        String[] partes = route.split("[ /]");
        String rota = route.replaceAll("/\\d+", "/{}");
        if (!rota.matches("\\w+ (cartoes/\\{}.*|(v2/)?contas-cartao/\\{}/.*|enderecos.*|qrcode/.*)")) {
            return null;
        }
        if (sessao == null) {
            return erro(401, path, "Sessão expirada.", "Entre novamente.");
        }
        switch (rota) {
            case "PATCH cartoes/{}/bloquear":
                return bloquear(path, cartao(sessao, partes[2]), "true".equals(parametro(request, "bloquear")));
            case "PATCH cartoes/{}/liberar":
                return liberar(path, cartao(sessao, partes[2]), parametro(request, "cvv"));
            case "PUT cartoes/{}/ativar-nfc":
                return nfc(path, cartao(sessao, partes[2]), parametro(request, "indicadorUsoNfc"));
            case "PATCH cartoes/{}/usar-exterior":
                return usoExterior(path, sessao, cartao(sessao, partes[2]), request);
            case "PATCH cartoes/{}/agendar-uso-exterior":
                return agendarUsoExterior(path, cartao(sessao, partes[2]), request);
            case "POST cartoes/{}/validar":
                return validar(path, cartao(sessao, partes[2]), body);
            case "DELETE cartoes/{}":
                return excluir(path, cartao(sessao, partes[2]));
            case "GET cartoes/{}/segunda-via":
                return valorSegundaVia(path, sessao, cartao(sessao, partes[2]));
            case "POST cartoes/{}/segunda-via":
                return segundaVia(path, sessao, cartao(sessao, partes[2]), body);
            case "GET contas-cartao/{}/vencimentos":
                return vencimentos(path, sessao, partes[2]);
            case "PATCH contas-cartao/{}/vencimentos":
                return alterarVencimento(path, sessao, conta(sessao, partes[2]), parametro(request, "diaVencimento"));
            case "GET v2/contas-cartao/{}/debito-conta":
                return debitoConta(path, sessao, conta(sessao, partes[3]));
            case "PATCH v2/contas-cartao/{}/debito-conta":
                return alterarDebitoConta(path, sessao, conta(sessao, partes[3]), "true".equals(parametro(request, "debitoConta")),
                        "true".equals(parametro(request, "chequeEspecial")), "true".equals(parametro(request, "debitoParcial")));
            case "PATCH contas-cartao/{}/debito-conta":
                return alterarDebitoConta(path, sessao, conta(sessao, partes[2]), "true".equals(parametro(request, "habilitar")), false, false);
            case "GET contas-cartao/{}/cartao/{}":
                return embossamento(path, sessao, conta(sessao, partes[2]), partes[4]);
            case "GET contas-cartao/{}/restricoes":
                return restricoes(path, sessao, conta(sessao, partes[2]));
            case "GET contas-cartao/{}/adicionais/{}":
                return dadosAdicional(path, sessao, conta(sessao, partes[2]), partes[4]);
            case "POST contas-cartao/{}/adicionais/{}":
                return solicitarAdicional(path, sessao, conta(sessao, partes[2]), partes[4], body);
            case "GET enderecos":
                return endereco(path, sessao, conta(sessao, parametro(request, "numeroContaCartao")));
            case "PATCH enderecos":
                return envioFatura(path, conta(sessao, parametro(request, "numeroContaCartao")), parametro(request, "codigoTipoEnvioContaCartao"));
            case "PATCH enderecos/plastico":
                return envioPlastico(path, conta(sessao, parametro(request, "numeroContaCartao")), parametro(request, "codigoTipoEnvioPlastico"));
            case "POST qrcode/visualizar":
                return visualizarQRCode(path, sessao, body);
            case "POST qrcode/pagamento":
                return pagarQRCode(path, sessao, body);
            default:
                return null;
        }
    }

    private MockResponse bloquear(String path, JsonObject[] achado, boolean bloquear) {
        if (achado == null) {
            return naoEncontrado(path);
        }
        JsonObject cartao = achado[1];
        if (sim(cartao, "indicadorBloqueioDefinitivo")) {
            return erro(422, path, "Cartão cancelado: não pode ser bloqueado nem desbloqueado.", "Solicite a segunda via do cartão.");
        }
        if (sim(cartao, "indicadorBloqueioProvisorio") == bloquear) {
            return erro(422, path, bloquear ? "O cartão já está bloqueado." : "O cartão já está desbloqueado.", null);
        }
        cartao.addProperty("indicadorBloqueioProvisorio", bloquear ? "S" : "N");
        return mensagem((bloquear ? "Cartão bloqueado: " : "Cartão desbloqueado: ") + texto(cartao, "numeroPlasticoFormatado"));
    }

    private MockResponse liberar(String path, JsonObject[] achado, String cvv) {
        if (achado == null) {
            return naoEncontrado(path);
        }
        JsonObject cartao = achado[1];
        if (!sim(cartao, "indicadorPendenciaLiberacao")) {
            return erro(422, path, "O cartão já está liberado para uso.", null);
        }
        if (!cvvConfere(cartao, cvv)) {
            return erro(422, path, "Código de segurança inválido.", "Digite os 3 dígitos do verso do cartão.");
        }
        cartao.addProperty("indicadorPendenciaLiberacao", "N");
        return mensagem("Cartão final " + finalCartao(cartao) + " liberado para uso.");
    }

    private MockResponse nfc(String path, JsonObject[] achado, String indicador) {
        if (achado == null) {
            return naoEncontrado(path);
        }
        JsonObject cartao = achado[1];
        if (!sim(cartao, "indicadorSemContato")) {
            return erro(422, path, "Este cartão não tem pagamento por aproximação.", null);
        }
        if (!"S".equals(indicador) && !"N".equals(indicador)) {
            return erro(422, path, "Indicador de uso por aproximação inválido.", null);
        }
        cartao.addProperty("codigoEstadoIndicadorSemContato", indicador);
        return mensagem("Pagamento por aproximação " + ("S".equals(indicador) ? "habilitado." : "desabilitado."));
    }

    private MockResponse usoExterior(String path, List<JsonObject> sessao, JsonObject[] achado, RecordedRequest request) {
        if (achado == null) {
            return naoEncontrado(path);
        }
        JsonObject conta = achado[0];
        JsonObject cartao = achado[1];
        if (!texto(conta, "codigoProduto").equals(parametro(request, "codigoProduto"))
                || !texto(cartao, "mciPortador").equals(parametro(request, "mciTitular"))) {
            return erro(422, path, "Produto ou titular não confere com o cartão.", null);
        }
        boolean habilitar = "true".equals(parametro(request, "habilitar"));
        if (habilitar && sim(cartao, "indicadorBloqueioProvisorio")) {
            return erro(422, path, "Cartão bloqueado não pode ser habilitado para uso no exterior.", "Desbloqueie o cartão antes.");
        }
        cartao.addProperty("indicadorHabilitacaoExterior", habilitar ? "S" : "N");
        if (habilitar) {
            LocalDate fim = LocalDate.now().plusDays(90);
            cartao.addProperty("dataInicioHabilitacaoExterior", LocalDate.now().format(DATA));
            cartao.addProperty("dataFimHabilitacaoExterior", fim.format(DATA));
            return mensagem("Cartão final " + finalCartao(cartao) + " habilitado para uso no exterior até " + fim.format(DATA_TELA) + ".");
        }
        cartao.remove("dataInicioHabilitacaoExterior");
        cartao.remove("dataFimHabilitacaoExterior");
        return mensagem("Cartão final " + finalCartao(cartao) + " desabilitado para uso no exterior.");
    }

    // Enables use abroad for the dates given (from tomorrow), or cancels the schedule by its number.
    private MockResponse agendarUsoExterior(String path, JsonObject[] achado, RecordedRequest request) {
        if (achado == null) {
            return naoEncontrado(path);
        }
        JsonObject cartao = achado[1];
        JsonObject agendamento = new JsonObject();
        if ("true".equals(parametro(request, "habilitar"))) {
            LocalDate inicio;
            LocalDate fim;
            try {
                inicio = LocalDate.parse(String.valueOf(parametro(request, "dataInicial")));
                fim = LocalDate.parse(String.valueOf(parametro(request, "dataFinal")));
            } catch (DateTimeParseException e) {
                return erro(422, path, "Informe as datas de início e fim.", null);
            }
            if (!inicio.isAfter(LocalDate.now()) || fim.isBefore(inicio)) {
                return erro(422, path, "O período deve começar a partir de amanhã e terminar depois do início.", null);
            }
            agendamento.addProperty("numeroUnicoHabilitacao", ++agendamentos);
            agendamento.addProperty("dataInicioHabilitacao", inicio.toString());
            agendamento.addProperty("dataFimHabilitacao", fim.toString());
            agendamento.add("numeroPlastico", cartao.get("numeroPlastico"));
            cartao.add("agendamentoHabilitacaoExterior", agendamento);
            return json(agendamento);
        }
        JsonObject atual = cartao.getAsJsonObject("agendamentoHabilitacaoExterior");
        if (atual == null || !texto(atual, "numeroUnicoHabilitacao").equals(parametro(request, "numeroUnicoHabilitacao"))) {
            return erro(422, path, "Agendamento de uso no exterior não encontrado.", null);
        }
        cartao.remove("agendamentoHabilitacaoExterior");
        agendamento.add("numeroPlastico", cartao.get("numeroPlastico"));
        return json(agendamento);
    }

    private MockResponse validar(String path, JsonObject[] achado, JsonObject body) {
        if (achado == null || !texto(achado[1], "numeroPlastico").equals(texto(body, "numeroPlasticoIdentificado"))) {
            return naoEncontrado(path);
        }
        if (!cvvConfere(achado[1], texto(body, "codigoVerificacaoCartaoIdentificado"))) {
            return erro(422, path, "Código de segurança inválido.", "Digite os 3 dígitos do verso do cartão.");
        }
        return mensagem("Código de segurança confirmado.");
    }

    private MockResponse excluir(String path, JsonObject[] achado) {
        if (achado == null) {
            return naoEncontrado(path);
        }
        if (achado[1].get("codigoTipoClassificacaoCartao").getAsInt() != OUROCARD_E) {
            return erro(422, path, "Só o Ourocard-e pode ser excluído.", null);
        }
        JsonArray cartoes = achado[0].getAsJsonArray("cartoes");
        cartoes.remove(achado[1]);
        return mensagem("Ourocard-e " + texto(achado[1], "nomeApelidoCartaoVirtual") + " excluído com sucesso.");
    }

    private MockResponse valorSegundaVia(String path, List<JsonObject> sessao, JsonObject[] achado) throws IOException {
        if (achado == null) {
            return naoEncontrado(path);
        }
        JsonObject resposta = new JsonObject();
        resposta.add("valorSegundaViaPlastico", dados(achado[0]).getAsJsonObject("valorSegundaVia").get(texto(achado[0], "codigoProduto")));
        return json(resposta);
    }

    // The card is cancelled and a new plastic, sent by post, waits for its first unlock.
    private MockResponse segundaVia(String path, List<JsonObject> sessao, JsonObject[] achado, JsonObject body) throws IOException {
        if (achado == null || !texto(achado[0], "numeroContaCartao").equals(texto(body, "numeroContaCartao"))) {
            return naoEncontrado(path);
        }
        JsonObject cartao = achado[1];
        if (sim(cartao, "indicadorBloqueioDefinitivo")) {
            return erro(422, path, "A segunda via deste cartão já foi solicitada.", null);
        }
        String envio = texto(body, "codigoTipoEnvioCartao");
        if (!"1".equals(envio) && !"2".equals(envio)) {
            return erro(422, path, "Escolha onde receber o cartão.", null);
        }
        cartao.addProperty("indicadorBloqueioDefinitivo", "S");
        JsonObject novo = novoPlastico(achado[0], cartao);
        novo.addProperty("nomePersonalizado", texto(cartao, "nomePersonalizado"));
        return mensagem("Segunda via solicitada. O cartão final " + finalCartao(novo) + " chega em até 10 dias úteis.");
    }

    private MockResponse vencimentos(String path, List<JsonObject> sessao, String modalidade) throws IOException {
        for (JsonObject titular : sessao) {
            for (JsonElement conta : contas(mci(titular))) {
                if (texto(conta.getAsJsonObject(), "codigoModalidadeCartao").equals(modalidade)) {
                    return json(dados(conta.getAsJsonObject()).getAsJsonObject("vencimentos").get(modalidade));
                }
            }
        }
        return erro(422, path, "Modalidade de cartão não encontrada.", null);
    }

    private MockResponse alterarVencimento(String path, List<JsonObject> sessao, JsonObject conta, String dia) throws IOException {
        if (conta == null) {
            return naoEncontrado(path);
        }
        JsonArray dias = dados(conta).getAsJsonObject("vencimentos").getAsJsonArray(texto(conta, "codigoModalidadeCartao"));
        if (dia == null || !dias.toString().matches(".*\\b" + dia + "\\b.*") || dia.equals(texto(conta, "diaVencimentoConta"))) {
            return erro(422, path, "Dia de vencimento indisponível para este cartão.", null);
        }
        conta.addProperty("diaVencimentoConta", Integer.parseInt(dia));
        return mensagem("Vencimento da fatura alterado para o dia " + dia + ".");
    }

    private MockResponse debitoConta(String path, List<JsonObject> sessao, JsonObject conta) throws IOException {
        if (conta == null) {
            return naoEncontrado(path);
        }
        JsonObject debito = dados(conta).getAsJsonObject("debitoConta").getAsJsonObject(texto(conta, "numeroContaCartao")).deepCopy();
        debito.addProperty("indicadorDebitoContaCorrente", sim(conta, "indicadorDebitoContaCorrente"));
        return json(debito);
    }

    private MockResponse alterarDebitoConta(String path, List<JsonObject> sessao, JsonObject conta, boolean habilitar,
            boolean chequeEspecial, boolean parcial) throws IOException {
        if (conta == null) {
            return naoEncontrado(path);
        }
        if (sim(conta, "indicadorDebitoContaCorrente") == habilitar) {
            return erro(422, path, habilitar ? "O débito em conta já está habilitado." : "O débito em conta já está desabilitado.", null);
        }
        JsonObject debito = dados(conta).getAsJsonObject("debitoConta").getAsJsonObject(texto(conta, "numeroContaCartao"));
        debito.addProperty("indicadorDebitoChequeEspecial", chequeEspecial);
        debito.addProperty("indicadorDebitoParcial", parcial);
        conta.addProperty("indicadorDebitoContaCorrente", habilitar ? "S" : "N");
        return mensagem(habilitar ? "Débito em conta habilitado na agência " + texto(debito, "codigoPrefixoAgenciaDebito")
                + ", conta " + texto(debito, "numeroContaCorrenteDebito") + "." : "Débito em conta desabilitado.");
    }

    private MockResponse embossamento(String path, List<JsonObject> sessao, JsonObject conta, String numeroPlastico) throws IOException {
        JsonObject cartao = conta == null ? null : doConta(conta, numeroPlastico);
        if (cartao == null) {
            return naoEncontrado(path);
        }
        JsonObject andamento = dados(conta).getAsJsonObject("embossamentos").getAsJsonObject(numeroPlastico);
        if (andamento == null) {
            // A plastic requested here: in production until its first unlock, tracked by its notice.
            andamento = new JsonObject();
            JsonArray etapas = new JsonArray();
            if (sim(cartao, "indicadorPendenciaLiberacao")) {
                JsonObject etapa = new JsonObject();
                etapa.addProperty("etapa", "Cartão em produção");
                etapa.addProperty("data", LocalDate.now().format(DATA));
                etapas.add(etapa);
            }
            andamento.add("listaEmbossamento", etapas);
            andamento.add("textoAvisoRecebimento", cartao.get("numeroAvisoRecebimento"));
        }
        return json(andamento);
    }

    private MockResponse restricoes(String path, List<JsonObject> sessao, JsonObject conta) throws IOException {
        if (conta == null) {
            return naoEncontrado(path);
        }
        JsonElement restricao = dados(conta).getAsJsonObject("restricoes").get(texto(conta, "numeroContaCartao"));
        if (restricao != null) {
            return erro(422, path, restricao.getAsString(), null);
        }
        return mensagem("Conta cartão sem restrições para cartão adicional.");
    }

    private MockResponse dadosAdicional(String path, List<JsonObject> sessao, JsonObject conta, String cpf) throws IOException {
        if (conta == null) {
            return naoEncontrado(path);
        }
        JsonElement adicional = dados(conta).getAsJsonObject("adicionais").get(cpf);
        if (adicional == null) {
            return erro(422, path, "CPF não encontrado.", "Confira o CPF do portador adicional.");
        }
        return json(adicional);
    }

    // The additional's plastic joins the account, sent by post and waiting for its first unlock.
    private MockResponse solicitarAdicional(String path, List<JsonObject> sessao, JsonObject conta, String cpf, JsonObject body) throws IOException {
        if (conta == null) {
            return naoEncontrado(path);
        }
        JsonObject adicional = dados(conta).getAsJsonObject("adicionais").getAsJsonObject(cpf);
        if (adicional == null || !texto(adicional.getAsJsonObject("dadosAdicional"), "codS").equals(texto(body, "codigoClienteAdicional"))) {
            return erro(422, path, "CPF não encontrado.", "Confira o CPF do portador adicional.");
        }
        if (adicional.has("solicitado")) {
            return erro(422, path, "Já há um cartão adicional solicitado para este CPF.", null);
        }
        if (new BigDecimal(texto(body, "valorLimiteDiferente")).compareTo(conta.get("valorLimiteConta").getAsBigDecimal()) > 0) {
            return erro(422, path, "O limite do adicional não pode passar o limite da conta.", null);
        }
        JsonObject novo = novoPlastico(conta, conta.getAsJsonArray("cartoes").get(0).getAsJsonObject());
        novo.add("nomePersonalizado", body.get("nomePersonalizadoClienteAdicional"));
        adicional.addProperty("solicitado", texto(novo, "numeroPlastico"));
        return mensagem("Cartão adicional solicitado para " + texto(body, "nomeCompletoAdicional") + ".");
    }

    private MockResponse endereco(String path, List<JsonObject> sessao, JsonObject conta) throws IOException {
        return conta == null ? naoEncontrado(path) : json(dados(conta).get("endereco"));
    }

    private MockResponse envioFatura(String path, JsonObject conta, String codigo) {
        if (conta == null) {
            return naoEncontrado(path);
        }
        if (!"1".equals(codigo) && !"2".equals(codigo) && !"6".equals(codigo)) {
            return erro(422, path, "Forma de envio da fatura inválida.", null);
        }
        conta.addProperty("codigoFormaEmissaoExtrato", Integer.parseInt(codigo));
        return mensagem("Forma de envio da fatura alterada.");
    }

    private MockResponse envioPlastico(String path, JsonObject conta, String codigo) {
        if (conta == null) {
            return naoEncontrado(path);
        }
        if (!"1".equals(codigo) && !"2".equals(codigo)) {
            return erro(422, path, "Local de entrega do cartão inválido.", null);
        }
        conta.getAsJsonObject("detalhamentoPortador").addProperty("codigoTipoEnvioPlastico", Integer.parseInt(codigo));
        return mensagem("Os próximos cartões serão entregues " + ("1".equals(codigo) ? "na sua agência." : "no seu endereço."));
    }

    // The QR code is the merchant's EMV payload: tag 54 the amount, 59 the merchant, 60 the city.
    private MockResponse visualizarQRCode(String path, List<JsonObject> sessao, JsonObject body) throws IOException {
        JsonObject conta = conta(sessao, texto(body, "contaCartao"));
        if (conta == null || !mci(sessao.get(0)).equals(texto(body, "codigoCliente"))) {
            return naoEncontrado(path);
        }
        Map<String, String> campos = new HashMap<>();
        String qr = String.valueOf(texto(body, "textoQRCode"));
        try {
            for (int i = 0; i + 4 <= qr.length(); ) {
                int tamanho = Integer.parseInt(qr.substring(i + 2, i + 4));
                campos.put(qr.substring(i, i + 2), qr.substring(i + 4, i + 4 + tamanho));
                i += 4 + tamanho;
            }
        } catch (RuntimeException e) {
            campos.clear();
        }
        if (!"01".equals(campos.get("00")) || !campos.containsKey("54") || !campos.containsKey("59")) {
            return erro(422, path, "QR Code inválido.", "Leia o QR Code de pagamento do estabelecimento.");
        }
        JsonObject cartao = null;
        for (JsonElement candidato : conta.getAsJsonArray("cartoes")) {
            if (cartao == null && candidato.getAsJsonObject().get("codigoTipoClassificacaoCartao").getAsInt() != OUROCARD_E
                    && !sim(candidato.getAsJsonObject(), "indicadorBloqueioDefinitivo")) {
                cartao = candidato.getAsJsonObject();
            }
        }
        JsonObject resposta = new JsonObject();
        resposta.addProperty("numeroPlastico", texto(cartao, "numeroPlastico"));
        resposta.addProperty("numeroPlasticoFisico", texto(cartao, "numeroPlasticoFormatado"));
        resposta.addProperty("nomeMarcaCartao", texto(conta, "siglaMarca"));
        resposta.addProperty("nomePersonalizadoCartao", texto(sessao.get(0).getAsJsonObject("cliente"), "nomeCliente"));
        JsonObject modalidade = new JsonObject();
        modalidade.addProperty("textoParametro", "CREDITO A VISTA");
        resposta.add("parametroModalidade", modalidade);
        resposta.addProperty("nomeComerciante", campos.get("59"));
        resposta.addProperty("cidadeComerciante", campos.getOrDefault("60", ""));
        resposta.addProperty("valorTransacao", Double.parseDouble(campos.get("54")));
        resposta.addProperty("qtdeParcelas", 1);
        resposta.addProperty("formaPagamento", "CREDITO");
        resposta.addProperty("senhaObrigatoria", true);
        resposta.add("textoQRCode", body.get("textoQRCode"));
        resposta.add("codigoCliente", body.get("codigoCliente"));
        resposta.add("contaCartao", body.get("contaCartao"));
        resposta.add("sequencialTitularidade", body.get("sequencialTitularidade"));
        resposta.addProperty("dataTransacao", LocalDate.now().format(DATA));
        resposta.add("codigoModalidadeCartao", body.get("codigoModalidadeCartao"));
        return json(resposta);
    }

    // Paid by the card chosen on the screen (numeroPlasticoFisico) with its password, within the
    // limit left; the amount is then used of the limit.
    private MockResponse pagarQRCode(String path, List<JsonObject> sessao, JsonObject body) throws IOException {
        JsonObject[] achado = cartao(sessao, texto(body, "numeroPlasticoFisico"));
        if (achado == null || !texto(achado[0], "numeroContaCartao").equals(texto(body, "contaCartao"))) {
            return naoEncontrado(path);
        }
        JsonObject cartao = achado[1];
        JsonElement senha = null;
        for (JsonObject titular : sessao) {
            senha = senha != null ? senha : titular.getAsJsonObject("senhasCartao").get(texto(cartao, "numeroPlastico"));
        }
        if (senha == null || !senha.getAsString().equals(texto(body, "senha"))) {
            return erro(422, path, "Senha do cartão inválida.", "Digite a senha de 6 dígitos do cartão.");
        }
        if (sim(cartao, "indicadorBloqueioProvisorio") || sim(cartao, "indicadorPendenciaLiberacao")) {
            return erro(422, path, "Cartão bloqueado para compras.", null);
        }
        BigDecimal valor = body.get("valorTransacao").getAsBigDecimal();
        BigDecimal usado = cartao.get("valorLimiteUtilizado").getAsBigDecimal();
        if (usado.add(valor).compareTo(cartao.get("valorLimiteCartao").getAsBigDecimal()) > 0) {
            return erro(422, path, "Limite insuficiente para esta compra.", null);
        }
        cartao.addProperty("valorLimiteUtilizado", usado.add(valor));
        return mensagem("Pagamento de R$ " + valor + " a " + texto(body, "nomeComerciante") + " aprovado.");
    }

    /** The session's card with this number and its account, or null. */
    private JsonObject[] cartao(List<JsonObject> sessao, String numeroPlastico) throws IOException {
        for (JsonObject titular : sessao) {
            for (JsonElement conta : contas(mci(titular))) {
                JsonObject cartao = doConta(conta.getAsJsonObject(), numeroPlastico);
                if (cartao != null) {
                    return new JsonObject[] {conta.getAsJsonObject(), cartao};
                }
            }
        }
        return null;
    }

    private static JsonObject doConta(JsonObject conta, String numeroPlastico) {
        for (JsonElement cartao : conta.getAsJsonArray("cartoes")) {
            if (texto(cartao.getAsJsonObject(), "numeroPlastico").equals(numeroPlastico)) {
                return cartao.getAsJsonObject();
            }
        }
        return null;
    }

    /** The session's card account with this number, or null. */
    private JsonObject conta(List<JsonObject> sessao, String numeroContaCartao) throws IOException {
        for (JsonObject titular : sessao) {
            for (JsonElement conta : contas(mci(titular))) {
                if (texto(conta.getAsJsonObject(), "numeroContaCartao").equals(numeroContaCartao)) {
                    return conta.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** cartoes/<mci>.json of the account's holder. */
    private JsonObject dados(JsonObject conta) throws IOException {
        String mci = texto(conta.getAsJsonObject("detalhamentoPortador"), "codigoClientePortador");
        if (!dados.containsKey(mci)) {
            dados.put(mci, read(new File(backend.data, "cartoes/" + mci + ".json")).getAsJsonObject());
        }
        return dados.get(mci);
    }

    // A new plastic of the account like the given one: new number and code, sent by post.
    private static JsonObject novoPlastico(JsonObject conta, JsonObject modelo) {
        JsonObject novo = modelo.deepCopy();
        JsonArray cartoes = conta.getAsJsonArray("cartoes");
        String numero = texto(modelo, "numeroPlastico").substring(0, 6) + String.format("%010d", 7000000000L + System.nanoTime() % 999999999L);
        novo.addProperty("numeroPlastico", Long.parseLong(numero));
        novo.addProperty("numeroPlasticoFormatado", numero.replaceAll("(\\d{4})(?!$)", "$1 "));
        novo.addProperty("dataValidadePlastico", LocalDate.now().plusYears(6).withDayOfMonth(1).format(DATA));
        novo.addProperty("codigoVerificacaoValidadeFormatado", numero.substring(13));
        novo.addProperty("codigoTipoClassificacaoCartao", 1);
        novo.addProperty("indicadorPendenciaLiberacao", "S");
        novo.addProperty("indicadorBloqueioProvisorio", "N");
        novo.addProperty("indicadorBloqueioDefinitivo", "N");
        novo.addProperty("indicadorHabilitacaoExterior", "N");
        novo.addProperty("valorLimiteUtilizado", 0.0);
        novo.addProperty("numeroAvisoRecebimento", "JO" + numero.substring(7) + "BR");
        novo.remove("agendamentoHabilitacaoExterior");
        cartoes.add(novo);
        return novo;
    }

    private static MockResponse imagem(String path) throws IOException {
        BufferedImage imagem = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Color cor = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.7f);
        for (int x = 0; x < imagem.getWidth(); x++) {
            for (int y = 0; y < imagem.getHeight(); y++) {
                imagem.setRGB(x, y, cor.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(imagem, "png", png);
        return new MockResponse().addHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }

    private static boolean cvvConfere(JsonObject cartao, String cvv) {
        return cvv != null && cvv.matches("\\d{1,3}")
                && Integer.parseInt(cvv) == Integer.parseInt(texto(cartao, "codigoVerificacaoValidadeFormatado"));
    }

    private static boolean sim(JsonObject objeto, String campo) {
        return "S".equals(texto(objeto, campo));
    }

    private static String finalCartao(JsonObject cartao) {
        String numero = texto(cartao, "numeroPlastico");
        return numero.substring(numero.length() - 4);
    }

    private static String mci(JsonObject titular) {
        return texto(titular.getAsJsonObject("cliente"), "mci");
    }

    private static String parametro(RecordedRequest request, String nome) {
        return request.getRequestUrl().queryParameter(nome);
    }

    private static MockResponse mensagem(String texto) {
        JsonObject resposta = new JsonObject();
        resposta.addProperty("mensagem", texto);
        return json(resposta);
    }

    private static MockResponse naoEncontrado(String path) {
        return erro(422, path, "Cartão não encontrado.", null);
    }
}
