/*
 * Asks another installed app, through an intent action, to authorize this device and returns the
 * outcome to JavaScript through a single stored callback. checkAppToApp registers this module as
 * the activity-result observer for one request code and builds the intent, which also fills the
 * shared params map. It then shows a confirmation dialog only when the intent resolves and the
 * permission is granted; every other branch answers with error true. onActivityResult later either
 * adds the returned token to params and answers with error false, or shows an error dialog that
 * ends in error true. params must therefore be built by getIntentAppToApp before a success result
 * arrives.
 */
package br.com.bb.android.reactnative;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import br.com.bb.android.reactnative.id.IdManager;
import br.com.bb.android.reactnative.utils.OnActivityResultObserver;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.List;

public class BBRNAppToApp extends ReactContextBaseJavaModule implements OnActivityResultObserver {

    /**
     * The same string serves as the intent action and as the permission name checked before the
     * dialog is shown.
     */
    private final String APP_TO_APP_DEVICE_AUTHORIZATION = "br.com.bb.android.intent.action.DEVICE_AUTHORIZATION";
    /**
     * Shared by observer registration, startActivityForResult and the filter in onActivityResult;
     * all three must agree.
     */
    private final int APP_TO_APP_REQUEST_CODE =  128;

    /** Tipo de equipamento default */
    private final int APP_TO_APP_DEVICE_TYPE = 15;

    /**
     * Holds the JS callback of the latest checkAppToApp call; each result overload invokes it, and
     * a new call overwrites it.
     */
    private Callback callback = null;

    /**
     * Built in getIntentAppToApp with the request fields and completed with codigoToken on
     * success, then sent back to JS as the data argument.
     */
    private WritableMap params = null;

    private ReactApplicationContext context;

    public BBRNAppToApp(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // The observer is registered for this code only, and resultCode is not consulted; the
        // outcome comes from the "code" extra.
        if(requestCode == APP_TO_APP_REQUEST_CODE) {
            if(data != null){
                // A missing "code" extra gives -9, which falls into the default branch. For
                // example, no extra and data "x" shows the error message built from "x" and -9.
                int code = data.getIntExtra("code", -9);
                String response = data.getStringExtra("data");
                switch (code) {
                    // Success: the returned string is stored as the token in the params built for
                    // the request, and JS receives (false, params).
                    case 0:
                        params.putString("codigoToken", response);
                        result(false, params);
                        break;
                    // Code 906 shows a dedicated localized text instead of the text returned by
                    // the other app.
                    case 906:
                        dialogErroAppToApp(context.getString(R.string.mensagem_erro_app_to_app, context.getString(R.string.msg_error_app_to_app_906), code));
                        break;
                    default:
                        dialogErroAppToApp(context.getString(R.string.mensagem_erro_app_to_app, response, code));
                        break;
                }
            }else {
                // No result intent at all is reported with the text "Inválido" and code -1.
                dialogErroAppToApp(context.getString(R.string.mensagem_erro_app_to_app, "Inválido", -1));
            }

        }
    }

