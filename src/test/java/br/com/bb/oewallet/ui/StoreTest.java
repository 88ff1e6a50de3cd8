/*
 * Drives the store, coupon, virtual-card and campaign screens end to end against the MockWebServer
 * from BackendServer. Each test starts on the HomeActivity that Session.home returns after
 * Device.prepare and BackendServer.start, and the server is stopped after it. A test reaches each
 * next screen by passing the intent the previous screen started to StartRunner.open. Every wait is
 * a bounded loop of StartRunner.idle rounds, mostly 100, kept in helpers such as until, awaitView
 * and awaitText. The request helper reads what the app sent to the server, and the accounts helper
 * reloads CardsViewModel to see what the server now lists.
 */
package br.com.bb.oewallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.oewallet.AppTestRunner;
import br.com.bb.oewallet.Device;
import br.com.bb.oewallet.R;
import br.com.bb.oewallet.Session;
import br.com.bb.oewallet.StartRunner;
import br.com.bb.oewallet.entity.Cartao;
import br.com.bb.oewallet.entity.ContaCartao;
import br.com.bb.oewallet.entity.TipoRecorrencia;
import br.com.bb.oewallet.helper.IntentHelper;
import br.com.bb.oewallet.http.response.RespostaCartaoVirtual;
import br.com.bb.oewallet.viewmodel.CardsViewModel;

