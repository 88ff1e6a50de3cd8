// Stand-in for the bank's backend: the paths of the store (galleries, the cards a gallery takes, a
// product's images, purchases paid with the card's password, the photo uploaded for a card), the
// coupons, the virtual cards (created and edited; they show in the next GET contas-cartao) and the
// campaign subscription with its site's pages (loja/promocao.html, loja/promocao/cadastrados.html).
// Data: loja/<mci>.json; what is posted is kept in memory. The store's and coupons' images are a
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
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class LojaRotas implements BackendDispatcher.Rotas {

    private static final int SOLICITADO = 1;
    private static final int VIRTUAL = 3;

    private final BackendDispatcher backend;
    /** Purchases posted, per mci. */
    private final Map<String, JsonArray> compras = new HashMap<>();
    /** Photos uploaded, by the image code the answer gave. */
    private final Map<String, byte[]> fotos = new HashMap<>();
    /** Virtual cards created so far, which numbers the next. */
    private int criados;
    /** Campaign subscriptions: e-mail to mci. */
    private final Map<String, String> inscricoes = new HashMap<>();

    LojaRotas(BackendDispatcher backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(String route, RecordedRequest request, JsonObject body, List<JsonObject> sessao) throws IOException {
        String path = request.getRequestUrl().encodedPath();
        if (route.isEmpty() && request.getMethod().equals("GET") && path.matches("/promocao(/cadastrados)?")) {
            return new MockResponse().addHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(Files.readString(new File(backend.data, "loja" + path + ".html").toPath()));
        }
        if (route.isEmpty()) {
            return request.getMethod().equals("GET") && (path.startsWith("/mbp-server/imagens/") || path.startsWith("/mbp-server/cupons/"))
                    ? imagem(path) : null;
        }
        String[] partes = route.split("[ /]");
        if (!route.matches("(GET|POST|PUT) (loja|imagens|cupons|cartoes|campanhas)(/.*)?")
                || route.startsWith("GET cartoes") || route.matches("\\w+ cartoes/.+/.*")) {
            return null;
        }
        if (sessao == null) {
            return erro(401, path, "Sessão expirada.", "Entre novamente.");
        }
        switch (route.replaceAll("/\\d+", "/{}")) {
            case "GET loja/galerias":
                return json(lista(sessao, "galerias"));
            case "GET loja/galerias/{}/contas-cartao":
                return cartoesGaleria(path, galeria(sessao, partes[3]), sessao);
            case "GET loja/galerias/{}/produtos/{}":
                return produto(path, galeria(sessao, partes[3]), partes[5], sessao);
            case "POST loja/compras":
                return comprar(path, body, sessao);
            case "GET loja/compras":
                return json(lista(sessao, "compras"));
            case "POST imagens":
                return enviarFoto(path, request);
            case "GET cupons":
                return json(dados(sessao.get(0)).get("cupons"));
            case "GET cupons/disponibilidade":
                JsonObject disponibilidade = new JsonObject();
                disponibilidade.addProperty("disponibilidade", dados(sessao.get(0)).getAsJsonObject("cupons").getAsJsonArray("cupons").size() > 0);
                return json(disponibilidade);
            case "GET cupons/{}":
                return cupom(path, dados(sessao.get(0)).getAsJsonObject("detalhesCupons").get(partes[2]));
            case "POST cartoes":
                return criarCartao(path, body, sessao);
            case "PUT cartoes/{}":
                return editarCartao(path, partes[2], body, sessao);
            case "POST campanhas":
                return inscrever(body, sessao);
            default:
                return null;
        }
    }

    private JsonObject dados(JsonObject titular) throws IOException {
        return read(new File(backend.data, "loja/" + texto(titular.getAsJsonObject("cliente"), "mci") + ".json")).getAsJsonObject();
    }

    /** The list under this name for each client of the session, with the purchases posted. */
    private JsonArray lista(List<JsonObject> sessao, String nome) throws IOException {
        JsonArray lista = new JsonArray();
        for (JsonObject titular : sessao) {
            lista.addAll(dados(titular).getAsJsonArray(nome));
            if (nome.equals("compras")) {
                lista.addAll(compras.getOrDefault(texto(titular.getAsJsonObject("cliente"), "mci"), new JsonArray()));
            }
        }
        return lista;
    }

    private JsonObject galeria(List<JsonObject> sessao, String codigo) throws IOException {
        for (JsonElement galeria : lista(sessao, "galerias")) {
            if (texto(galeria.getAsJsonObject(), "codigoGaleria").equals(codigo)) return galeria.getAsJsonObject();
        }
        return null;
    }

    // A coupon's detail, refused once its validity has ended.
    private static MockResponse cupom(String path, JsonElement cupom) {
        if (cupom == null) {
            return erro(422, path, "Cupom não encontrado.", null);
        }
        String fim = texto(cupom.getAsJsonObject(), "dataFimVigenciaBeneficio");
        if (LocalDate.parse(fim, DateTimeFormatter.ofPattern("dd.MM.yyyy")).isBefore(LocalDate.now())) {
            return erro(422, path, "Este cupom venceu em " + fim + ".", null);
        }
        return json(cupom);
    }

    private MockResponse cartoesGaleria(String path, JsonObject galeria, List<JsonObject> sessao) throws IOException {
        if (galeria == null) {
            return erro(422, path, "Produto não encontrado na loja.", null);
        }
        if (!"S".equals(texto(galeria, "indicadorProdutoDisponivel"))) {
            return erro(422, path, "Este produto está indisponível no momento.", "Escolha outro produto da loja.");
        }
        return json(lista(sessao, "cartoes"));
    }

    private MockResponse produto(String path, JsonObject galeria, String produto, List<JsonObject> sessao) throws IOException {
        if (galeria == null || !texto(galeria, "codigoImagem").equals(produto)) {
            return erro(422, path, "Produto não encontrado na loja.", null);
        }
        for (JsonObject titular : sessao) {
            JsonElement imagens = dados(titular).getAsJsonObject("imagens").get(texto(galeria, "codigoGaleria"));
            if (imagens != null) return json(imagens);
        }
        return json(new JsonArray());
    }

    // The card's password pays: the purchase is then listed as requested.
    private MockResponse comprar(String path, JsonObject body, List<JsonObject> sessao) throws IOException {
        JsonObject login = body.getAsJsonObject("requisicaoLoginCartao");
        String numero = login == null ? "" : String.valueOf(texto(login, "numeroPlastico"));
        for (JsonObject titular : sessao) {
            JsonElement senha = titular.getAsJsonObject("senhasCartao").get(numero);
            if (senha == null) continue;
            if (!senha.getAsString().equals(texto(login, "numeroHashIdentificacao"))) {
                return erro(422, path, "Senha inválida.", "Digite a senha de 6 dígitos do cartão.");
            }
            if (galeria(sessao, texto(body, "codigoConjuntoImagem")) == null) {
                return erro(422, path, "Produto não encontrado na loja.", null);
            }
            JsonObject cliente = titular.getAsJsonObject("cliente");
            JsonArray lista = compras.computeIfAbsent(texto(cliente, "mci"), mci -> new JsonArray());
            JsonObject compra = new JsonObject();
            compra.add("codigoProduto", body.get("codigoProduto"));
            compra.add("codigoModalidade", body.get("codigoModalidade"));
            compra.addProperty("codigoEstadoSolicitacao", SOLICITADO);
            compra.addProperty("numeroSolicitacaoPersonalizacao", lista.size() + 1);
            compra.add("codigoImagem", body.get("codigoImagem"));
            compra.add("codigoClientePortador", cliente.get("mci"));
            compra.add("nomeCliente", cliente.get("nomeCliente"));
            compra.add("codigoConjuntoImagem", body.get("codigoConjuntoImagem"));
            compra.addProperty("dataSolicitacaoCartao", LocalDate.now().toString());
            lista.add(compra);
            return new MockResponse().setResponseCode(200);
        }
        return erro(422, path, "Cartão não encontrado.", "Escolha outro cartão.");
    }

    // Multipart: codigoModalidade and the image file; the answer's CD_IM_CRT names the image.
    private MockResponse enviarFoto(String path, RecordedRequest request) throws IOException {
        String tipo = String.valueOf(request.getHeader("Content-Type"));
        byte[] foto = null;
        if (tipo.contains("boundary=")) {
            try (MultipartReader partes = new MultipartReader(request.getBody().clone(), tipo.substring(tipo.indexOf("boundary=") + 9))) {
                for (MultipartReader.Part parte; (parte = partes.nextPart()) != null; ) {
                    if (String.valueOf(parte.headers().get("Content-Disposition")).contains("name=\"imagem\"")) {
                        foto = parte.body().readByteArray();
                    }
                }
            }
        }
        if (foto == null || ImageIO.read(new ByteArrayInputStream(foto)) == null) {
            return erro(422, path, "O arquivo enviado não é uma imagem.", "Escolha uma foto da galeria ou da câmera.");
        }
        int codigo = 9001 + fotos.size();
        fotos.put(String.valueOf(codigo), foto);
        JsonObject atributo = new JsonObject();
        atributo.addProperty("nome", "CD_IM_CRT");
        atributo.addProperty("valor", String.valueOf(codigo));
        JsonObject arquivo = new JsonObject();
        arquivo.addProperty("nomeArquivo", codigo + ".png");
        arquivo.addProperty("tamanhoArquivo", foto.length);
        arquivo.addProperty("mimeType", "image/png");
        arquivo.add("atributos", new JsonArray());
        arquivo.getAsJsonArray("atributos").add(atributo);
        return json(arquivo);
    }

    private MockResponse imagem(String path) throws IOException {
        byte[] foto = fotos.get(path.substring(path.lastIndexOf('/') + 1));
        if (foto == null) {
            BufferedImage solida = new BufferedImage(86, 54, BufferedImage.TYPE_INT_RGB);
            int cor = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
            for (int x = 0; x < 86; x++) {
                for (int y = 0; y < 54; y++) solida.setRGB(x, y, cor);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(solida, "png", png);
            foto = png.toByteArray();
        }
        return new MockResponse().addHeader("Content-Type", "image/png").setBody(new Buffer().write(foto));
    }

    /** The session's card account with this number, as the card screens' paths keep it. */
    private JsonObject conta(List<JsonObject> sessao, String numeroContaCartao) throws IOException {
        for (JsonObject titular : sessao) {
            for (JsonElement conta : backend.cartoes.contas(texto(titular.getAsJsonObject("cliente"), "mci"))) {
                if (texto(conta.getAsJsonObject(), "numeroContaCartao").equals(numeroContaCartao)) return conta.getAsJsonObject();
            }
        }
        return null;
    }

    // What a virtual card's form may set, refused when the name or the limit is missing or the
    // limit passes the account's.
    private MockResponse recusa(String path, JsonObject body, JsonObject conta) {
        if (conta == null) {
            return erro(422, path, "Conta cartão não encontrada.", null);
        }
        if (texto(body, "textoDestinacaoCartaoVirtual") == null || texto(body, "textoDestinacaoCartaoVirtual").isBlank()) {
            return erro(422, path, "Informe o nome do cartão virtual.", null);
        }
        BigDecimal limite = body.get("valorLimiteCartaoVirtual").getAsBigDecimal();
        if (limite.signum() <= 0) {
            return erro(422, path, "Informe o limite do cartão virtual.", null);
        }
        if (limite.compareTo(conta.get("valorLimiteConta").getAsBigDecimal()) > 0) {
            return erro(422, path, "O limite do cartão virtual passa o limite da conta.", "Escolha um limite menor.");
        }
        return null;
    }

    private static void preencher(JsonObject cartao, JsonObject body) {
        cartao.add("nomePersonalizado", body.get("textoDestinacaoCartaoVirtual"));
        cartao.add("nomeApelidoCartaoVirtual", body.get("textoDestinacaoCartaoVirtual"));
        cartao.add("dataValidadePlastico", body.get("dataVigenciaHabilitacao"));
        cartao.add("valorLimiteCartao", body.get("valorLimiteCartaoVirtual"));
        cartao.add("limiteCompraVista", body.get("valorLimiteCartaoVirtual"));
        cartao.add("limiteCompraParcelada", body.get("valorLimiteCartaoVirtual"));
        cartao.add("quantidadeLimiteTransacao", body.get("quantidadeLimiteTransacao"));
        cartao.add("valorMaximoTransacao", body.get("valorMaximoTransacao"));
        cartao.add("indicadorCartaoRecorrente", body.get("indicadorPagamentoRecorrente"));
        cartao.addProperty("dataBasePeriodicidade", texto(body, "diaBaseRecorrente"));
        String exterior = texto(body, "indicadorUtilizacaoExterior");
        cartao.addProperty("indicadorHabilitacaoExterior", "true".equals(exterior) || "S".equals(exterior) ? "S" : "N");
    }

    private MockResponse criarCartao(String path, JsonObject body, List<JsonObject> sessao) throws IOException {
        JsonObject conta = conta(sessao, texto(body, "numeroContaCartao"));
        MockResponse recusa = recusa(path, body, conta);
        if (recusa != null) return recusa;
        JsonObject cartao = conta.getAsJsonArray("cartoes").get(0).getAsJsonObject().deepCopy();
        String numero = texto(cartao, "numeroPlastico").substring(0, 6) + String.format("%010d", 5550000001L + criados++);
        cartao.addProperty("numeroPlastico", Long.parseLong(numero));
        cartao.addProperty("numeroPlasticoFormatado", numero.replaceAll("(\\d{4})(?!$)", "$1 "));
        cartao.addProperty("codigoVerificacaoValidadeFormatado", numero.substring(13));
        cartao.addProperty("codigoTipoClassificacaoCartao", VIRTUAL);
        cartao.addProperty("valorLimiteUtilizado", 0);
        cartao.addProperty("limiteSaque", 0);
        cartao.addProperty("quantidadeTransacaoAutorizado", 0);
        cartao.addProperty("indicadorFuncaoAtiva", "S");
        cartao.addProperty("indicadorCartaoHabilitacaoUtilizacao", "S");
        cartao.addProperty("indicadorSemContato", "N");
        cartao.add("numeroContaCartao", conta.get("numeroContaCartao"));
        cartao.add("siglaMarca", conta.get("siglaMarca"));
        cartao.add("codigoProduto", conta.get("codigoProduto"));
        cartao.addProperty("numeroAvisoRecebimento", "");
        cartao.addProperty("codigoEstadoSolicitacaoCartao", "");
        preencher(cartao, body);
        conta.getAsJsonArray("cartoes").add(cartao);
        return json(cartao);
    }

    private MockResponse editarCartao(String path, String numeroPlastico, JsonObject body, List<JsonObject> sessao) throws IOException {
        JsonObject conta = conta(sessao, texto(body, "numeroContaCartao"));
        JsonObject cartao = null;
        for (JsonElement candidato : conta != null ? conta.getAsJsonArray("cartoes") : new JsonArray()) {
            if (texto(candidato.getAsJsonObject(), "numeroPlastico").equals(numeroPlastico)
                    && candidato.getAsJsonObject().get("codigoTipoClassificacaoCartao").getAsInt() == VIRTUAL) {
                cartao = candidato.getAsJsonObject();
            }
        }
        if (cartao == null) {
            return erro(422, path, "Cartão virtual não encontrado.", null);
        }
        MockResponse recusa = recusa(path, body, conta);
        if (recusa != null) return recusa;
        preencher(cartao, body);
        String ativo = Boolean.parseBoolean(texto(body, "estadoAtivo")) ? "S" : "N";
        cartao.addProperty("indicadorFuncaoAtiva", ativo);
        cartao.addProperty("indicadorCartaoHabilitacaoUtilizacao", ativo);
        return json(cartao);
    }

    // S: subscribed now; N: the client already was; E: an area code that does not exist (none
    // ends in 0) or an e-mail already another client's.
    private MockResponse inscrever(JsonObject body, List<JsonObject> sessao) {
        String mci = texto(sessao.get(0).getAsJsonObject("cliente"), "mci");
        String email = String.valueOf(texto(body, "textoEmail")).toLowerCase();
        int ddd = body.get("numeroDiscagemDiretaDistancia").getAsInt();
        String status = inscricoes.containsValue(mci) ? "N" : ddd < 11 || ddd % 10 == 0 || inscricoes.containsKey(email) ? "E" : "S";
        if (status.equals("S")) inscricoes.put(email, mci);
        JsonObject resposta = new JsonObject();
        resposta.addProperty("indicadorInscricaoCampanha", status);
        return json(resposta);
    }
}
