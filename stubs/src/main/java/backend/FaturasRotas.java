// Stand-in for the bank's backend: the paths of the invoices and their payments. Each client's
// invoices, per card account, are in faturas/<mci>.json: their transactions, state and due month
// counted from the card account's next due day (diaVencimentoConta in contas-cartao/<mci>.json).
// Totals, summary, charges, the PDF and the bank slip's barcode are computed from them. A payment
// dated today adds to the invoice's paid amount and is debited from the account; a later one is
// scheduled until it is cancelled. Both are kept in memory and show in the next answers.
package backend;

import static backend.BackendDispatcher.erro;
import static backend.BackendDispatcher.json;
import static backend.BackendDispatcher.read;
import static backend.BackendDispatcher.texto;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.ITFWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Serves the invoice and payment routes of a mock web server. For any route it does not own,
 * answer returns null; with no session, it returns a 401 error. Otherwise it gathers the invoices
 * of every holder in the session by pairing each card account in faturas/<mci>.json with the entry
 * in contas-cartao/<mci>.json that has the same numeroContaCartao. Each response is rebuilt on
 * every call from those JSON objects, so due dates, states, totals and authorization codes follow
 * from today's date and the data instead of being stored. The per-client objects are cached in
 * clientes and shared by all calls, so what pagar records and cancelar removes shows up in later
 * listings, summaries and bank slips. Scheduled payments take their codes from one counter per
 * instance. The package-visible transacao rebuilds the same transaction lists to find one purchase
 * by card, authorization code and day.
 */
final class FaturasRotas implements BackendDispatcher.Rotas {

    private static final Pattern FATURA = Pattern.compile("GET faturas/(\\d+)/conta-cartao/(\\d+)/(resumo|transacoes|pdf|encargos)");
    private static final Set<String> ROTAS = Set.of("GET faturas", "GET boletos", "GET pagamentos/contas-disponiveis",
            "GET pagamentos", "POST pagamentos", "DELETE pagamentos");
    private static final Set<String> PAGAVEIS = Set.of("ABERTA", "FECHADA", "PGTO PARCIAL", "PGTO ABAIXO MIN");
    private static final DateTimeFormatter PONTOS = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter BARRAS = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** Days between an invoice's closing and its due date. */
    private static final int FECHAMENTO = 10;
    private static final BigDecimal MINIMO = new BigDecimal("0.15");
    private static final BigDecimal PARCELAVEL = new BigDecimal("100");
    /** The charge groups (header, rate name infix) and their rows (description, rate name). */
    private static final String[][] GRUPOS = {{"Rotativo e saque", "RotativoSaque"}, {"Parcelamento da fatura", "Parcelamento"},
            {"Pagamento de contas", "PagamentoConta"}};
    private static final String[][] TAXAS = {{"Juros ao mês", "valorTaxa%sMes"}, {"Juros ao ano", "valorTaxa%sAno"},
            {"IOF adicional", "valorIofAdicional%s"}, {"IOF ao dia", "valorIofDia%s"}, {"CET ao ano", "valorCustoEfetivoTotal%sAno"}};

    private final BackendDispatcher backend;
    /** faturas/<mci>.json of each client, read at its first call; payments change it here. */
    private final Map<String, JsonObject> clientes = new HashMap<>();
    private int lancamentos;

    /** An invoice, with its client's data file, its card account there and in contas-cartao. */
    private record Fatura(JsonObject dados, JsonObject conta, JsonObject contaCartao, JsonObject fatura) {
    }