import backend.BackendServer;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The store, the coupons, the virtual cards and the campaign against the backend stand-in, after
 * a card login that reaches Home.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreTest {

    /**
     * The server started for the current test; request drains its recorded requests.
     */
    private MockWebServer server;
    private HomeActivity home;

    /**
     * Device.prepare runs first, and the server must be up before Session.home, which is given a
     * null argument and returns the logged-in Home.
     */
    @Before
    public void login() throws Exception {
        Device.prepare();
        server = BackendServer.start();
        home = Session.home(null);
    }

    /**
     * Runs after every test, even a failed one, so the next test starts its own server.
     */
    @After
    public void stop() throws Exception {
        BackendServer.stop();
    }

    @Test
    public void theFeaturedProductIsBoughtWithTheCardPasswordAndThenListed() throws Exception {
        StartRunner.showFragment(home, StoreFragment.class.getName());
        // Waits until the product list has an adapter and at least one laid-out row before its
        // text and item count are checked.
        RecyclerView products = until(home, R.id.rv_products);
        assertTrue(StartRunner.shows(home, "Selos Ourocard"));
        assertEquals(3, products.getAdapter().getItemCount());
        home.findViewById(R.id.card_featured).performClick();
        // awaitNext yields the intent Home started for the featured product, and open builds that
        // screen, which here is the card choice.
        Activity cards = StartRunner.open(StartRunner.awaitNext(home));
        until(cards, R.id.rv_cards);
        cards.findViewById(R.id.btn_confirm).performClick();
        Activity detail = StartRunner.open(StartRunner.awaitNext(cards));
        RecyclerView images = until(detail, R.id.rv_list_horizontal);
        assertEquals(3, images.getAdapter().getItemCount());
        View image = item(images, 1);
        // Up to 50 rounds of 250 ms of main-looper clock, 12.5 s in all, until the second image's
        // ImageView has a drawable.
        for (int i = 0; i < 50 && ((ImageView) image.findViewById(R.id.iv_image)).getDrawable() == null; i++) {
            // Picasso hands over its loads after a delay of the clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            StartRunner.idle();
        }
        // Picks the second image, then rl_next opens the buy dialog that the following lines fill
        // in.
        image.findViewById(R.id.cv_body).performClick();
        detail.findViewById(R.id.rl_next).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        // The first tap on ll_confirm comes before any password is typed, and the password is
        // confirmed by the second tap.
        buy.findViewById(R.id.ll_confirm).performClick();
        ((EditText) buy.findViewById(R.id.edt_password)).setText("000000");
        buy.findViewById(R.id.ll_confirm).performClick();
        // The wrong password must bring up "Senha inválida." on the detail screen before the
        // retry.
        for (int i = 0; i < 100 && !StartRunner.shows(detail, "Senha inválida."); i++) {
            StartRunner.idle();
        }
        assertTrue(StartRunner.shows(detail, "Senha inválida."));

        // The retry reuses the same buy dialog reference, now with the password the backend
        // accepts.
        detail.findViewById(R.id.rl_next).performClick();
        buy.findViewById(R.id.ll_confirm).performClick();
        ((EditText) buy.findViewById(R.id.edt_password)).setText("112233");
        buy.findViewById(R.id.ll_confirm).performClick();
        // The success is seen as a fragment tagged "tag" in the detail activity's support fragment
        // manager.
        for (int i = 0; i < 100 && ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("tag") == null; i++) {
            StartRunner.idle();
        }
        assertNotNull(((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("tag"));

        // Opens the purchase list straight from IntentHelper's notification intent instead of
        // going back through Home.
        Activity purchases = StartRunner.open(IntentHelper.INSTANCE.notificationStoreActivity(home));
        RecyclerView list = until(purchases, R.id.rv_list);
        // Three purchases are listed, and at least one of them shows the requested status.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(StartRunner.shows(purchases, purchases.getString(R.string.status_requested)));
    }

    @Test
    public void aPhotoPickedInTheGalleryIsUploadedAndBought() throws Exception {
        StartRunner.showFragment(home, StoreFragment.class.getName());
        RecyclerView products = until(home, R.id.rv_products);
        // Starts from the second product rather than the featured card, and goes through the same
        // card choice.
        item(products, 1).performClick();
        Activity cards = StartRunner.open(StartRunner.awaitNext(home));
        until(cards, R.id.rv_cards);
        cards.findViewById(R.id.btn_confirm).performClick();
        Activity detail = StartRunner.open(StartRunner.awaitNext(cards));
        StartRunner.idle();
        detail.findViewById(R.id.rl_next).performClick();
        // ll_galery starts a picker for a result, and getNextStartedActivityForResult takes that
        // intent so that receiveResult can answer it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_galery).performClick();
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the picker with RESULT_OK and the StartRunner photo Uri, and the detail must
        // then show pictureCard.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(StartRunner.photo()));
        StartRunner.idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pictureCard).getVisibility());

        detail.findViewById(R.id.rl_next).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.ll_confirm).performClick();
        ((EditText) buy.findViewById(R.id.edt_password)).setText("112233");
        buy.findViewById(R.id.ll_confirm).performClick();
        // Blocks until the purchase POST is seen; its JSON body must carry codigoImagem 9001.
        RecordedRequest purchase = request("POST /cfe-mbp/loja/compras");
        assertTrue(purchase.getBody().readUtf8().contains("\"codigoImagem\":9001"));
    }

    @Test
    public void couponsShowTheirDetailAndAnExpiredOneIsRefused() throws Exception {
        Activity coupons = StartRunner.open(new Intent(home, CuponeiraActivity.class));
        RecyclerView grid = until(coupons, R.id.rv_cuponeira);
        assertTrue(StartRunner.shows(coupons, "20% em livros"));
        // Four coupons are expected, and the next lines use the fourth and then the first.
        assertEquals(4, grid.getAdapter().getItemCount());
        // The fourth coupon is past its date, so it must raise a toast with its end date and start
        // no activity.
        item(grid, 3).performClick();
        // Polls because the toast appears only after the app's work runs; ShadowToast returns null
        // until a toast is shown.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            StartRunner.idle();
        }
        assertEquals("Este cupom venceu em 30.11.2025.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(coupons).getNextStartedActivity());

        // The first coupon is valid and opens its ticket screen, which shows its title and code.
        item(grid, 0).performClick();
        Activity ticket = StartRunner.open(StartRunner.awaitNext(coupons));
        assertTrue(StartRunner.shows(ticket, "2 por 1 no cinema"));
        assertTrue(StartRunner.shows(ticket, "CINE2X1-MS03"));
    }

    @Test
    public void aVirtualCardIsCreatedWithItsRecurrencyListedAndEditedButNotWithoutNameOrLimit() throws Exception {
        // Builds the view model through Home's factory so it talks to the same server as the
        // screens; accounts reloads it each time it is read.
        CardsViewModel accounts = home.factory.create(CardsViewModel.class);
        // The first card account is the one the new virtual card is created under and later looked
        // up in.
        ContaCartao account = accounts(accounts).get(0);
        Activity create = StartRunner.open(IntentHelper.INSTANCE.createOurocardEActivity(home, account));
        create.findViewById(R.id.checkbox_termo_ecartao).performClick();
        create.findViewById(R.id.btn_continuar).performClick();
        awaitView(create, R.id.et_nome);
        // Opens the recurrence dialog, where positions 3 and 4 of its two spinners must read back
        // as "Mensal - Dia 5". The idle after the first selection lets the day spinner follow the
        // period that was picked.
        create.findViewById(R.id.view_recorrencia).performClick();
        StartRunner.idle();
        Dialog recurrency = ShadowDialog.getLatestDialog();
        ((Spinner) recurrency.findViewById(R.id.sp_periodicidade)).setSelection(3);
        StartRunner.idle();
        ((Spinner) recurrency.findViewById(R.id.sp_dia)).setSelection(4);
        recurrency.findViewById(android.R.id.button1).performClick();
        StartRunner.idle();
        assertEquals("Mensal - Dia 5", ((TextView) create.findViewById(R.id.tv_recorrencia)).getText().toString());
        // Tapping create with the name still empty must show the name message; then the name is
        // set and the limit is cleared to reach the limit message.
        create.findViewById(R.id.btn_criar).performClick();
        awaitText(create, "Informe o nome do cartão virtual.");
        ((EditText) create.findViewById(R.id.et_nome)).setText("Viagem");
        limit(create, "");
        create.findViewById(R.id.btn_criar).performClick();
        awaitText(create, "Informe o limite do cartão virtual.");
        // The typed 50000 must come back from the server as a limit of 500. It is compared with
        // compareTo so that a different scale, such as 500.00, still matches.
        limit(create, "50000");
        create.findViewById(R.id.btn_criar).performClick();
        // The create screen finishes on success, and its result intent carries the new card under
        // EXTRA_CARD_RESULT.
        for (int i = 0; i < 100 && !create.isFinishing(); i++) {
            StartRunner.idle();
        }
        RespostaCartaoVirtual created = shadowOf(create).getResultIntent().getParcelableExtra("EXTRA_CARD_RESULT");
        assertEquals("Viagem", created.getNomePersonalizado());
        // Finds the new card in a fresh load by its plastic number, which shows the server stored
        // the name, the limit and the monthly recurrence.
        Cartao listed = card(accounts(accounts).get(0), created.getNumeroPlastico());
        assertEquals("Viagem", listed.getNomePersonalizado());
        assertEquals(0, new BigDecimal(500).compareTo(listed.getValorLimite()));
        assertEquals(TipoRecorrencia.MENSAL, listed.getTipoRecorrencia());

        // The edit screen gets the first account from the view model's current value, which the
        // accounts call above has just refreshed.
        Activity edit = StartRunner.open(IntentHelper.INSTANCE.editOurocardEActivity(home, accounts.getCardAccounts().getValue().get(0), listed));
        awaitView(edit, R.id.et_nome);
        assertEquals("Viagem", ((EditText) edit.findViewById(R.id.et_nome)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_nome)).setText("Viagem de férias");
        edit.findViewById(R.id.btn_criar).performClick();
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) {
            StartRunner.idle();
        }
        // After the edit screen finishes, a fresh load must list the new name under the same
        // plastic number.
        assertEquals("Viagem de férias", card(accounts(accounts).get(0), created.getNumeroPlastico()).getNomePersonalizado());
    }

    @Test
    public void theCampaignRefusesAnAreaCodeThatDoesNotExistThenSubscribesAndReturnsHome() throws Exception {
        // The banner is given Home's extras, so that it has what the campaign screen needs.
        Activity banner = StartRunner.open(new Intent(home, PromotionalBannerActivity.class).putExtras(home.getIntent()));
        banner.findViewById(R.id.btn_cadastra).performClick();
        // Builds the campaign screen through an ActivityController rather than StartRunner.open,
        // because recreate is needed later to rotate it.
        ActivityController<DisneyActivity> rotated = Robolectric.buildActivity(DisneyActivity.class, StartRunner.awaitNext(banner)).setup();
        Activity disney = rotated.get();
        // Area code 10 must end on DisneyUnsuccessFragment, while 11 later ends on
        // DisneySuccessFragment.
        subscribe(disney, "(10) 91234-5678", "maria@mail.example");
        StartRunner.waitFor((androidx.fragment.app.FragmentActivity) disney, DisneyUnsuccessFragment.class);
        // A rotation keeps the result: the subscribe form does not come back.
        disney = rotated.recreate().get();
        StartRunner.idle();
        assertNull(disney.findViewById(R.id.btn_cadastrar));
        // The campaign's links start the browser on the stand-in's pages.
        Uri site = page(disney, R.id.fk_link, "<h1>Promoção</h1>");
        disney.findViewById(R.id.btn_voltar).performClick();
        assertTrue(disney.isFinishing());

        // The second visit starts from a new controller, so nothing from the failed subscription
        // is carried over.
        banner.findViewById(R.id.btn_cadastra).performClick();
        rotated = Robolectric.buildActivity(DisneyActivity.class, StartRunner.awaitNext(banner)).setup();
        disney = rotated.get();
        page(disney, R.id.btn_sou_cadastrado, "<h1>Já sou cadastrado</h1>");
        // "maria@" must be refused on the client with email_obrigatorio set as the error on
        // et_email before any subscription is made.
        subscribe(disney, "(11) 91234-5678", "maria@");
        assertEquals(disney.getString(R.string.email_obrigatorio), ((EditText) disney.findViewById(R.id.et_email)).getError().toString());
        subscribe(disney, "(11) 91234-5678", "maria@mail.example");
        StartRunner.waitFor((androidx.fragment.app.FragmentActivity) disney, DisneySuccessFragment.class);
        disney = rotated.recreate().get();
        StartRunner.idle();
        assertNull(disney.findViewById(R.id.btn_cadastrar));
        assertEquals(site, page(disney, R.id.fk_link, "<h1>Promoção</h1>"));
        disney.findViewById(R.id.btn_voltar).performClick();

        // btn_enter must start HomeActivity from the banner.
        banner.findViewById(R.id.btn_enter).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(banner).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the limit dialog from sp_limite, types the value and confirms with the dialog's
     * positive button (android.R.id.button1). An empty value leaves the limit unset, which the
     * create screen then refuses.
     */
    private static void limit(Activity create, String value) {
        create.findViewById(R.id.sp_limite).performClick();
        StartRunner.idle();
        Dialog limit = ShadowDialog.getLatestDialog();
        ((EditText) limit.findViewById(R.id.edTxValue)).setText(value);
        limit.findViewById(android.R.id.button1).performClick();
        StartRunner.idle();
    }

    /** Taps the link and checks the browser is started on an https page of the stand-in that shows this heading. */
    private static Uri page(Activity activity, int link, String heading) throws Exception {
        activity.findViewById(link).performClick();
        Intent browser = StartRunner.awaitNext(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
        // Session.fetch returns the content type first and the body second, and both are checked
        // against the page the server serves.
        String[] page = Session.fetch(browser.getData());
        assertEquals("text/html; charset=utf-8", page[0]);
        assertTrue(page[1], page[1].contains(heading));
        return browser.getData();
    }

    /**
     * Fills and sends the campaign form, with one idle afterwards so that client errors are set
     * before the caller checks them.
     */
    private static void subscribe(Activity disney, String phone, String email) {
        View terms = disney.findViewById(R.id.cb_termos_uso);
        // A click toggles a CheckBox, so both boxes are clicked only while the terms box is
        // unchecked. This keeps a second call on the same screen from unchecking them.
        if (!((android.widget.CheckBox) terms).isChecked()) {
            disney.findViewById(R.id.cb_aceito_regras).performClick();
            terms.performClick();
        }
        ((EditText) disney.findViewById(R.id.et_numero_telefone)).setText(phone);
        ((EditText) disney.findViewById(R.id.et_email)).setText(email);
        disney.findViewById(R.id.btn_cadastrar).performClick();
        StartRunner.idle();
    }

    /**
     * Clears the LiveData before load so that the loop can tell the new answer from the previous
     * list. Without this, the old value would be returned at once.
     */
    private static List<ContaCartao> accounts(CardsViewModel accounts) {
        accounts.getCardAccounts().setValue(null);
        accounts.load();
        for (int i = 0; i < 100 && accounts.getCardAccounts().getValue() == null; i++) {
            StartRunner.idle();
        }
        return accounts.getCardAccounts().getValue();
    }

    /**
     * Looks up by plastic number and throws an AssertionError that names the number when no card
     * matches.
     */
    private static Cartao card(ContaCartao account, long number) {
        for (Cartao card : account.getCartoes()) {
            if (card.getNumeroPlastico() == number) return card;
        }
        throw new AssertionError("card " + number + " not listed");
    }

    /**
     * Waits up to 100 rounds for an adapter and at least one child view. Only the adapter is
     * asserted, so a list that stays empty still passes.
     */
    private static RecyclerView until(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        for (int i = 0; i < 100 && (view.getAdapter() == null || view.getChildCount() == 0); i++) {
            StartRunner.idle();
        }
        assertNotNull(view.getAdapter());
        return view;
    }

    /**
     * Scrolls first and idles so that the holder for that position is laid out;
     * findViewHolderForAdapterPosition returns null for a position that is not laid out.
     */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StartRunner.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void awaitView(Activity activity, int id) {
        for (int i = 0; i < 100 && activity.findViewById(id) == null; i++) {
            StartRunner.idle();
        }
        assertNotNull(activity.findViewById(id));
    }

    /**
     * The text is passed as the assertion message, so a failure names what was expected.
     */
    private static void awaitText(Activity activity, String text) {
        for (int i = 0; i < 100 && !StartRunner.shows(activity, text); i++) {
            StartRunner.idle();
        }
        assertTrue(text, StartRunner.shows(activity, text));
    }

    /**
     * Drains every recorded request after each idle round, with a zero timeout so that it never
     * blocks, for up to 100 rounds. It compares "METHOD path", and requests that do not match are
     * taken and dropped, so a later call can no longer see them.
     */
    private RecordedRequest request(String line) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            StartRunner.idle();
            RecordedRequest request;
            while ((request = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null) {
                if ((request.getMethod() + " " + request.getPath()).equals(line)) return request;
            }
        }
        throw new AssertionError(line + " not requested");
    }
}
