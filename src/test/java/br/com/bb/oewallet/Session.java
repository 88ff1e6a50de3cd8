package br.com.bb.oewallet;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.bb.oewallet.core.Result;
import br.com.bb.oewallet.di.DaggerOurocardComponent;
import br.com.bb.oewallet.entity.LoginData;
import br.com.bb.oewallet.extension.EntitiesExtKt;
import br.com.bb.oewallet.http.request.Password;
import br.com.bb.oewallet.http.request.RequisicaoLoginCartao;
import br.com.bb.oewallet.http.request.RequisicaoLoginCarteira;
import br.com.bb.oewallet.http.response.RespostaLoginCartao;
import br.com.bb.oewallet.http.response.RespostaLoginCarteira;
import br.com.bb.oewallet.repository.ClientRepository;
import br.com.bb.oewallet.ui.HomeActivity;
import br.com.bb.oewallet.ui.LoginActivity;
import br.com.bb.oewallet.ui.LoginByCardFragment;
import br.com.bb.oewallet.ui.LoginByWalletFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A logged-in client for the tests of the screens behind Home: the card login and the wallet
 * password through the app's ClientRepository against the backend stand-in, and the login saved
 * as the wallet login saves it.
 */
public final class Session {

    public static final String DEVICE = "5f3c1a2b7d9e4f60";

    public final ClientRepository repository;
    public final LoginData login;

    public Session(String card, String cardPassword, String walletPassword) throws Exception {
        repository = repository();
        Result<RespostaLoginCartao> cartao = call(c -> repository.card(new RequisicaoLoginCartao(card,
                new Password.Card(cardPassword), DEVICE, "ANDROID", "Celular", 805), c));
        login = EntitiesExtKt.asLoginData(walletLogin(cartao.getData().getCarteira().getId(), walletPassword).getData(), false, "Celular", DEVICE);
        call(c -> repository.saveLoginData(login, c));
    }

    /** The app's ClientRepository, over the app's database. */
    @SuppressWarnings("unchecked")
    public static ClientRepository repository() throws Exception {
        Field provider = DaggerOurocardComponent.class.getDeclaredField("clientRepositoryProvider");
        provider.setAccessible(true);
        return ((Provider<ClientRepository>) provider.get(DaggerOurocardComponent.factory()
                .create((OurocardApplication) RuntimeEnvironment.getApplication()))).get();
    }

    /**
     * The transmission session a receiving institution's redirect opens (its login is not in this
     * version): the phones the SMS may go to and the session's cookie, saved with the login.
     */
    public static void transmission(List<String> phones, String cookie) throws Exception {
        ClientRepository repository = repository();
        LoginData login = Session.<LoginData>call(c -> repository.findLoginData(c));
        call(c -> repository.saveLoginData(new LoginData(login.getMci(), login.getName(), login.getPhoto(), login.isBiometric(),
                login.getNickname(), login.getSegmentation(), login.getDeviceId(), login.getWallet(), new ArrayList<>(phones), cookie, null), c));
    }

    public Result<RespostaLoginCarteira> walletLogin(int wallet, String password) {
        return call(c -> repository.loginByWallet(new RequisicaoLoginCarteira(wallet, new Password.Wallet(password), "ANDROID", "Celular", DEVICE, 805), c));
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Function1<Continuation<? super T>, Object> block) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke((Continuation<? super T>) continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Home after the card login on the login screens (the card, then the wallet password), showing the fragment class when not null. */
    public static HomeActivity home(String fragment) throws Exception {
        LoginActivity login = walletForm("4984000011112222", "112233");
        ((EditText) login.findViewById(R.id.et_senha)).setText("246810");
        login.findViewById(R.id.btn_ok).performClick();
        HomeActivity home = (HomeActivity) StartRunner.open(StartRunner.awaitNext(login));
        if (fragment != null) StartRunner.showFragment(home, fragment);
        return home;
    }

    /** The login screens after the card and its password: the wallet password's form. */
    public static LoginActivity walletForm(String card, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartRunner.waitFor(login, LoginByCardFragment.class);
        ((EditText) login.findViewById(R.id.et_numero_cartao)).setText(card);
        ((EditText) login.findViewById(R.id.et_senha_cartao)).setText(password);
        login.findViewById(R.id.btn_ok).performClick();
        StartRunner.waitFor(login, LoginByWalletFragment.class);
        return login;
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        StartRunner.idle();
        return activity;
    }

    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            StartRunner.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** What the stand-in answers a link the app hands to another app (a browser, a PDF viewer): its content type, then its body. */
    public static String[] fetch(Uri link) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(link.toString()).openConnection();
        byte[] body = connection.getInputStream().readAllBytes();
        return new String[] {connection.getContentType(), new String(body, connection.getContentType().contains("utf-8") ? UTF_8 : ISO_8859_1)};
    }

    /** Whether a fragment of this class is resumed in the activity (whatever tag it was given). */
    public static boolean showing(FragmentActivity activity, Class<?> fragment) {
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(shown) && shown.isResumed()) return true;
        }
        return false;
    }
}