    FaturasRotas(BackendDispatcher backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(String route, RecordedRequest request, JsonObject body, List<JsonObject> sessao) throws IOException {
        Matcher caminho = FATURA.matcher(route);
        if (!ROTAS.contains(route) && !caminho.matches()) {
            return null;
        }
        String path = request.getRequestUrl().encodedPath();
        if (sessao == null) {
            return erro(401, path, "Sessão expirada.", "Entre novamente.");
        }
        List<Fatura> faturas = faturas(sessao);
        switch (route) {
            case "GET faturas":
                JsonArray lista = new JsonArray();
                for (Fatura fatura : faturas) {
                    lista.add(fatura(fatura));
                }
                return json(lista);
            case "GET boletos":
                return boleto(path, fatura(faturas, request.getRequestUrl().queryParameter("numeroContaCartao"),
                        request.getRequestUrl().queryParameter("numeroSequencialFaturamento")));
            case "GET pagamentos/contas-disponiveis":
                return json(contas(sessao));
            case "GET pagamentos":
                return agendamentos(path, faturas, request.getRequestUrl().queryParameter("numeroContaCartao"));
            case "POST pagamentos":
                return pagar(path, fatura(faturas, texto(body, "numeroContaCartao"), texto(body, "numeroSequencialFaturaContaCartao")),
                        contas(sessao), body);
            case "DELETE pagamentos":
                return cancelar(path, faturas, body);
            default:
                Fatura fatura = fatura(faturas, caminho.group(2), caminho.group(1));
                if (fatura == null) {
                    return erro(422, path, "Fatura não encontrada.", null);
                }
                switch (caminho.group(3)) {
                    case "resumo":
                        return json(resumo(fatura, faturas));
                    case "transacoes":
                        return json(transacoes(fatura));
                    case "encargos":
                        return json(encargos(fatura));
                    default:
                        return pdf(fatura);
                }
        }
    }

    private JsonObject dados(JsonObject titular) throws IOException {
        String mci = texto(titular.getAsJsonObject("cliente"), "mci");
        File arquivo = new File(backend.data, "faturas/" + mci + ".json");
        if (!clientes.containsKey(mci) && arquivo.exists()) {
            JsonObject dados = read(arquivo).getAsJsonObject();
            // The scheduled payments of the data fall the given number of days from today.
            for (JsonElement agendamento : dados.getAsJsonArray("agendamentos")) {
                agendar(agendamento.getAsJsonObject(), LocalDate.now().plusDays(agendamento.getAsJsonObject().get("dias").getAsLong()));
            }
            clientes.put(mci, dados);
        }
        return clientes.get(mci);
    }

    private List<Fatura> faturas(List<JsonObject> sessao) throws IOException {
        List<Fatura> faturas = new ArrayList<>();
        for (JsonObject titular : sessao) {
            JsonObject dados = dados(titular);
            if (dados == null) {
                continue;
            }
            JsonArray contasCartao = read(new File(backend.data, "contas-cartao/" + texto(titular.getAsJsonObject("cliente"), "mci") + ".json")).getAsJsonArray();
            for (JsonElement conta : dados.getAsJsonArray("contasCartao")) {
                for (JsonElement contaCartao : contasCartao) {
                    if (!contaCartao.getAsJsonObject().get("numeroContaCartao").equals(conta.getAsJsonObject().get("numeroContaCartao"))) {
                        continue;
                    }
                    for (JsonElement fatura : conta.getAsJsonObject().getAsJsonArray("faturas")) {
                        faturas.add(new Fatura(dados, conta.getAsJsonObject(), contaCartao.getAsJsonObject(), fatura.getAsJsonObject()));
                    }
                }
            }
        }
        return faturas;
    }

    private static Fatura fatura(List<Fatura> faturas, String numeroContaCartao, String numeroSequencial) {
        for (Fatura fatura : faturas) {
            if (fatura.conta.get("numeroContaCartao").getAsString().equals(numeroContaCartao)
                    && fatura.fatura.get("numeroSequencialFaturaContaCartao").getAsString().equals(numeroSequencial)) {
                return fatura;
            }
        }
        return null;
    }

    private JsonArray contas(List<JsonObject> sessao) throws IOException {
        JsonArray contas = new JsonArray();
        for (JsonObject titular : sessao) {
            JsonObject dados = dados(titular);
            if (dados != null) {
                contas.addAll(dados.getAsJsonArray("contasDisponiveis"));
            }
        }
        return contas;
    }

    // The due day of the card account in the invoice's month, counted from the next due day on or after today.
    private static LocalDate vencimento(Fatura fatura) {
        int dia = fatura.contaCartao.get("diaVencimentoConta").getAsInt();
        YearMonth mes = YearMonth.now();
        if (mes.atDay(Math.min(dia, mes.lengthOfMonth())).isBefore(LocalDate.now())) {
            mes = mes.plusMonths(1);
        }
        mes = mes.plusMonths(fatura.fatura.get("mes").getAsLong());
        return mes.atDay(Math.min(dia, mes.lengthOfMonth()));
    }

    private static BigDecimal saldo(Fatura fatura) {
        BigDecimal saldo = BigDecimal.ZERO.setScale(2);
        for (JsonElement transacao : fatura.fatura.getAsJsonArray("transacoes")) {
            saldo = saldo.add(transacao.getAsJsonObject().get("valor").getAsBigDecimal());
        }
        return saldo;
    }

    private static BigDecimal pago(Fatura fatura) {
        if ("PAGA".equals(texto(fatura.fatura, "codigoEstadoFatura"))) {
            return saldo(fatura);
        }
        return fatura.fatura.has("valorPago") ? fatura.fatura.get("valorPago").getAsBigDecimal() : BigDecimal.ZERO.setScale(2);
    }

    private static BigDecimal minimo(Fatura fatura) {
        return saldo(fatura).multiply(MINIMO).setScale(2, RoundingMode.HALF_UP);
    }

    // What is still to pay: the total less what was paid and what is scheduled.
    private static BigDecimal aPagar(Fatura fatura) {
        BigDecimal valor = saldo(fatura).subtract(pago(fatura));
        for (JsonElement agendamento : fatura.dados.getAsJsonArray("agendamentos")) {
            if (mesmaFatura(agendamento.getAsJsonObject(), fatura)) {
                valor = valor.subtract(agendamento.getAsJsonObject().get("valor").getAsBigDecimal());
            }
        }
        return valor;
    }

    private static boolean mesmaFatura(JsonObject lancamento, Fatura fatura) {
        return lancamento.get("numeroContaCartao").equals(fatura.conta.get("numeroContaCartao"))
                && lancamento.get("numeroSequencialFaturaContaCartao").equals(fatura.fatura.get("numeroSequencialFaturaContaCartao"));
    }

    // A closed invoice paid today shows how much of it was paid.
    private static String estado(Fatura fatura) {
        String estado = texto(fatura.fatura, "codigoEstadoFatura");
        BigDecimal pago = pago(fatura);
        if (!"FECHADA".equals(estado) || pago.signum() == 0) {
            return estado;
        }
        return pago.compareTo(saldo(fatura)) >= 0 ? "PGTO TOTAL" : pago.compareTo(minimo(fatura)) >= 0 ? "PGTO PARCIAL" : "PGTO ABAIXO MIN";
    }

    private static boolean pagavel(Fatura fatura) {
        return PAGAVEIS.contains(estado(fatura)) && aPagar(fatura).signum() > 0;
    }

    private static String indicador(boolean valor) {
        return valor ? "S" : "N";
    }

    private static JsonObject cartao(Fatura fatura) {
        return fatura.contaCartao.getAsJsonArray("cartoes").get(0).getAsJsonObject();
    }

    private static JsonObject fatura(Fatura fatura) {
        int pontos = 0;
        for (JsonElement transacao : fatura.fatura.getAsJsonArray("transacoes")) {
            pontos += transacao.getAsJsonObject().get("valor").getAsInt();
        }
        JsonObject resposta = new JsonObject();
        resposta.add("numeroContaCartao", fatura.conta.get("numeroContaCartao"));
        resposta.add("numeroSequencialFaturaContaCartao", fatura.fatura.get("numeroSequencialFaturaContaCartao"));
        resposta.add("codigoModalidadeCartao", fatura.contaCartao.get("codigoModalidadeCartao"));
        resposta.add("nomeModalidade", fatura.conta.get("nomeModalidade"));
        resposta.addProperty("dataVencimentoFatura", vencimento(fatura).format(BARRAS));
        resposta.addProperty("codigoEstadoFatura", estado(fatura));
        resposta.add("codigoSubModalidadeCartao", cartao(fatura).get("codigoSubModalidade"));
        resposta.addProperty("valorSaldoFaturaContaCartao", saldo(fatura));
        resposta.addProperty("indicadorPagamentoFatura", indicador(pagavel(fatura)));
        resposta.addProperty("indicadorPagamentoParceladoFatura", indicador(pagavel(fatura) && saldo(fatura).compareTo(PARCELAVEL) >= 0));
        resposta.addProperty("quantidadePontoFatura", pontos);
        return resposta;
    }

    private static JsonObject resumo(Fatura fatura, List<Fatura> faturas) {
        JsonObject resumo = fatura.dados.getAsJsonObject("taxas").deepCopy();
        Fatura anterior = fatura(faturas, fatura.conta.get("numeroContaCartao").getAsString(),
                String.valueOf(fatura.fatura.get("numeroSequencialFaturaContaCartao").getAsInt() - 1));
        resumo.addProperty("valorPagamentoMinimoFatura", minimo(fatura));
        resumo.add("indicadorDebitoContaCorrente", fatura.contaCartao.get("indicadorDebitoContaCorrente"));
        resumo.addProperty("indicadorPagamentoFatura", indicador(pagavel(fatura)));
        resumo.addProperty("indicadorPagamentoParceladoFatura", indicador(pagavel(fatura) && saldo(fatura).compareTo(PARCELAVEL) >= 0));
        resumo.addProperty("dataProximoCiclo", vencimento(fatura).minusDays(FECHAMENTO).format(PONTOS));
        resumo.addProperty("valorSaldoAnteriorFatura", anterior == null ? BigDecimal.ZERO.setScale(2) : saldo(anterior));
        resumo.addProperty("valorSaldoDolarFatura", BigDecimal.ZERO.setScale(2));
        resumo.addProperty("valorSaldoFaturaContaCartao", saldo(fatura));
        resumo.addProperty("valorPagamentoFatura", pago(fatura));
        resumo.addProperty("dataVencimentoFatura", vencimento(fatura).format(PONTOS));
        return resumo;
    }

    // Each purchase falls the given number of days before the invoice's closing.
    private static JsonObject transacoes(Fatura fatura) {
        JsonArray lista = new JsonArray();
        for (JsonElement element : fatura.fatura.getAsJsonArray("transacoes")) {
            JsonObject transacao = element.getAsJsonObject();
            JsonArray parcela = transacao.getAsJsonArray("parcela");
            BigDecimal valor = transacao.get("valor").getAsBigDecimal();
            int sequencial = lista.size() + 1;
            JsonObject movimento = new JsonObject();
            movimento.add("numeroPlastico", cartao(fatura).get("numeroPlastico"));
            movimento.addProperty("numeroSequencialTitularidadePortador", 1);
            movimento.addProperty("numeroSequencialMovimentoContaCartao", sequencial);
            movimento.add("textoMovimentoContaCartao", transacao.get("texto"));
            movimento.addProperty("dataMovimentoContaCartao",
                    vencimento(fatura).minusDays(FECHAMENTO + transacao.get("dias").getAsLong()).format(PONTOS));
            movimento.addProperty("valorMovimentoContaCartao", valor);
            movimento.addProperty("valorDolarMovimentoContaCartao", BigDecimal.ZERO.setScale(2));
            movimento.addProperty("valorMoedaOriginalMovimento", valor);
            movimento.addProperty("codigoFormaEntradaTransacao", "05");
            movimento.addProperty("codigoModuloProcessador", "1");
            movimento.addProperty("codigoAprovacaoTransacao", String.format("%06d", Math.floorMod(Objects.hash(
                    fatura.conta.get("numeroContaCartao").getAsLong(), fatura.fatura.get("numeroSequencialFaturaContaCartao").getAsInt(), sequencial), 1_000_000)));
            movimento.addProperty("codigoTipoTransacao", 1);
            movimento.addProperty("codigoRamoAtividade", 0);
            movimento.add("codigoCategoriaDespesa", transacao.get("categoria"));
            movimento.addProperty("quantidadeParcelaMovimentoCompra", parcela == null ? 1 : parcela.get(1).getAsInt());
            movimento.addProperty("numeroParcelaMovimentoCompra", parcela == null ? 1 : parcela.get(0).getAsInt());
            movimento.addProperty("indicadorUsoAnaliseCredito", "N");
            movimento.add("horaTransacao", transacao.get("hora"));
            movimento.addProperty("quantidadePontoTransacao", valor.intValue());
            movimento.addProperty("codigoMoedaOrigem", 986);
            movimento.addProperty("textoRotuloCliente", "");
            lista.add(movimento);
        }
        JsonObject resposta = new JsonObject();
        resposta.addProperty("indicadorFimPesquisa", "S");
        resposta.addProperty("quantidadeRetorno", lista.size());
        resposta.add("listaTransacao", lista);
        return resposta;
    }

    /** The session's invoice transaction with this card, authorization code and day, as the timeline keeps a purchase (for its receipt). */
    JsonObject transacao(List<JsonObject> sessao, String cartao, String autorizacao, LocalDate dia) throws IOException {
        for (Fatura fatura : faturas(sessao)) {
            for (JsonElement element : transacoes(fatura).getAsJsonArray("listaTransacao")) {
                JsonObject movimento = element.getAsJsonObject();
                if (texto(movimento, "numeroPlastico").equals(cartao) && texto(movimento, "codigoAprovacaoTransacao").equals(autorizacao)
                        && texto(movimento, "dataMovimentoContaCartao").equals(dia.format(PONTOS))) {
                    JsonObject item = new JsonObject();
                    item.add("numeroCartaoCredito", movimento.get("numeroPlastico"));
                    item.addProperty("codigoFormaPagamento", 2);
                    item.add("codigoMarcaCartao", fatura.contaCartao.get("siglaMarca"));
                    item.add("subModalidade", fatura.conta.get("nomeModalidade"));
                    String[][] campos = {{"codigoAprovacaoTransacao", "codigoAprovacaoTransacao"}, {"textoTituloTransacao", "textoMovimentoContaCartao"},
                            {"codigoCategoriaDespesa", "codigoCategoriaDespesa"}, {"valorTransacaoReal", "valorMovimentoContaCartao"},
                            {"valorTransacaoDolar", "valorDolarMovimentoContaCartao"}, {"valorTransacaoMoedaOriginal", "valorMoedaOriginalMovimento"},
                            {"codigoMoedaOriginal", "codigoMoedaOrigem"}, {"codigoFormaEntrada", "codigoFormaEntradaTransacao"},
                            {"quantidadeParcelaTransacao", "quantidadeParcelaMovimentoCompra"}, {"quantidadePontoTransacao", "quantidadePontoTransacao"},
                            {"numeroSequencialTitularidadePortador", "numeroSequencialTitularidadePortador"}};
                    for (String[] campo : campos) {
                        item.add(campo[0], movimento.get(campo[1]));
                    }
                    return item;
                }
            }
        }
        return null;
    }

    // The rates of this invoice, and those of the next cycle where the data changes them.
    private static JsonObject encargos(Fatura fatura) {
        JsonObject proximas = fatura.dados.getAsJsonObject("taxas").deepCopy();
        fatura.dados.getAsJsonObject("taxasProximoCiclo").entrySet().forEach(taxa -> proximas.add(taxa.getKey(), taxa.getValue()));
        JsonObject resposta = new JsonObject();
        resposta.add("encargosFaturaAtual", encargos(fatura.dados.getAsJsonObject("taxas")));
        resposta.add("encargosProximaFatura", encargos(proximas));
        resposta.add("listaMensagem", new JsonArray());
        return resposta;
    }

    private static JsonArray encargos(JsonObject taxas) {
        JsonArray lista = new JsonArray();
        for (String[] grupo : GRUPOS) {
            lista.add(encargo(grupo[0], null, 1));
            for (String[] taxa : TAXAS) {
                lista.add(encargo(taxa[0], taxas.get(String.format(taxa[1], grupo[1])), 2));
            }
        }
        lista.add(encargo("Atraso", null, 1));
        lista.add(encargo("Juros de mora ao mês", taxas.get("valorJamAtraso"), 2));
        lista.add(encargo("Multa", taxas.get("valorMultaAtraso"), 2));
        return lista;
    }

    private static JsonObject encargo(String descricao, JsonElement valor, int tipo) {
        JsonObject encargo = new JsonObject();
        encargo.addProperty("descricao", descricao);
        encargo.add("valor", valor);
        encargo.addProperty("tipoEncargo", tipo);
        return encargo;
    }

    // A one-page PDF listing the invoice's purchases.
    private static MockResponse pdf(Fatura fatura) {
        List<String> linhas = new ArrayList<>(List.of(texto(fatura.conta, "nomeModalidade"), "Conta cartao "
                + fatura.conta.get("numeroContaCartao") + " - vencimento " + vencimento(fatura).format(BARRAS), ""));
        for (JsonElement movimento : transacoes(fatura).getAsJsonArray("listaTransacao")) {
            linhas.add(texto(movimento.getAsJsonObject(), "dataMovimentoContaCartao") + "  " + texto(movimento.getAsJsonObject(), "textoMovimentoContaCartao")
                    + "  R$ " + texto(movimento.getAsJsonObject(), "valorMovimentoContaCartao"));
        }
        linhas.add("Total R$ " + saldo(fatura) + "  Pago R$ " + pago(fatura) + "  Minimo R$ " + minimo(fatura));
        return pdf(linhas);
    }

    // A one-page PDF of these lines (the profile's card contract is written so too).
    static MockResponse pdf(List<String> linhas) {
        StringBuilder texto = new StringBuilder("BT /F1 11 Tf 50 800 Td 16 TL\n");
        for (String linha : linhas) {
            texto.append("(").append(linha.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        texto.append("ET");
        String[] objetos = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + texto.length() + " >>\nstream\n" + texto + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> posicoes = new ArrayList<>();
        for (int i = 0; i < objetos.length; i++) {
            posicoes.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objetos[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objetos.length + 1).append("\n0000000000 65535 f \n");
        for (int posicao : posicoes) {
            pdf.append(String.format("%010d 00000 n \n", posicao));
        }
        pdf.append("trailer\n<< /Size ").append(objetos.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new MockResponse().addHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1)));
    }

    // The bank slip of what is left to pay: the 44-digit barcode of bank 001, its typeable line and image.
    private static MockResponse boleto(String path, Fatura fatura) throws IOException {
        if (fatura == null) {
            return erro(422, path, "Fatura não encontrada.", null);
        }
        BigDecimal valor = saldo(fatura).subtract(pago(fatura));
        if (!PAGAVEIS.contains(estado(fatura)) || valor.signum() <= 0) {
            return erro(422, path, "Esta fatura não tem saldo a pagar.", null);
        }
        long fator = ChronoUnit.DAYS.between(LocalDate.of(1997, 10, 7), vencimento(fatura));
        if (fator > 9999) {
            fator = (fator - 10000) % 9000 + 1000;
        }
        String semDigito = String.format("0019%04d%010d%015d%010d", fator, valor.movePointRight(2).longValueExact(),
                fatura.conta.get("numeroContaCartao").getAsLong(), fatura.fatura.get("numeroSequencialFaturaContaCartao").getAsLong());
        int soma = 0;
        for (int i = semDigito.length() - 1, peso = 2; i >= 0; i--, peso = peso == 9 ? 2 : peso + 1) {
            soma += (semDigito.charAt(i) - '0') * peso;
        }
        int digito = 11 - soma % 11 > 9 ? 1 : 11 - soma % 11;
        String codigo = semDigito.substring(0, 4) + digito + semDigito.substring(4);
        String[] campos = {codigo.substring(0, 4) + codigo.substring(19, 24), codigo.substring(24, 34), codigo.substring(34)};
        StringBuilder linha = new StringBuilder();
        for (String campo : campos) {
            campo += modulo10(campo);
            linha.append(campo, 0, 5).append('.').append(campo.substring(5)).append(' ');
        }
        linha.append(digito).append(' ').append(codigo, 5, 19);
        BitMatrix barras = new ITFWriter().encode(codigo, BarcodeFormat.ITF, 600, 120);
        BufferedImage imagem = new BufferedImage(barras.getWidth(), barras.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < barras.getWidth(); x++) {
            for (int y = 0; y < barras.getHeight(); y++) {
                imagem.setRGB(x, y, barras.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(imagem, "png", png);
        JsonObject resposta = new JsonObject();
        resposta.addProperty("numeroCodigoBarras", linha.toString());
        resposta.addProperty("codigoBarras", Base64.getEncoder().encodeToString(png.toByteArray()));
        return json(resposta);
    }

    private static int modulo10(String campo) {
        int soma = 0;
        for (int i = campo.length() - 1, peso = 2; i >= 0; i--, peso = 3 - peso) {
            int produto = (campo.charAt(i) - '0') * peso;
            soma += produto / 10 + produto % 10;
        }
        return (10 - soma % 10) % 10;
    }

    private static MockResponse agendamentos(String path, List<Fatura> faturas, String numeroContaCartao) {
        for (Fatura fatura : faturas) {
            if (!fatura.conta.get("numeroContaCartao").getAsString().equals(numeroContaCartao)) {
                continue;
            }
            JsonArray lista = new JsonArray();
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            for (JsonElement element : fatura.dados.getAsJsonArray("agendamentos")) {
                JsonObject agendamento = element.getAsJsonObject();
                if (!agendamento.get("numeroContaCartao").equals(fatura.conta.get("numeroContaCartao"))) {
                    continue;
                }
                JsonObject resposta = new JsonObject();
                resposta.add("dataLancamento", agendamento.get("data"));
                resposta.add("timestampInclusaoLancamento", agendamento.get("inclusao"));
                resposta.add("codigoTransacao", agendamento.get("codigoTransacao"));
                resposta.add("valorTransacao", agendamento.get("valor"));
                resposta.addProperty("valorAgendarDolar", BigDecimal.ZERO.setScale(2));
                resposta.add("valorAgendarReal", agendamento.get("valor"));
                resposta.add("numeroSequencialVencimento", agendamento.get("numeroSequencialFaturaContaCartao"));
                resposta.add("codigoOrigemLancamento", agendamento.get("codigoOrigemLancamento"));
                resposta.addProperty("codigoAgendarCobranca", 1);
                lista.add(resposta);
                total = total.add(agendamento.get("valor").getAsBigDecimal());
            }
            JsonObject resposta = new JsonObject();
            resposta.add("listaAgendar", lista);
            resposta.addProperty("indicadorAgendarDia", "N");
            resposta.addProperty("valorTotalAgendar", total);
            return json(resposta);
        }
        return erro(422, path, "Conta cartão não encontrada.", null);
    }

    private MockResponse pagar(String path, Fatura fatura, JsonArray contas, JsonObject body) {
        if (fatura == null) {
            return erro(422, path, "Fatura não encontrada.", null);
        }
        JsonObject conta = null;
        for (JsonElement element : contas) {
            if (texto(element.getAsJsonObject(), "codigoPrefixoAgencia").equals(texto(body, "codigoProdutoAgenciaDebito"))
                    && texto(element.getAsJsonObject(), "numeroContaCorrente").equals(texto(body, "numeroContaCorrenteDebito"))) {
                conta = element.getAsJsonObject();
            }
        }
        if (conta == null) {
            return erro(422, path, "Conta não disponível para débito.", "Escolha outra conta.");
        }
        BigDecimal valor = body.has("valorPagamentoFatura") ? body.get("valorPagamentoFatura").getAsBigDecimal() : BigDecimal.ZERO;
        if (valor.signum() <= 0) {
            return erro(422, path, "Informe o valor do pagamento.", null);
        }
        if (!pagavel(fatura) || valor.compareTo(aPagar(fatura)) > 0) {
            return erro(422, path, "O valor é maior que o saldo a pagar da fatura.", "Confira os pagamentos já feitos e agendados.");
        }
        LocalDate data = texto(body, "dataPagamentoFatura") == null ? null : LocalDate.parse(texto(body, "dataPagamentoFatura"), PONTOS);
        if (data == null || data.isBefore(LocalDate.now()) || data.isAfter(vencimento(fatura))) {
            return erro(422, path, "A data do pagamento deve estar entre hoje e o vencimento da fatura.", null);
        }
        JsonObject lancamento = new JsonObject();
        lancamento.add("numeroContaCartao", fatura.conta.get("numeroContaCartao"));
        lancamento.add("numeroSequencialFaturaContaCartao", fatura.fatura.get("numeroSequencialFaturaContaCartao"));
        lancamento.addProperty("valor", valor);
        lancamento.addProperty("codigoOrigemLancamento", 1);
        if (data.isAfter(LocalDate.now())) {
            fatura.dados.getAsJsonArray("agendamentos").add(agendar(lancamento, data));
            return json(lancamento);
        }
        BigDecimal saldo = conta.get("saldo").getAsBigDecimal();
        if (valor.compareTo(saldo) > 0) {
            return erro(422, path, "Saldo insuficiente na conta.", "Escolha outra conta ou outro valor.");
        }
        conta.addProperty("saldo", saldo.subtract(valor));
        fatura.fatura.addProperty("valorPago", pago(fatura).add(valor));
        lancamento.addProperty("data", data.format(PONTOS));
        return json(lancamento);
    }

    private JsonObject agendar(JsonObject lancamento, LocalDate data) {
        lancamento.addProperty("data", data.format(PONTOS));
        lancamento.addProperty("inclusao", LocalDateTime.now().withNano(0).toString());
        lancamento.addProperty("codigoTransacao", ++lancamentos);
        return lancamento;
    }

    // The scheduled payment of the card account with the same date, value and origin.
    private static MockResponse cancelar(String path, List<Fatura> faturas, JsonObject body) {
        for (Fatura fatura : faturas) {
            JsonArray agendamentos = fatura.dados.getAsJsonArray("agendamentos");
            for (int i = 0; i < agendamentos.size(); i++) {
                JsonObject agendamento = agendamentos.get(i).getAsJsonObject();
                if (mesmaFatura(agendamento, fatura) && texto(agendamento, "data").equals(texto(body, "dataPagamento"))
                        && agendamento.get("numeroContaCartao").getAsString().equals(texto(body, "numeroContaCartao"))
                        && body.has("valorPagamento") && agendamento.get("valor").getAsBigDecimal().compareTo(body.get("valorPagamento").getAsBigDecimal()) == 0
                        && agendamento.get("codigoOrigemLancamento").getAsString().equals(texto(body, "codigoOrigemLancamento"))) {
                    agendamentos.remove(i);
                    return new MockResponse().setResponseCode(200);
                }
            }
        }
        return erro(422, path, "Agendamento não encontrado.", null);
    }
}
