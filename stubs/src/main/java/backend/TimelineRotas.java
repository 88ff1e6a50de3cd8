// Stand-in for the bank's backend: the paths of the timeline, receipts, instalments, dollar rate and contestations.
// The session's clients' timelines are timeline/<mci>.json; receipts, instalments and contestations
// are computed from the transaction they name there or among the invoices' (FaturasRotas), and what
// is anticipated or contested stays in memory (the next receipt shows the purchase contested, the
// next instalment list shows it paid).
package backend;

import static backend.BackendDispatcher.agora;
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
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class TimelineRotas implements BackendDispatcher.Rotas {

    private static final int ITENS_POR_PAGINA = 8;
    private static final BigDecimal IOF = new BigDecimal("0.035");
    /** Discount per month ahead on each anticipated instalment. */
    private static final BigDecimal DESCONTO_MES = new BigDecimal("0.015");
    private static final int CVV = 20;
    private static final int DESACORDO_COMERCIAL = 2;
    private static final Locale PT_BR = new Locale("pt", "BR");

    private final BackendDispatcher backend;
    /** Instalment purchases anticipated, as "account/purchase sequence". */
    private final Set<String> antecipadas = new HashSet<>();
    /** Protocol of each contested transaction, by authorization code. */
    private final Map<String, Integer> contestadas = new HashMap<>();

    TimelineRotas(BackendDispatcher backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(String route, RecordedRequest request, JsonObject body, List<JsonObject> sessao) throws IOException {
        HttpUrl url = request.getRequestUrl();
        if (route.isEmpty()) {
            return url.encodedPath().startsWith("/mbp-server/banners/") ? imagem(url.encodedPath()) : null;
        }
        String servico = route.substring(route.indexOf(' ') + 1);
        if (!servico.matches("timeline(/\\d+)?|banners|comprovantes(/cotacao-dolar)?|compras/parcelas|contestacoes")) {
            return null;
        }
        String path = url.encodedPath();
        if (sessao == null) {
            return erro(401, path, "Sessão expirada.", "Entre novamente.");
        }
        switch (route) {
            case "GET timeline":
                return pagina(sessao, url);
            case "GET banners":
                return banners();
            case "POST comprovantes":
                return comprovante(path, sessao, body, !"false".equals(url.queryParameter("cotacaoDolar")));
            case "GET comprovantes/cotacao-dolar":
                return cotacaoDolar(path, url.queryParameter("data"));
            case "GET compras/parcelas":
                return parcelas(path, sessao, url);
            case "POST compras/parcelas":
                return antecipar(path, sessao, url);
            case "GET contestacoes":
                return motivos(path, url);
            case "POST contestacoes":
                return contestar(path, sessao, body);
            default:
                return route.startsWith("GET timeline/") ? porCartao(path, sessao, servico.substring("timeline/".length())) : null;
        }
    }

    // The session's items, newest first, without the credits or debits the filter leaves out.
    private MockResponse pagina(List<JsonObject> sessao, HttpUrl url) throws IOException {
        boolean credito = !"false".equals(url.queryParameter("consultarCredito"));
        boolean debito = !"false".equals(url.queryParameter("consultarDebito"));
        List<JsonObject> itens = new ArrayList<>();
        for (JsonObject item : itens(sessao)) {
            String forma = texto(item, "codigoFormaPagamento");
            if ((credito || !"2".equals(forma)) && (debito || !"1".equals(forma))) {
                itens.add(item);
            }
        }
        int pagina = Integer.parseInt(url.queryParameter("pagina"));
        JsonArray resposta = new JsonArray();
        for (int i = (pagina - 1) * ITENS_POR_PAGINA; i < Math.min(itens.size(), pagina * ITENS_POR_PAGINA); i++) {
            resposta.add(publico(itens.get(i)));
        }
        return json(resposta);
    }

    // The banners in force.
    private MockResponse banners() throws IOException {
        JsonArray resposta = new JsonArray();
        for (JsonElement banner : read(new File(backend.data, "timeline/banners.json")).getAsJsonArray()) {
            if ("ATIVO".equals(texto(banner.getAsJsonObject(), "status"))) {
                resposta.add(banner);
            }
        }
        return json(resposta);
    }

    private MockResponse porCartao(String path, List<JsonObject> sessao, String numero) throws IOException {
        if (cartao(sessao, numero) == null) {
            return erro(422, path, "Cartão não encontrado.", "Confira o cartão escolhido.");
        }
        JsonArray resposta = new JsonArray();
        for (JsonObject item : itens(sessao)) {
            if ("FINANCIAL".equals(texto(item, "tipo")) && numero.equals(numeroCartao(item))) {
                resposta.add(publico(item));
            }
        }
        return json(resposta);
    }

    private MockResponse comprovante(String path, List<JsonObject> sessao, JsonObject body, boolean comCotacao) throws IOException {
        LocalDate dia = LocalDate.parse(String.valueOf(texto(body, "dataTransacao")), DateTimeFormatter.ofPattern("ddMMyyyy"));
        JsonObject item = transacao(sessao, texto(body, "numeroPlasticoTransacao"), texto(body, "codigoAutorizacaoTransacao"), dia);
        if (item == null) {
            return erro(422, path, "Comprovante não encontrado.", "Confira a transação escolhida.");
        }
        JsonObject cartao = cartao(sessao, numeroCartao(item));
        int moeda = item.get("codigoMoedaOriginal").getAsInt();
        boolean real = moeda == 0 || moeda == 986;
        BigDecimal valor = item.get("valorTransacaoReal").getAsBigDecimal();
        BigDecimal dolar = item.get("valorTransacaoDolar").isJsonNull() ? BigDecimal.ZERO : item.get("valorTransacaoDolar").getAsBigDecimal();
        BigDecimal iof = real ? BigDecimal.ZERO : valor.multiply(IOF).setScale(2, RoundingMode.HALF_UP);
        Integer protocolo = contestadas.get(texto(item, "codigoAprovacaoTransacao"));
        String forma = texto(item, "codigoFormaPagamento");
        JsonObject r = new JsonObject();
        r.addProperty("quantidadeErro", 0);
        r.add("numeroSequencialTitularidadePortador", item.get("numeroSequencialTitularidadePortador"));
        r.addProperty("numeroSequencialTransacao", 1);
        r.add("textoTituloHistoricoTransacao", item.get("textoTituloTransacao"));
        r.add("codigoCategoriaDespesa", item.get("codigoCategoriaDespesa"));
        r.add("textoHistoricoTransacao", item.get("textoTituloTransacao"));
        r.addProperty("valorTransacao", valor);
        r.addProperty("valorDolarTransacao", dolar);
        r.add("valorMoedaOriginalTransacao", item.get("valorTransacaoMoedaOriginal"));
        r.addProperty("codigoFormaEntradaTransacao", texto(item, "codigoFormaEntrada"));
        r.addProperty("codigoMoedaOrigem", moeda);
        r.addProperty("indicadorUsoAnaliseEspecialCredito", false);
        r.addProperty("horaTransacaoRetorno", texto(body, "horaTransacao"));
        r.add("quantidadeParcelaTransacao", item.get("quantidadeParcelaTransacao"));
        r.addProperty("numeroParcelaTransacao", item.get("quantidadeParcelaTransacao").getAsInt() > 1 ? 1 : 0);
        for (String campo : new String[] {"codigoProduto", "codigoModalidadeCartao", "codigoSubModalidade", "codigoPrefixoAgencia", "numeroContaCorrente"}) {
            r.addProperty(campo, cartao != null && cartao.has(campo) ? cartao.get(campo).getAsInt() : 0);
        }
        r.add("codigoSubModalidadeCartao", r.remove("codigoSubModalidade"));
        r.add("numeroPrefixoAgencia", r.remove("codigoPrefixoAgencia"));
        r.addProperty("nomeMarcaCartao", new String[] {"", "VISA", "MASTERCARD", "AMEX", "ELO"}[item.get("codigoMarcaCartao").getAsInt() % 5]);
        r.addProperty("textoTipoTransacao", "2".equals(forma) ? "credito" : "1".equals(forma) ? "debito" : "pre-pago");
        r.add("quantidadePontoTransacao", item.get("quantidadePontoTransacao"));
        r.addProperty("indicadorPontuacaoReal", "S");
        r.add("codigoFormaEntrada", item.get("codigoFormaEntrada"));
        r.addProperty("valorAltitudeTransacao", 0);
        r.addProperty("valorLatitudeTransacao", 0);
        r.addProperty("valorLongitudeTransacao", 0);
        r.addProperty("numeroNivelPrecisao", 0);
        // Reversed or already contested purchases can't be contested; a virtual card's have their own reasons.
        boolean virtual = cartao != null && cartao.get("codigoTipoClassificacaoCartao").getAsInt() == 3;
        r.addProperty("indicadorContestacao", protocolo != null || "R".equals(texto(item, "codigoTipoAutorizacao")) ? "000" : virtual ? "002" : "001");
        r.addProperty("textoEstadoContestacao", protocolo != null ? "Contestada" : "");
        r.addProperty("numeroProtocolo", protocolo != null ? protocolo : 0);
        r.addProperty("valorIofTransacao", iof);
        r.addProperty("valorJamTransacao", 0.0);
        r.addProperty("valorTarifaTransacao", 0.0);
        r.add("subModalidade", item.get("subModalidade"));
        r.addProperty("antecipavel", !naoPagas(item).isEmpty());
        r.addProperty("valorTransacaoTotal", valor.add(iof));
        // The rate charged, in ten-thousandths of a real per dollar.
        r.addProperty("numeroLoteCobranca", comCotacao && dolar.signum() > 0 ? valor.divide(dolar, 4, RoundingMode.HALF_UP).movePointRight(4).intValue() : 0);
        r.addProperty("dolar", moeda == 840);
        r.addProperty("real", real);
        r.addProperty("moedaEstrangeira", !real && moeda != 840);
        return json(r);
    }

    // The month's daily rates (business days, up to today) of the day asked for, in epoch milliseconds.
    private MockResponse cotacaoDolar(String path, String data) throws IOException {
        LocalDate dia = Instant.ofEpochMilli(Long.parseLong(data))
                .atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate hoje = LocalDate.now();
        if (dia.withDayOfMonth(1).isAfter(hoje)) {
            return erro(422, path, "A cotação deste mês ainda não foi publicada.", "Escolha um mês até o atual.");
        }
        JsonObject tabela = read(new File(backend.data, "timeline/cotacao-dolar.json")).getAsJsonObject();
        JsonArray credito = new JsonArray();
        JsonArray debito = new JsonArray();
        for (LocalDate d = dia.withDayOfMonth(1); d.getMonth() == dia.getMonth() && !d.isAfter(hoje); d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                BigDecimal taxa = taxa(tabela, d);
                credito.add(lancamento(d, taxa));
                debito.add(lancamento(d, taxa.add(tabela.get("diferencaDebito").getAsBigDecimal())));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("data", new SimpleDateFormat("MMM/yyyy", PT_BR).format(java.sql.Date.valueOf(dia)));
        r.add("credito", credito);
        r.add("debito", debito);
        return json(r);
    }

    private static BigDecimal taxa(JsonObject tabela, LocalDate dia) {
        JsonArray variacao = tabela.getAsJsonArray("variacao");
        return tabela.get("base").getAsBigDecimal().add(variacao.get(dia.getDayOfYear() % variacao.size()).getAsBigDecimal());
    }

    private static JsonObject lancamento(LocalDate dia, BigDecimal taxa) {
        JsonObject l = new JsonObject();
        l.addProperty("dia", dia.getDayOfMonth());
        l.addProperty("valor", "R$ " + taxa.setScale(4, RoundingMode.HALF_UP).toPlainString().replace('.', ','));
        return l;
    }

    private MockResponse parcelas(String path, List<JsonObject> sessao, HttpUrl url) throws IOException {
        JsonObject item = null;
        for (JsonObject candidato : itens(sessao)) {
            if (candidato.has("numeroSequencialCompraParcelado")
                    && texto(candidato, "codigoAprovacaoTransacao").equals(url.queryParameter("codigoAprovacaoTransacao"))
                    && texto(candidato, "dataTransacao").startsWith(String.valueOf(url.queryParameter("dataMovimentoContaCartao")))
                    && texto(candidato, "numeroContaCartao").equals(url.queryParameter("numeroContaCartao"))) {
                item = candidato;
            }
        }
        if (item == null) {
            return erro(422, path, "Compra parcelada não encontrada.", null);
        }
        int quantidade = item.get("quantidadeParcelaTransacao").getAsInt();
        BigDecimal total = item.get("valorTransacaoReal").getAsBigDecimal();
        BigDecimal valorParcela = total.divide(BigDecimal.valueOf(quantidade), 2, RoundingMode.DOWN);
        List<Integer> naoPagas = naoPagas(item);
        LocalDate compra = LocalDateTime.parse(texto(item, "dataTransacao")).toLocalDate();
        JsonArray lista = new JsonArray();
        BigDecimal antecipacao = BigDecimal.ZERO;
        for (int numero = 1; numero <= quantidade; numero++) {
            BigDecimal valor = numero < quantidade ? valorParcela : total.subtract(valorParcela.multiply(BigDecimal.valueOf(quantidade - 1)));
            int adiante = naoPagas.indexOf(numero) + 1;
            if (adiante > 0) {
                antecipacao = antecipacao.add(valor.multiply(BigDecimal.ONE.subtract(DESCONTO_MES.multiply(BigDecimal.valueOf(adiante)))));
            }
            JsonObject parcela = new JsonObject();
            parcela.add("numeroSequencialCompraParcelado", item.get("numeroSequencialCompraParcelado"));
            parcela.addProperty("numeroParcela", numero);
            parcela.addProperty("dataTransferenciaPrevisto", compra.plusMonths(numero).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
            parcela.addProperty("valorParcela", valor);
            parcela.addProperty("valorJuro", 0);
            parcela.addProperty("valorImpostoSobreOprFinanceiras", 0);
            parcela.addProperty("codigoEstadoParcela", adiante > 0 ? 1 : 0);
            parcela.add("codigoModuloProcessador", item.get("codigoModuloProcessador"));
            lista.add(parcela);
        }
        JsonObject r = new JsonObject();
        r.addProperty("numeroPlastico", Long.parseLong(numeroCartao(item)));
        r.add("textoModalidade", item.get("subModalidade"));
        r.addProperty("valorAntecipacao", antecipacao.setScale(2, RoundingMode.HALF_UP));
        r.add("listaTransacao", lista);
        return json(r);
    }

    // Every unpaid instalment of the purchase is paid at once.
    private MockResponse antecipar(String path, List<JsonObject> sessao, HttpUrl url) throws IOException {
        for (JsonObject item : itens(sessao)) {
            if (item.has("numeroSequencialCompraParcelado")
                    && texto(item, "numeroContaCartao").equals(url.queryParameter("numeroContaCartao"))
                    && texto(item, "numeroSequencialCompraParcelado").equals(url.queryParameter("numeroSequencialCompraParcelado"))) {
                if (naoPagas(item).isEmpty()) {
                    return erro(422, path, "Não há parcelas a antecipar nesta compra.", null);
                }
                antecipadas.add(chaveCompra(item));
                return json(new JsonObject());
            }
        }
        return erro(422, path, "Compra parcelada não encontrada.", null);
    }

    private MockResponse motivos(String path, HttpUrl url) throws IOException {
        JsonObject catalogo = read(new File(backend.data, "timeline/contestacoes.json")).getAsJsonObject();
        JsonObject grupos = catalogo.getAsJsonObject(String.valueOf(url.queryParameter("indicadorContestacao")));
        if (grupos == null) {
            return erro(422, path, "Esta compra não pode ser contestada.", null);
        }
        JsonElement grupo = grupos.get(String.valueOf(url.queryParameter("numeroOrdemVerificacaoTipo")));
        return json(grupo == null ? new JsonArray() : grupo);
    }

    private MockResponse contestar(String path, List<JsonObject> sessao, JsonObject body) throws IOException {
        LocalDate dia = LocalDate.parse(String.valueOf(texto(body, "dataMovimentoContaCartao")), DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        String autorizacao = texto(body, "codigoAutorizacaoTransacao");
        JsonObject item = transacao(sessao, texto(body, "numeroPlasticoPortador"), autorizacao, dia);
        if (item == null) {
            return erro(422, path, "Transação não encontrada.", null);
        }
        if (contestadas.containsKey(autorizacao)) {
            return erro(422, path, "Esta compra já foi contestada.", "Acompanhe pelo protocolo " + contestadas.get(autorizacao) + ".");
        }
        JsonArray parametros = body.has("listaTabelaOrdemVerificacao") ? body.getAsJsonArray("listaTabelaOrdemVerificacao") : new JsonArray();
        if (parametros.size() == 0) {
            return erro(422, path, "Informe o motivo da contestação.", null);
        }
        JsonObject cartao = cartao(sessao, numeroCartao(item));
        for (JsonElement parametro : parametros) {
            int codigo = parametro.getAsJsonObject().get("codigoParticularidadeMotivoOcorrencia").getAsInt();
            if (codigo == CVV && !texto(cartao, "codigoVerificacaoValidadeFormatado").equals(texto(parametro.getAsJsonObject(), "textoResultadoParticularidade"))) {
                return erro(422, path, "Código de segurança inválido.", "Confira o código no verso do cartão.");
            }
            if (codigo == DESACORDO_COMERCIAL && body.getAsJsonArray("textoDescumprimentoComercialOcorrencia").size() == 0) {
                return erro(422, path, "Descreva o desacordo comercial.", null);
            }
        }
        int protocolo = Integer.parseInt(agora("yyMMdd")) * 1000 + contestadas.size() + 1;
        contestadas.put(autorizacao, protocolo);
        JsonObject r = new JsonObject();
        r.addProperty("codigoRetornoPrograma", 0);
        r.addProperty("codigoOcorrenciaCartao", protocolo);
        r.addProperty("numeroAtendimentoOcorrencia", protocolo);
        r.add("codigoMotivoOcorrenciaTransacao", parametros.get(0).getAsJsonObject().get("codigoParticularidadeMotivoOcorrencia"));
        return json(r);
    }

    private List<Integer> naoPagas(JsonObject item) {
        List<Integer> naoPagas = new ArrayList<>();
        if (item.has("parcelasPagas") && !antecipadas.contains(chaveCompra(item))) {
            for (int n = item.get("parcelasPagas").getAsInt() + 1; n <= item.get("quantidadeParcelaTransacao").getAsInt(); n++) {
                naoPagas.add(n);
            }
        }
        return naoPagas;
    }

    private static String chaveCompra(JsonObject item) {
        return texto(item, "numeroContaCartao") + "/" + texto(item, "numeroSequencialCompraParcelado");
    }

    private JsonObject transacao(List<JsonObject> sessao, String cartao, String autorizacao, LocalDate dia) throws IOException {
        for (JsonObject item : itens(sessao)) {
            if (String.valueOf(cartao).equals(numeroCartao(item)) && String.valueOf(autorizacao).equals(texto(item, "codigoAprovacaoTransacao"))
                    && texto(item, "dataTransacao").startsWith(dia.toString())) {
                return item;
            }
        }
        return backend.faturas.transacao(sessao, cartao, autorizacao, dia);
    }

    private static String numeroCartao(JsonObject item) {
        for (String campo : new String[] {"numeroCartaoCredito", "numeroCartaoDebito", "numeroCartao"}) {
            if (item.has(campo)) {
                return item.get(campo).getAsBigDecimal().toPlainString();
            }
        }
        return null;
    }

    /** The card among the session's card accounts (contas-cartao/<mci>.json), with its account's fields. */
    private JsonObject cartao(List<JsonObject> sessao, String numero) throws IOException {
        for (JsonObject titular : sessao) {
            File arquivo = new File(backend.data, "contas-cartao/" + texto(titular.getAsJsonObject("cliente"), "mci") + ".json");
            for (JsonElement conta : arquivo.exists() ? read(arquivo).getAsJsonArray() : new JsonArray()) {
                for (JsonElement cartao : conta.getAsJsonObject().getAsJsonArray("cartoes")) {
                    if (cartao.getAsJsonObject().get("numeroPlastico").getAsBigDecimal().toPlainString().equals(numero)) {
                        JsonObject resultado = cartao.getAsJsonObject().deepCopy();
                        resultado.add("codigoProduto", conta.getAsJsonObject().get("codigoProduto"));
                        resultado.add("codigoModalidadeCartao", conta.getAsJsonObject().get("codigoModalidadeCartao"));
                        return resultado;
                    }
                }
            }
        }
        return null;
    }

    /** The timelines of the session's clients, newest first. */
    private List<JsonObject> itens(List<JsonObject> sessao) throws IOException {
        List<JsonObject> itens = new ArrayList<>();
        for (JsonObject titular : sessao) {
            File arquivo = new File(backend.data, "timeline/" + texto(titular.getAsJsonObject("cliente"), "mci") + ".json");
            if (arquivo.exists()) {
                read(arquivo).getAsJsonArray().forEach(item -> itens.add(item.getAsJsonObject()));
            }
        }
        itens.sort(Comparator.comparing((JsonObject item) -> texto(item, "dataTransacao")).reversed());
        return itens;
    }

    // An item as the app reads it, without what only the stand-in keeps.
    private static JsonObject publico(JsonObject item) {
        JsonObject copia = item.deepCopy();
        copia.remove("parcelasPagas");
        copia.remove("numeroSequencialCompraParcelado");
        return copia;
    }

    // A banner's image: one solid colour per banner.
    private static MockResponse imagem(String path) throws IOException {
        BufferedImage imagem = new BufferedImage(360, 120, BufferedImage.TYPE_INT_RGB);
        Color cor = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < imagem.getWidth(); x++) {
            for (int y = 0; y < imagem.getHeight(); y++) {
                imagem.setRGB(x, y, cor.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(imagem, "png", png);
        return new MockResponse().addHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }
}
