/*
 * Exercises the timeline, the receipt, instalment anticipation and contestations against the
 * MockWebServer from BackendServer, starting from the HomeActivity that Session.home returns.
 * Screens are opened from the intents the previous screen started, through StartRunner.awaitNext
 * and StartRunner.open. The private receipt and contestation helpers build ReceiptData and go in
 * through IntentHelper. Waits go through waitUntil, which calls Session.waitUntil and then one
 * more idle. Views are found by their text with a depth-first search over the decor view, which
 * tapText and tapRow climb up from to reach the view that takes the click.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.Session;
import br.com.bb.oewallet.StartRunner;
import br.com.bb.oewallet.entity.LoginData;
import br.com.bb.oewallet.entity.TipoAutorizacao;
import br.com.bb.oewallet.helper.IntentHelper;
import br.com.bb.oewallet.http.response.CotacaoDolar;
import br.com.bb.oewallet.viewmodel.ReceiptData;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDateTime;

/**
 * The timeline and what it opens, against the backend stand-in: each test starts on Home after a
 * card and wallet login made through the login view models (no screens).
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TimelineTest {

    /**
     * The recorded requests are read straight from this server to see which timeline pages were
     * asked for and what a contestation sent.
     */
    private MockWebServer server;
    private HomeActivity home;

    /**
     * The same order as the other screen tests: device first, then the server, then the login that
     * yields Home.
     */
    @Before
    public void logIn() throws Exception {
        Device.prepare();
        server = BackendServer.start();
        home = Session.home(null);
    }

    /**
     * Stops the server after every test.
     */
    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    @Test
    public void timelinePagesLoadInOrderAndAPurchaseAbroadOpensItsReceiptAndTheMonthsDollarRates() throws Exception {
        // The coupons' availability as a previous check saved it.
        home.getSharedPreferences("client-preferences", Context.MODE_PRIVATE).edit().putBoolean("disponibility-cupons", true).commit();
        // The preference must be written before the fragment is shown, because the coupons row
        // checked below depends on it.
        StartRunner.showFragment(home, TimelineFragment.class.getName());
        List<String> pages = new ArrayList<>();
        // Collects the pagina parameter of each timeline request in the order the server received
        // them, and drops any other request. It stops after three pages or 100 rounds, so the list
        // must be exactly 1, 2, 3.
        for (int i = 0; i < 100 && pages.size() < 3; i++) {
            StartRunner.idle();
            RecordedRequest request;
            while ((request = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null) {
                if (request.getPath().startsWith("/cfe-mbp/timeline?")) pages.add(request.getRequestUrl().queryParameter("pagina"));
            }
        }
        assertEquals(List.of("1", "2", "3"), pages);

        tapText(home, "Cupons de desconto");
        assertEquals(CuponeiraActivity.class.getName(), StartRunner.awaitNext(home).getComponent().getClassName());
        // The purchase row is found by its merchant text after scrolling, and it opens the
        // receipt.
        tapRow(home, "AMAZON WEB SERVICES");
        ReceiptActivity receipt = (ReceiptActivity) StartRunner.open(StartRunner.awaitNext(home));
        // 327.55 × 1.035 = 339.01425, shown as 339,01, so this waits for the total with IOF.
        waitUntil(() -> StartRunner.shows(receipt, "339,01"));
        // The rate charged (327.55 / 59.99) and the 3.5% IOF over the amount in reais.
        String rate = ((TextView) receipt.findViewById(R.id.tv_valor_dolar_transacao_numero_lote_cobranca)).getText().toString();
        // 327.55 / 59.99 = 5.46008, which rounds to 5.4601 at four decimals.
        assertTrue(rate, rate.startsWith("US$ 59,99") && rate.endsWith("5,4601)"));
        receipt.findViewById(R.id.vw_taxas).performClick();
        Intent rates = StartRunner.awaitNext(receipt);
        // The rates screen gets its quote as a Parcelable extra, and the checks here read that
        // extra without opening the screen.
        CotacaoDolar cotacao = rates.getParcelableExtra("COTACAO_DOLAR");
        assertTrue(cotacao.getData(), cotacao.getData().startsWith("dez") && cotacao.getData().endsWith("/2026"));
        assertEquals(1, cotacao.getCredito().get(0).getDia());
        assertEquals(cotacao.getCredito().size(), cotacao.getDebito().size());
    }

    @Test
    public void instalmentsAreAnticipatedOnceThenTheAnticipationIsRefused() throws Exception {
        // A purchase marked as the first of 10 instalments. The card and account numbers are the
        // ones the server answers for.
        ReceiptActivity receipt = receipt("LOJA ELETRO CENTRO PARC 01/10", "2026-09-08T18:09:21", "A10018", 4984000011112222L, 700000001);
        waitUntil(() -> receipt.findViewById(R.id.view_parcelas).isShown());
        receipt.findViewById(R.id.view_parcelas).performClick();
        waitUntil(() -> StartRunner.shows(receipt, "Parcela 10"));
        // The first round, with a null answer, anticipates the instalments; the second round must
        // be refused with the given sentence.
        for (String answer : new String[] {null, "Não há parcelas a antecipar nesta compra."}) {
            receipt.findViewById(R.id.view_antecipar).performClick();
            waitUntil(() -> receipt.getSupportFragmentManager().findFragmentByTag("ParcelAnticipationFragment") != null);
            // 7 of the 10 instalments of 249.90 are unpaid at first, none once anticipated.
            assertEquals(answer == null ? "7" : "0", ((TextView) receipt.findViewById(R.id.tv_parcelas_restantes)).getText().toString());
            receipt.findViewById(R.id.view_antecipar).performClick();
            // Waits for the confirm dialog and taps its positive button. After a success, an
            // android.app.AlertDialog with btn_ok closes the anticipation fragment.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            if (answer == null) {
                waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
                waitUntil(() -> receipt.getSupportFragmentManager().findFragmentByTag("ParcelAnticipationFragment") == null);
            } else {
                waitUntil(() -> shows(ShadowDialog.getLatestDialog(), answer));
            }
        }
    }

    @Test
    public void contestationsAreSentWithTheirProtocolAfterTheRefusalsTheScreensHandle() throws Exception {
        ReceiptData bought = new ReceiptData("SUPERMERCADO BOM PRECO", LocalDateTime.parse("2026-12-16T19:20:41"), "A10001",
                4984000011112222L, TipoAutorizacao.NAO_REVERTIDO, 2, "MDU0007919", 700000001, "R$ 312,45", null);
        // Each CVV goes through a fresh receipt and contestation. An empty one must be stopped on
        // the client, 999 must be refused by the server, and 123 must succeed.
        for (String cvv : new String[] {"", "999", "123"}) {
            ContestationActivity contestation = contestation(bought);
            tapText(contestation, "Não reconheço esta compra");
            waitUntil(() -> contestation.findViewById(R.id.et_cvv) != null);
            ((EditText) contestation.findViewById(R.id.et_cvv)).setText(cvv);
            contestation.findViewById(R.id.btn_confirmar).performClick();
            StartRunner.idle();
            if (cvv.isEmpty()) {
                // No request is made here, so one idle is enough before the dialog is checked, and
                // the loop goes on to the next CVV.
                assertTrue(shows(ShadowDialog.getLatestDialog(), contestation.getString(R.string.prencha_codigo_seguranca)));
                continue;
            }
            waitUntil(() -> contestation.findViewById(R.id.sw_segunda_via) != null);
            // The reissue step reads its fee sentence whole, with no placeholder.
            assertEquals("Será cobrada uma tarifa pela segunda via do cartão.",
                    ((TextView) ((ViewGroup) contestation.findViewById(R.id.sw_segunda_via).getParent()).getChildAt(2)).getText().toString());
            contestation.findViewById(R.id.sw_segunda_via).performClick();
            // The confirm here is sent with the reissue switch toggled on.
            contestation.findViewById(R.id.btn_confirmar).performClick();
            if (cvv.equals("999")) {
                waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "Código de segurança inválido."));
            } else {
                SuccessfulContestationActivity done = (SuccessfulContestationActivity) StartRunner.open(StartRunner.awaitNext(contestation));
                String protocol = ((TextView) done.findViewById(R.id.tv_protocolo_atendimento)).getText().toString();
                // The protocol number must be exactly nine digits, because the next lines append
                // it to the chat link.
                assertTrue(protocol, protocol.matches("\\d{9}"));
                // The WhatsApp entry opens the chat with the protocol in its message.
                PackageInfo whatsapp = new PackageInfo();
                whatsapp.packageName = "com.whatsapp";
                // The package is registered in Robolectric's package manager before the tap, so
                // the entry acts as it would with WhatsApp installed.
                shadowOf(done.getPackageManager()).installPackage(whatsapp);
                done.findViewById(R.id.tv_label_whatsapp).performClick();
                Intent chat = shadowOf(done).getNextStartedActivity();
                assertEquals("whatsapp://send?phone=551100000000&text=Ol%C3%A1%21+Quero+acompanhar+a+contesta%C3%A7%C3%A3o+de+protocolo+"
                        + protocol + ".", chat.getDataString());
            }
        }
        // A commercial disagreement needs its account of what happened.
        ContestationActivity contestation = contestation(new ReceiptData("NETFLIX.COM", LocalDateTime.parse("2026-12-05T03:00"), "A10006",
                4984000033334444L, TipoAutorizacao.NAO_REVERTIDO, 2, "MDU0047514", 700000001, "R$ 55,90", null));
        tapText(contestation, "O produto ou serviço não foi entregue como combinado");
        waitUntil(() -> contestation.findViewById(R.id.et_texto_desacordo_comercial) != null);
        ((EditText) contestation.findViewById(R.id.et_texto_telefone)).setText("61999998888");
        contestation.findViewById(R.id.btn_confirmar).performClick();
        // With only the phone filled in, confirm must set campo_obrigatorio as the error on the
        // description field.
        assertEquals(contestation.getString(R.string.campo_obrigatorio), ((EditText) contestation.findViewById(R.id.et_texto_desacordo_comercial)).getError());
        ((EditText) contestation.findViewById(R.id.et_texto_desacordo_comercial)).setText("A assinatura foi cancelada em novembro.");
        contestation.findViewById(R.id.btn_confirmar).performClick();
        assertEquals(SuccessfulContestationActivity.class.getName(), StartRunner.awaitNext(contestation).getComponent().getClassName());
        // The account reaches the server as one text.
        JSONArray account = null;
        RecordedRequest request;
        // Drains every request recorded so far and keeps the body of the last POST whose path ends
        // in /contestacoes.
        while ((request = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null) {
            if (request.getMethod().equals("POST") && request.getPath().endsWith("/contestacoes")) {
                account = new JSONObject(request.getBody().readUtf8()).getJSONArray("textoDescumprimentoComercialOcorrencia");
            }
        }
        assertEquals(1, account.length());
        // The one item must end with the typed description, so text may come before it but not
        // after.
        assertTrue(account.getJSONObject(0).getString("textoDescumprimentoComercialItem").endsWith("A assinatura foi cancelada em novembro."));
    }

    /**
     * Builds ReceiptData with an unreversed authorization and nulls in the fields these tests
     * leave out, then opens the receipt on it.
     */
    private ReceiptActivity receipt(String title, String date, String approval, long card, int account) throws Exception {
        ReceiptData data = new ReceiptData(title, LocalDateTime.parse(date), approval, card, TipoAutorizacao.NAO_REVERTIDO, 2, null, account, null, null);
        return (ReceiptActivity) StartRunner.open(IntentHelper.INSTANCE.receiptActivity(home, data));
    }

    // The receipt's contest button, as a user reaches the contestation.
    private ContestationActivity contestation(ReceiptData data) throws Exception {
        ReceiptActivity receipt = (ReceiptActivity) StartRunner.open(IntentHelper.INSTANCE.receiptActivity(home, data));
        waitUntil(() -> receipt.findViewById(R.id.btn_contestacao).isShown());
        receipt.findViewById(R.id.btn_contestacao).performClick();
        return (ContestationActivity) StartRunner.open(StartRunner.awaitNext(receipt));
    }

    /**
     * The extra idle runs the work that the met condition just released before the caller acts on
     * it.
     */
    private static void waitUntil(Supplier<Boolean> condition) {
        Session.waitUntil(condition::get);
        StartRunner.idle();
    }

    // Scrolls the timeline down to the row whose text this is, and taps it.
    private static void tapRow(Activity activity, String text) {
        for (int i = 0; i < 20 && find(activity.getWindow().getDecorView(), text) == null; i++) {
            activity.findViewById(R.id.recycler_view).scrollBy(0, 200);
            StartRunner.idle();
        }
        View view = find(activity.getWindow().getDecorView(), text);
        while (view.getId() != R.id.container) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Climbs from the matched TextView to its nearest ancestor with a click listener, since the
     * label itself may not be clickable.
     */
    private static void tapText(Activity activity, String text) {
        waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
        View row = find(activity.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    /**
     * Accepts a null or hidden dialog and returns false for it, so it can be polled before any
     * dialog exists.
     */
    private static boolean shows(Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Depth-first search in child order for a TextView whose whole text equals the given text; it
     * returns the first match, or null if none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
