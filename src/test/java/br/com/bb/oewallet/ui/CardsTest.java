/*
 * Drives the app in Robolectric through the card screens after a scripted login and checks that
 * each card action reaches the backend server and shows on screen. start readies the device,
 * starts the server, runs the LOGIN steps and keeps the last activity as home, while stop shuts
 * the server after every test. Tests find a card account's page with page, open menu entries with
 * option and wait with until, which idles the main looper between checks. Screens launched for a
 * result are opened by hand and their result code handed back to home before the test looks for a
 * new page.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.StartRunner;
import br.com.bb.oewallet.entity.ContaCartao;
import br.com.bb.oewallet.ui.widget.NfcButton;

import backend.BackendServer;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cards after the card login, against the backend stand-in: each card option changes the card
 * or its account on the server and on the screen, and the refusals the screens handle show.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CardsTest {

    /**
     * Comma-separated steps for StartRunner.run, read in order: the card number and card password,
     * OK, then the second password and OK again.
     */
    private static final String LOGIN = "et_numero_cartao=4984000011112222,et_senha_cartao=112233,btn_ok,et_senha=246810,btn_ok";
    /**
     * Card account of the logged-in card; page compares it with getNumeroContaCartao of each
     * page's account.
     */
    private static final long CONTA = 700000001L;
    /** A merchant's EMV QR code: R$ 150.00 at PADARIA PAULO, SAO PAULO. */
    private static final String QR = "00020126340017br.example.qrcode01090000123455204581253039865406150.005802BR5913PADARIA PAULO6009SAO PAULO6304ABCD";

    /**
     * Every toast check and every awaitNext for launched intents goes through this activity.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        Device.prepare();
        BackendServer.start();
        List<Activity> screens = StartRunner.run(LoginActivity.class.getName(), "", LOGIN, CardsFragment.class.getName());
        // The login screens come first in the returned list, so the last entry is the home screen
        // holding CardsFragment.
        home = (HomeActivity) screens.get(screens.size() - 1);
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    @Test
    public void lockAndNfcShowOnTheCardAndInTheNextLoadAndALockedCardIsNotEnabledAbroad() throws Exception {
        CardAccountFragment page = page(CONTA, null);
        // Lock comes before the abroad option on purpose: the refusal checked below only applies
        // to a locked card.
        page.requireView().findViewById(R.id.btn_bloqueio_temporario).performClick();
        until(() -> "Bloqueado".equals(text(page, R.id.tv_situacao_cartao)));
        page.requireView().findViewById(R.id.btn_pagamento_por_contato).performClick();
        until(() -> nfc(page) == NfcButton.NfcState.ACTIVATED);
        page.requireView().findViewById(R.id.btn_habilitacao_exterior).performClick();
        until(() -> StartRunner.shows(home, "Cartão bloqueado não pode ser habilitado para uso no exterior."));

        // Showing the cards again and passing the old page as other makes page wait for a new
        // fragment, so the asserts read the state as loaded again.
        StartRunner.showFragment(home, CardsFragment.class.getName());
        CardAccountFragment again = page(CONTA, page);
        assertEquals("Bloqueado", text(again, R.id.tv_situacao_cartao));
        assertEquals(NfcButton.NfcState.ACTIVATED, nfc(again));
    }

    @Test
    public void dueDayAndAccountDebitChangeTheAccount() throws Exception {
        CardAccountFragment page = page(CONTA, null);
        option(page, 1);
        ListView days = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The due-day list has six rows; position 3 is the one the toast reports as day 15.
        until(() -> days.getChildCount() == 6);
        days.performItemClick(days.getChildAt(3), 3, days.getItemIdAtPosition(3));
        until(() -> StartRunner.shows(home, "Vencimento da fatura alterado para o dia 15."));

        option(page, 2);
        Intent debit = StartRunner.awaitNext(home);
        Activity screen = StartRunner.open(debit);
        assertEquals("Agência 1234, conta 12345", ((TextView) screen.findViewById(R.id.tv_agencia_conta)).getText().toString());
        screen.findViewById(R.id.btn_confirmar).performClick();
        until(screen::isFinishing);
        // Hands the debit screen's result code back to home as if it had returned, and the page
        // found afterwards must carry both the new due day and the debit flag.
        shadowOf(home).receiveResult(debit, shadowOf(screen).getResultCode(), null);
        ContaCartao account = account(page(CONTA, page));
        assertEquals(15, account.getDiaVencimentoConta());
        assertTrue(account.isDebitoEmConta());
    }

    @Test
    public void reissueIsRequestedAndTheCancelledCardCannotBeLocked() throws Exception {
        CardAccountFragment page = page(CONTA, null);
        option(page, 5);
        Activity reissue = StartRunner.open(StartRunner.awaitNext(home));
        // The fee text is checked only after the address field has text, so the screen's data has
        // arrived.
        until(() -> ((TextView) reissue.findViewById(R.id.tv_logradouro)).getText().length() > 0);
        assertTrue(((TextView) reissue.findViewById(R.id.id_tv_msg_cobranca)).getText().toString().contains("12,50"));
        reissue.findViewById(R.id.btn_confirmar).performClick();
        // Checking both the type and isShowing keeps the cast on the next line from failing and
        // ensures the button is on screen.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(reissue::isFinishing);

        StartRunner.showFragment(home, CardsFragment.class.getName());
        CardAccountFragment again = page(CONTA, page);
        // After the reissue the account lists three cards and the one on show is the cancelled
        // one, which then refuses a lock.
        assertEquals(3, account(again).getCartoes().size());
        assertEquals("Cancelado", text(again, R.id.tv_situacao_cartao));
        again.requireView().findViewById(R.id.btn_bloqueio_temporario).performClick();
        until(() -> StartRunner.shows(home, "Cartão cancelado: não pode ser bloqueado nem desbloqueado."));

    }

    @Test
    public void qrCodePaymentAsksThePasswordThenIsPaidAndAWrongOrEmptyCvvDoesNotReleaseTheNewCard() throws Exception {
        CardAccountFragment page = page(CONTA, null);
        // Granted before the tap so the app's camera permission check passes and awaitNext can
        // catch the scanner intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page.requireView().findViewById(R.id.iv_qrcode).performClick();
        Intent scanner = StartRunner.awaitNext(home);
        // The scanner's result is faked with the QR text in EXTRA_QRCODE, and the payment screen
        // is expected to open next.
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("EXTRA_QRCODE",
                QR));
        Activity payment = StartRunner.open(StartRunner.awaitNext(home));
        until(() -> StartRunner.shows(payment, "PADARIA PAULO"));
        // The first OK has no password typed and must be refused with the required-password
        // message.
        payment.findViewById(R.id.btn_ok).performClick();
        until(() -> StartRunner.shows(payment, payment.getString(R.string.senha_obrigatoria)));
        ((EditText) payment.findViewById(R.id.et_senha)).setText("112233");
        payment.findViewById(R.id.btn_ok).performClick();
        until(() -> ((FragmentActivity) payment).getSupportFragmentManager().getFragments().stream().anyMatch(QRCodeSuccessfulFragment.class::isInstance));

        // A second card account, whose second card (position 1) has the send-card panel used for
        // release.
        CardAccountFragment sent = page(700000002L, null);
        RecyclerView cards = sent.requireView().findViewById(R.id.rv_cartoes);
        cards.getChildAt(1).performClick();
        until(() -> sent.requireView().findViewById(R.id.ll_send_card).getVisibility() == View.VISIBLE);
        release(sent, "");
        // With an empty CVV the refusal is a dialog whose tv_mensagem holds the fill-in-the-code
        // text, not a toast.
        TextView alert = ShadowDialog.getLatestDialog().findViewById(R.id.tv_mensagem);
        assertEquals(home.getString(R.string.prencha_codigo_seguranca), alert.getText().toString());
        release(sent, "999");
        until(() -> StartRunner.shows(home, "Código de segurança inválido."));
    }

    @Test
    public void anAdditionalCardIsRequestedForAKnownCpfAndJoinsTheAccount() throws Exception {
        CardAccountFragment page = page(CONTA, null);
        // Counted before the request so the final assert can expect exactly one more card.
        int cards = account(page).getCartoes().size();
        option(page, 6);
        Intent request = StartRunner.awaitNext(home);
        Activity screen = StartRunner.open(request);
        until(() -> screen.findViewById(R.id.et_cpf) != null);
        ((EditText) screen.findViewById(R.id.et_cpf)).setText("11122233344");
        screen.findViewById(R.id.btn_consultar).performClick();
        // An unknown CPF is refused first, and the same screen is then reused with a known one.
        until(() -> StartRunner.shows(screen, "CPF não encontrado."));
        ((EditText) screen.findViewById(R.id.et_cpf)).setText("98765432100");
        screen.findViewById(R.id.btn_consultar).performClick();
        until(() -> screen.findViewById(R.id.btn_solicitar) != null);
        screen.findViewById(R.id.btn_solicitar).performClick();
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.button_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        // Runs pending work so the result code set after OK exists before it is read.
        StartRunner.idle();
        shadowOf(home).receiveResult(request, shadowOf(screen).getResultCode(), null);
        assertEquals(cards + 1, account(page(CONTA, page)).getCartoes().size());
    }

    /** Types the CVV into the first unlock dialog of the selected card and confirms it. */
    private static void release(CardAccountFragment page, String cvv) {
        // The unlock dialog is taken as the latest dialog right after the click, then its CVV
        // field is filled.
        page.requireView().findViewById(R.id.btn_ativar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_cvv)).setText(cvv);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after the confirm lets the check or refusal be processed before the caller
        // inspects the screen.
        StartRunner.idle();
    }

    /** Taps the n-th option (from 0) of the card's more options sheet. */
    private static void option(CardAccountFragment page, int index) {
        page.requireView().findViewById(R.id.btn_mais).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rv_options);
        // getChildAt only returns laid-out rows, so the sheet must show more than index rows
        // first; index 6 needs seven.
        until(() -> options.getChildCount() > index);
        options.getChildAt(index).performClick();
        StartRunner.idle();
    }

    /** The page of this card account in the cards on show, other than the one given. */
    private CardAccountFragment page(long conta, Fragment other) {
        // Polls up to 100 rounds, idling between them, scanning resumed CardsFragment instances
        // and their child pages that already have a view.
        for (int i = 0; i < 100; i++) {
            for (Fragment cards : home.getSupportFragmentManager().getFragments()) {
                if (!(cards instanceof CardsFragment) || !cards.isResumed()) continue;
                for (Fragment page : cards.getChildFragmentManager().getFragments()) {
                    // other is compared by identity, so a freshly created page for the same
                    // account is accepted and the stale one skipped.
                    if (page != other && page.getView() != null && account(page).getNumeroContaCartao() == conta) {
                        // One more idle lets the page's pending work settle before the caller
                        // clicks or reads it.
                        StartRunner.idle();
                        return (CardAccountFragment) page;
                    }
                }
            }
            StartRunner.idle();
        }
        throw new AssertionError("no page for card account " + conta);
    }

    private static ContaCartao account(Fragment page) {
        // The account comes from the page's arguments, so it reflects the data the page was
        // created with; tests re-find the page after a reload to see changes.
        return page.requireArguments().getParcelable("EXTRA_CARD_ACCOUNT");
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private static NfcButton.NfcState nfc(Fragment page) {
        return ((NfcButton) page.requireView().findViewById(R.id.btn_pagamento_por_contato)).getState();
    }

    private static void until(BooleanSupplier condition) {
        // Evaluates the condition and idles the looper until it holds or 100 rounds have passed,
        // with no idling if it already holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            StartRunner.idle();
        }
        // The condition is evaluated once more here, so one that turns false again after the loop
        // fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
