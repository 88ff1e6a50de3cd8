/*
 * Configures the shared HTTP connector. The host environment is read through the content resolver,
 * and two server configs keyed "{grafeno}" and "{centralizador}" are built from it. As a side
 * effect the Matomo and AppDynamics environments are set, and everything is handed to the
 * RetrofitConfigureService singleton. addNickNameHeader later pushes fresh nickname headers to the
 * "{grafeno}" config. executeRequestFromNative sends raw calls on the client held by that same
 * singleton.
 */
package br.com.bb.android.reactnative.connector;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import br.com.bb.android.analytics.lib.managers.AppDynamicsManager;
import br.com.bb.android.analytics.lib.managers.PiwikManager;
import br.com.bb.android.connector.lib.RetrofitConfigureService;
import br.com.bb.android.connector.lib.configurations.BodyTypeEnum;
import br.com.bb.android.connector.lib.configurations.ConnectionTypeEnum;
import br.com.bb.android.connector.lib.configurations.DefaultServerConfig;
import br.com.bb.android.connector.lib.configurations.MultipleServerConfig;
import br.com.bb.android.connector.lib.environment.EnvironmentBBHost;
import br.com.bb.android.connector.lib.environment.EnvironmentMatomo;
import br.com.bb.android.connector.lib.environment.EnvironmentReader;
import br.com.bb.android.connector.lib.useragent.UserAgent;
import br.com.bb.android.reactnative.BBRNNativeConstants;
import br.com.bb.android.reactnative.environment.EnvironmentAppDynamics;
import br.com.bb.android.reactnative.environment.EnvironmentCentralizador;
import br.com.bb.android.reactnative.environment.EnvironmentGrafeno;
import br.com.bb.android.reactnative.id.IdManager;
import br.com.bb.android.reactnative.utils.DeviceNicknameManager;