    @ReactMethod
    public void checkAppToApp(int mci, int holder, Callback callback) {
        this.callback = callback;
        // Precondition: the current activity must be a ReactNativeActivity. This cast and the
        // registration run before the try block, so a failure here does not become result(true).
        ReactNativeActivity activity = (ReactNativeActivity) getReactApplicationContext().getCurrentActivity();
        activity.addActivityResultObserver(APP_TO_APP_REQUEST_CODE, this);
        try {
            // A holder of zero or less skips the intent and answers error true immediately.
            if (holder > 0) {
                final Intent intent = getIntentAppToApp(mci, holder);
                // resolveActivity returns null when no installed app handles the action, which
                // also ends in error true.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    int permissionCheck = ContextCompat.checkSelfPermission(activity, APP_TO_APP_DEVICE_AUTHORIZATION);
            /*Verifica se há a permissão antes de exibir a dialog de liberação*/
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getCurrentActivity(), R.style.AlertDialog));
                        builder.setTitle(R.string.atencao);
                        builder.setMessage(R.string.mensagem_app_to_app);
                        builder.setPositiveButton(R.string.logar_bb, new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dlg, int whichButton) {
                                try {
                                    // The reply comes back asynchronously through onActivityResult
                                    // via the observer registered above.
                                    getCurrentActivity().startActivityForResult(intent, APP_TO_APP_REQUEST_CODE);
                                } catch (Exception exception) {
                                    result(true);
                                }
                            }
                        });
                        // The negative button, dialog cancellation and every failure branch below
                        // answer with error true and no data.
                        builder.setNegativeButton(R.string.liberar_taa, new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result(true);
                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                result(true);
                            }
                        });
                        builder.create();
                        builder.show();


                    } else {

                        result(true);

                    }
                } else {
                    result(true);
                }
            } else {
                result(true);
            }
        } catch (Exception e) {
            result(true);
        }

    }

    /**
     * Every way out of this dialog, whether either button or cancel, answers JS with error true.
     */
    private void dialogErroAppToApp(String message){

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getCurrentActivity(), R.style.AlertDialog));

        builder.setTitle(R.string.erro);

        builder.setMessage(message);



        builder.setPositiveButton(R.string.liberar_taa, new AlertDialog.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                result(true);

            }

        });

        builder.setNegativeButton(R.string.cancel, new AlertDialog.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                result(true);

            }

        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {

                result(true);

            }

        });

        builder.create();

        builder.show();

    }

    private String getApplicationName() {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label was set as a literal string, so nonLocalizedLabel is
        // used; otherwise the label resource is resolved.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }



    /**
     * Retorna uma intent para permitir o uso direto para o AppToApp.
     *
     * @param mci
     *            Código identificador do cliente.
     * @param holder
     *            Titularidade do cliente.
     * @return Intent
     */
    protected Intent getIntentAppToApp(int mci, int holder) {


        // The same device id goes into both the JS-side params and the intent extras.
        String deviceId = IdManager.getInstance().getId();

        params = Arguments.createMap();
        params.putInt("codigoClienteAutorizadoTransacao", mci);
        // The holder client code is always sent as 0; the real holder value goes in
        // codigoTitularidade.
        params.putInt("codigoClienteTitular", 0);
        params.putString("codigoEquipamento", deviceId);
        params.putInt("codigoTipoEquipamento", APP_TO_APP_DEVICE_TYPE);
        params.putInt("codigoTitularidade", holder);

        final Intent result = new Intent();
        result.setAction(APP_TO_APP_DEVICE_AUTHORIZATION);
        // The mci is sent as a String extra here, while params keeps it as an int.
        result.putExtra("mci", String.valueOf(mci));
        result.putExtra("holder", holder);
        result.putExtra("deviceId", deviceId);
        result.putExtra("deviceType", APP_TO_APP_DEVICE_TYPE);
        result.putExtra("appName", getApplicationName());

        return result;
    }

    /**
     * Verifica se aplicativo do BB tem componente instalado.
     * @param packagePreffix Prefixo do nome de componente.
     * @return true: Encontrou componente instalado, false:
     *         Não encontrou componente instalado.
     */
    protected boolean CheckIfAppBBInstalled(final String packagePreffix) {
        PackageManager pm = context.getPackageManager();
        //get a list of installed apps.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        boolean result = false;
        // The loop checks every package with no early exit; any name starting with the prefix
        // makes the result true, and an empty list gives false.
        for (PackageInfo packageInfo : packages) {
            if(packageInfo.packageName.startsWith(packagePreffix))
                result = true;
        }
        return result;
    }

    protected void result(){
        // All three overloads require a callback stored earlier by checkAppToApp.
        callback.invoke();
    }


    protected void result(boolean error){
        callback.invoke(error);
    }


    protected void result(boolean error, WritableMap data){
        callback.invoke(error, data);
    }

    @Override
    public String getName() {
        // Name under which JavaScript reaches this module.
        return "BBRNAppToApp";
    }
}