import java.io.IOException;
import java.net.HttpRetryException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectorManager {

	/**
	 * The constant is decoded once, when the class loads, and passed as the validator alongside
	 * "trustedcas.bks".
	 */
	public static final String BKS_VALIDATOR = new String(Base64.decode(BBRNNativeConstants.get("BKS_SERVER"), Base64.DEFAULT), StandardCharsets.UTF_8);

	public void configureConnectors(Context context) {
		EnvironmentBBHost environmentBBHost = EnvironmentReader.readBBHostEnum(context.getContentResolver());

		Map<String, DefaultServerConfig> serverConfigMap = createServerConfigMapFromEnvironment(context, environmentBBHost);

		// This takes the first key in HashMap iteration order, so urlBase is one of the two
		// placeholder keys, not a URL.
		String urlBase = serverConfigMap.entrySet().iterator().next().getKey();

        RetrofitConfigureService.getInstance().configureInstance(
                context,
                urlBase,
                "trustedcas.bks",
                BKS_VALIDATOR,
                serverConfigMap,
                new ConnectorResponseListener(context));
	}

	public Map<String, DefaultServerConfig> createServerConfigMapFromEnvironment(Context context, EnvironmentBBHost environmentBBHost) {
		Map<String, DefaultServerConfig> serverConfigMap = new HashMap<>();

		serverConfigMap.put("{grafeno}",
                createConfigGrafeno(context, environmentBBHost));
		serverConfigMap.put("{centralizador}",
                createConfigCentralizador(context, environmentBBHost));

		// ambiente do matomo
        EnvironmentMatomo ambienteMatomo = EnvironmentMatomo.valueOf(environmentBBHost.name());
        PiwikManager.setEnvironment(ambienteMatomo.getUrl(), ambienteMatomo.getSiteId());

        // ambiente do appdynamics
        EnvironmentAppDynamics ambienteAppDynamics = EnvironmentAppDynamics.valueOf(environmentBBHost.name());
        AppDynamicsManager.setEnvironment(ambienteAppDynamics.getUrl(), ambienteAppDynamics.getKey());

		return serverConfigMap;
	}

	private DefaultServerConfig createConfigCentralizador(Context context, EnvironmentBBHost environmentBBHost) {
		Map<String, String> headerMap = new HashMap<>();

		headerMap.put("User-Agent", UserAgent.getUserAgent(context).toString());
		headerMap.put("Device-Info", UserAgent.getUserAgent(context).getDeviceInfo());
		// Java's locale form is turned into a language tag, for example "pt_BR" becomes "pt-BR".
		headerMap.put("Accept-Language", Locale.getDefault().toString().replace("_", "-"));

		String url = EnvironmentCentralizador.valueOf(environmentBBHost.name()).toString();

		// Both configs share this shape: a per-environment URL, three empty strings, an empty
		// second map, all connection types, JSON bodies and a fresh DinamicParameterManager.
		return new MultipleServerConfig(
				url,
				"",
				"",
				"",
				headerMap, new HashMap<String, String>(),
				ConnectionTypeEnum.ALL,
				BodyTypeEnum.JSON,
				new DinamicParameterManager()
		);
	}

	private DefaultServerConfig createConfigGrafeno(Context context, EnvironmentBBHost environmentBBHost) {
		Map<String, String> headerMap = new HashMap<>();

		// ID Dispositivo
		headerMap.put("idDispositivo", IdManager.getInstance().getId());

		// Nickname do usuario
		String nickname;

		//Verifica se o usuario seguiu o fluxo de selecionar uma conta. Caso seja verdadeiro será utilizado o e-mail cadastrado no dispositivo, caso não pegue um nickname aleatório
		if (new DeviceNicknameManager().checkUserSelectedEmail(context)) {
			nickname = DeviceNicknameManager.getDeviceNickname(context);

			headerMap.put("apelido", nickname);
		} else {
			nickname = DeviceNicknameManager.generateRandomNickname();
			headerMap.put("apelido", nickname);
		}

		// ID Dispositivo anterior (migracao)
		SharedPreferences sharedPreferences = context.getSharedPreferences("migration_preferences", Context.MODE_PRIVATE);

		// When migration preferences hold an oldDeviceId, the three-argument form also carries the
		// previous device id.
		if (sharedPreferences.getString("oldDeviceId", null) != null) {
			headerMap.put("X-CFE-Deviceinfo", UserAgent.getCfeDeviceInfo(IdManager.getInstance().getId(), nickname, sharedPreferences.getString("oldDeviceId", null)));
		} else {
			headerMap.put("X-CFE-Deviceinfo", UserAgent.getCfeDeviceInfo(IdManager.getInstance().getId(), nickname));
		}

		// User Agent
		headerMap.put("User-Agent", UserAgent.getUserAgent(context).toString());
		headerMap.put("Device-Info", UserAgent.getUserAgent(context).getDeviceInfo());

		String url  = EnvironmentGrafeno.valueOf(environmentBBHost.name()).toString();

		return new MultipleServerConfig(
				url,
                "",
				"",
				"",
				headerMap, new HashMap<String, String>(),
				ConnectionTypeEnum.ALL,
				BodyTypeEnum.JSON,
				new DinamicParameterManager()
		);
	}

	/**
	 * Pushes apelido and X-CFE-Deviceinfo onto the "{grafeno}" server config. Here
	 * X-CFE-Deviceinfo is built from the same nickname value chosen for apelido.
	 */
	public void addNickNameHeader(Context context) {
		Map<String, String> nickNameHeader = new HashMap<>();

		//Verifica se o usuario seguiu o fluxo de selecionar uma conta. Caso seja verdadeiro será utilizado o e-mail cadastrado no dispositivo, caso não pegue um nickname aleatório
		String nickname;
		if(new DeviceNicknameManager().checkUserSelectedEmail(context)){
			nickname = DeviceNicknameManager.getDeviceNickname(context);
		} else {
			nickname = DeviceNicknameManager.generateRandomNickname();
		}
		nickNameHeader.put("apelido", nickname);

		// ID Dispositivo anterior (migracao)
		SharedPreferences sharedPreferences = context.getSharedPreferences("migration_preferences", Context.MODE_PRIVATE);

		if (sharedPreferences.getString("oldDeviceId", null) != null) {
			nickNameHeader.put("X-CFE-Deviceinfo", UserAgent.getCfeDeviceInfo(IdManager.getInstance().getId(), nickname, sharedPreferences.getString("oldDeviceId", null)));
		} else {
			nickNameHeader.put("X-CFE-Deviceinfo", UserAgent.getCfeDeviceInfo(IdManager.getInstance().getId(), nickname));
		}

		// This key must match the one used in createServerConfigMapFromEnvironment for the headers
		// to reach the grafeno config.
		String key = "{grafeno}";

		RetrofitConfigureService.getInstance().addHeaderOnServerConfigMap(key, nickNameHeader);
	}

	public String executeRequestFromNative(String fullUrl, String parameter, String httpMethod) throws IOException, JSONException {
		OkHttpClient client = RetrofitConfigureService.getInstance().getClient();

		Request request;

		// Only "post", in any letter case, sends a JSON body with a host header of "Grafeno"; any
		// other method string becomes a plain GET without that header.
		if("post".equalsIgnoreCase(httpMethod)){
			Request.Builder builder = new Request.Builder()
						.addHeader("host","Grafeno");

			builder.url(fullUrl);

			builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameter));

			request = builder.build();
		}
		else {
			Request.Builder builder = new Request.Builder().url(fullUrl);

			request = builder.build();
		}

		// execute() blocks until the response arrives, so on Android this must run off the main
		// thread.
		Response response = client.newCall(request).execute();

		// Any code other than 200, including other 2xx codes, becomes an HttpRetryException
		// carrying the body's "error" string. A body without that field throws JSONException
		// instead.
		if (response.code() != 200) {
            JSONObject jsonObj = new JSONObject(response.body().string());
			throw new HttpRetryException(jsonObj.getString("error"), response.code());
		}

		JSONObject jsonObject = new JSONObject(response.body().string());

		// A success body must be a JSON object with a "response" string, for example
		// {"response":"ok"} returns "ok".
		return jsonObject.getString("response");
	}
}
