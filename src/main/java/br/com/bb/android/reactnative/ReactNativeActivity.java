/*
 * Hosts a React Native screen, but first checks whether the device is rooted or the app build is
 * debuggable, and if so shows only a blocking dialog that closes the app. Otherwise it builds one
 * ReactInstanceManager with a Hermes executor, loads a jsbundle found under the app's files
 * directory, and, once the React context exists, replaces the HTTP clients of React Native
 * networking and RNFetchBlob with the app's configured client. Activity lifecycle, key and back
 * events are forwarded to that manager. The activity is also the session observer callback: it
 * shows a countdown dialog near expiry and restarts itself in a fresh task when the session has
 * ended. Permission and activity results are routed to the registered JS listener and observers.
 */
package br.com.bb.android.reactnative;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import br.com.bb.android.analytics.lib.managers.FirebaseManager;
import br.com.bb.android.connector.lib.RetrofitConfigureService;
import br.com.bb.android.reactnative.bundle.ReactNativeBundle;
import br.com.bb.android.reactnative.bundle.ReactNativeView;
import br.com.bb.android.reactnative.connector.ConnectorManager;
import br.com.bb.android.reactnative.manager.ReactNativeModulesManager;
import br.com.bb.android.reactnative.session.ISessionObserverCallback;
import br.com.bb.android.reactnative.session.SessionObserver;
import br.com.bb.android.reactnative.utils.ActivityLifecicleListener;
import br.com.bb.android.reactnative.utils.DeviceNicknameManager;
import br.com.bb.android.reactnative.utils.FileUtil;
import br.com.bb.android.reactnative.utils.OnActivityResultObserver;
import br.com.bb.android.reactnative.utils.PermissionUtils;
import br.com.bb.android.reactnative.utils.SecurityUtils;
import br.com.bb.android.util.HardwareUtil;
import br.com.bb.android.util.RunnableEnqueuer;
import br.com.bb.android.util.log.BBLog;
import br.com.bb.oewallet.api.BBDialog;
import br.com.bb.oewallet.api.BaseActivity;

import com.RNFetchBlob.RNFetchBlob;
import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.modules.network.NetworkingModule;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.shell.MainReactPackage;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ReactNativeActivity extends BaseActivity implements PermissionAwareActivity, ISessionObserverCallback, BBDialog.FragmentDialogInterface, DefaultHardwareBackBtnHandler {

    /**
     * Set in onResume, and cleared in onDestroy only if it still points at this instance, so an
     * older instance being destroyed cannot wipe a newer one's reference.
     */
    private static ReactNativeActivity currentReactActivity;
    /**
     * Request code that onActivityResult compares against to run the account and nickname steps.
     */
    private final int REQUESTCODEPERMISSIONCONTACTS = 1236;
    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;
    /**
     * Back presses are wrapped in runnables and handed to this enqueuer instead of being run
     * directly.
     */
    private RunnableEnqueuer runnableEnqueuer = new RunnableEnqueuer();
    /**
     * Keyed by request code, so registering again for the same code replaces the earlier observer.
     */
    private Map<Integer, OnActivityResultObserver> mOnActivityResultObservers = new HashMap<>();
    private ActivityLifecicleListener activityLifecicleListener;

    protected BBDialog mSessionDialog;
    /**
     * Set true when the session dialog opens, and false when its button is clicked or the timer
     * resets.
     */
    protected boolean mIsDialogOpened;
    /**
     * True between onPause and onResume; while true, updateTimer does not change the dialog text.
     */
    protected boolean mIsInBackground = false;
    /**
     * Static, so isActive reflects whichever instance was resumed or paused last, not a particular
     * activity.
     */
    protected static boolean mActive;

    /**
     * Holds the listener from the most recent requestPermissions call, which receives results in
     * onRequestPermissionsResult.
     */
    protected PermissionListener mPermissionListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the base activity restores no saved
        // fragment or view state when the activity is recreated.
        super.onCreate(null);
        setContentView(R.layout.activity_react_native);

        // Registration happens before the security checks, so the session observer is set on both
        // branches.
        SessionObserver.getInstance(this).setSessionObserver(this, this);

        boolean isDeviceRooted = SecurityUtils.isDeviceRooted();
        boolean isRooted = HardwareUtil.isRooted(this);
        boolean isDeviceDebuggable =isDebuggable(this);

        // Any one of the three checks blocks the React screen. The rooted message is chosen only
        // when SecurityUtils reports root; a root result from HardwareUtil alone, or a debuggable
        // build, shows the debugger message.
        if(isDeviceRooted || isRooted || isDeviceDebuggable){
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);

            // The dialog is not cancelable, so the only way out is OK, which calls finishAffinity
            // and closes this activity along with the activities below it in the task that share
            // its affinity.
            builder.setCancelable(false);

            int message = isDeviceRooted ? R.string.rooted_dialog_msg : R.string.debugger_dialog_msg;
            builder.setMessage(message);

            builder.setPositiveButton(R.string.api_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ReactNativeActivity.this.finishAffinity();
                }
            });
            builder.show();
        } else {
            setTheme(R.style.varejo_branco);

            Bundle bundle = new Bundle();

            final Bundle intentExtras = getIntent().getExtras();

            // Only navigateParameters is copied to the JS initial bundle; all other extras are
            // dropped, and a missing key stores null.
            if(intentExtras != null) {
                Log.i("ReactNativeActivity", "tem extras");
                bundle.putString("navigateParameters", intentExtras.getString("navigateParameters"));
            }

            ReactNativeBundle reactNativeBundle = new ReactNativeBundle("mov-central-cartao-movapp","mov-central-cartao-movapp", "index", bundle);
            // With this false, configureReactInstance takes the release branch: the bundle is
            // loaded from a file and developer support is off.
            reactNativeBundle.setIsDebuggable(false);

            configureReactInstance(reactNativeBundle);
        }
    }

    /**
     * Tests FLAG_DEBUGGABLE in this app's own ApplicationInfo flags. It reports whether the build
     * is debuggable, not whether a debugger is attached.
     */
    public static boolean isDebuggable (Context context) {
        if ((context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            return true;
        else
            return false;
    }

    @Override
    public void onRequestPermissionsResult(int rCode, String[] permissions,
                                           int[] grantResults) {

        // Super runs first, so the base activity sees the result before the nickname handling and
        // the JS listener.
        super.onRequestPermissionsResult(rCode, permissions,grantResults);

        DeviceNicknameManager nicknameManager = new DeviceNicknameManager();

        // Runs only while no email selection has been saved. The first GET_ACCOUNTS entry in the
        // requested list reads the nickname, saves the selection and adds the nickname header,
        // then stops the loop. This happens whatever grantResults contains.
        if(!nicknameManager.checkUserSelectedEmail(this)) {
            for (String permission :
                    permissions) {
                if (permission.equals(Manifest.permission.GET_ACCOUNTS)) {
                    DeviceNicknameManager.getDeviceNickname(this);
                    nicknameManager.saveUserSelectedEmail(this);

                    ConnectorManager connectorManager = new ConnectorManager();
                    connectorManager.addNickNameHeader(this);
                    break;
                }
            }
        }

        if (mPermissionListener != null){
            // An exception from the JS-side listener is logged at debug level and swallowed, so a
            // failing callback does not crash the activity.
            try{
                mPermissionListener.onRequestPermissionsResult(
                        rCode ,permissions,grantResults);
            }catch (Exception e){
                BBLog.d(ReactNativeActivity.class.getSimpleName(), "Não foi possível executar o callback");
            }
        }
    }

    private void notifyActivityResultObservers(int requestCode, int resultCode, Intent data){
        // Only the observer registered for this exact request code is called. requireNonNull
        // throws if null was registered under that code.
        if (mOnActivityResultObservers.containsKey(requestCode)){
            OnActivityResultObserver observer = mOnActivityResultObservers.get(requestCode);
            Objects.requireNonNull(observer).onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Observers are notified before super and before the contacts handling below.
        notifyActivityResultObservers(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUESTCODEPERMISSIONCONTACTS){
            // Any result other than RESULT_CANCELED counts as permission given: RESULT_OK (-1)
            // sets true, and RESULT_CANCELED (0) sets false.
            DeviceNicknameManager.userHasGivenAccountPermission = resultCode != RESULT_CANCELED;
            DeviceNicknameManager.getDeviceNickname(this);
            DeviceNicknameManager nicknameManager = new DeviceNicknameManager();
            nicknameManager.saveUserSelectedEmail(this);

            ConnectorManager connectorManager = new ConnectorManager();
            connectorManager.addNickNameHeader(this);
        }
    }

    /**
     * Both branches create the root view the same way. They differ in the developer-support flag
     * passed on and in the layout params: the release branch makes the root view fill the
     * container. onHostResume is then called at once, because the manager starts in BEFORE_RESUME.
     */
    private void configureReactInstance(ReactNativeBundle bundle) {
        if (bundle.getIsDebuggable()) {
            mReactInstanceManager = this.prepareReactInstanceManager(bundle, true);
            mReactRootView = (ReactRootView) new ReactNativeView(this, bundle, mReactInstanceManager).getView();
            FrameLayout frameLayout = findViewById(R.id.react_container);
            frameLayout.addView(mReactRootView);

        } else {
            mReactInstanceManager = this.prepareReactInstanceManager(bundle, false);
            mReactRootView = (ReactRootView) new ReactNativeView(this, bundle, mReactInstanceManager).getView();
            FrameLayout frameLayout = findViewById(R.id.react_container);
            frameLayout.addView(mReactRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        mReactInstanceManager.onHostResume(this, this);
    }

    /**
     * The manager is built only once. Later calls return the existing instance and ignore the new
     * bundle and isDebug values. In debug, the bundle is read from APK assets by name; otherwise
     * the file path comes from runBundleFolderForBundlePath, which can be null.
     */
    private ReactInstanceManager prepareReactInstanceManager(ReactNativeBundle bundle, boolean isDebug) {
        if (this.mReactInstanceManager == null) {
            ReactInstanceManagerBuilder mBuilderInstance = ReactInstanceManager.builder()
                    .setApplication(this.getApplication())
                    .setJSMainModulePath(bundle.getMainModuleName())
                    .addPackage(new MainReactPackage())
                    .addPackage(new ReactNativeModulesManager(bundle))
                    .setUseDeveloperSupport(isDebug || bundle.getIsDebuggable())
                    .setInitialLifecycleState(LifecycleState.BEFORE_RESUME);

            if (isDebug)
                mBuilderInstance.setBundleAssetName(bundle.getAssetName());
            else
                mBuilderInstance.setJSBundleFile(runBundleFolderForBundlePath(bundle.getAssetName(), this));

            mBuilderInstance.setJavaScriptExecutorFactory(new HermesExecutorFactory());
            this.mReactInstanceManager = mBuilderInstance.build();
            // The JS context loads in the background. The listener added next swaps the HTTP
            // clients when the context is ready.
            this.mReactInstanceManager.createReactContextInBackground();

            this.mReactInstanceManager.addReactInstanceEventListener(context -> {
                pinningCert(context);
            });
        }

        return this.mReactInstanceManager;
    }

    // Replaces the HTTP clients used by React Native networking and RNFetchBlob with the app's pinned client
    private void pinningCert(ReactContext context) throws RuntimeException {
        try {
            // Three clients are replaced with the same client instance. The first is
            // OkHttpClientProvider's static sClient, for clients handed out later. The second is
            // the mClient of the NetworkingModule, which already exists. The third is
            // RNFetchBlob's mClient.
            Field sClient = OkHttpClientProvider.class.getDeclaredField("sClient");
            sClient.setAccessible(true);
            sClient.set(OkHttpClientProvider.class, RetrofitConfigureService.getInstance().getClient());
            sClient.setAccessible(false);

            NetworkingModule module = context.getNativeModule(NetworkingModule.class);
            Field field = module.getClass().getDeclaredField("mClient");
            field.setAccessible(true);
            field.set(module, RetrofitConfigureService.getInstance().getClient());
            field.setAccessible(false);

            RNFetchBlob fetch = (RNFetchBlob) context.getCatalystInstance().getNativeModule("RNFetchBlob");
            Field fetchModule = fetch.getClass().getDeclaredField("mClient");
            fetchModule.setAccessible(true);
            fetchModule.set(fetch, RetrofitConfigureService.getInstance().getClient());
            fetchModule.setAccessible(false);

        }catch (Exception e){
            // Any reflection failure, such as a renamed field or a missing module, is rethrown
            // unchecked from inside the instance event listener.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentReactActivity = this;
        mIsInBackground = false;
        mActive = true;
        // The manager is null when onCreate took the blocked branch, so forwarding is skipped.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        mIsInBackground = true;
        mActive = false;
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentReactActivity == this) {
            currentReactActivity = null;
        }
        if (mReactInstanceManager != null) {
            // The host-destroy notice is sent first, then destroy tears down the JS instance this
            // activity owns.
            mReactInstanceManager.onHostDestroy(this);
            mReactInstanceManager.destroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the content from screenshots and the recents screen while the window has no focus
        if (hasFocus) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Whenever a manager exists, the menu key calls showDevOptionsDialog and consumes the
        // event, whatever the developer-support flag is.
        if (keyCode == KeyEvent.KEYCODE_MENU && this.mReactInstanceManager != null) {
            this.mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // React gets the back press first. If JS does not handle it, React calls
        // invokeDefaultOnBackPressed, which finishes the activity. Without a manager, the default
        // back behaviour runs.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mReactInstanceManager != null) {
                    mReactInstanceManager.onBackPressed();
                } else {
                    ReactNativeActivity.super.onBackPressed();
                }
            }

        };
        this.runnableEnqueuer.addEvent(mRunnable);
    }

    /**
     * Scans each entry under the files directory's bundles folder whose path contains the bundle
     * name as a substring, and returns the first file inside whose last dot-suffix is jsbundle.
     * For example, ".../mov-central-cartao-movapp/index.android.jsbundle" splits on "/" to
     * "index.android.jsbundle", then on "." to "jsbundle", and is returned. It returns null for a
     * null name or no match, and requireNonNull throws if the folder cannot be listed.
     */
    public static String runBundleFolderForBundlePath(String bundle, Context activity) {
        if (bundle != null) {

            File[] files = FileUtil.getFileAtPath(activity.getFilesDir().getAbsolutePath(), activity.getResources().getString(R.string.folder_assets_bundles)).listFiles();
            for (File file : Objects.requireNonNull(files)) {
                if (file.toString().contains(bundle)) {
                    File[] subFiles = new File(file.toString()).listFiles();

                    for (File subFile : subFiles) {

                        String[] splitedFileName = subFile.toString().split("/");
                        String lastPathFile = splitedFileName[splitedFileName.length - 1];

                        String[] splitedFileFile = lastPathFile.split("\\.");
                        String extension = splitedFileFile[splitedFileFile.length - 1];

                        if (extension.equals("jsbundle")) {
                            return subFile.toString();
                        }
                    }
                }
            }
        }
        return null;
    }

    public void addActivityResultObserver(int requestCode, OnActivityResultObserver onActivityResultObserver){
        // Observers are called from onActivityResult for a matching request code.
        this.mOnActivityResultObservers.put(requestCode, onActivityResultObserver);
    }

    public void setActivityLifecicleListener(ActivityLifecicleListener activityLifecicleListener){
        this.activityLifecicleListener = activityLifecicleListener;
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Each permission is requested separately with the same request code. The listener is
        // replaced, so only the latest caller receives results.
        for (String permission:
                permissions) {
            PermissionUtils.requestPermissions(ReactNativeActivity.this, requestCode, permission);
        }
        mPermissionListener = listener;
    }

    @Override
    public void sessionExpired() {
        // Clears the session singleton. Finishes only when no instance is currently resumed; a
        // foreground instance stays until its dialog button restarts it.
        SessionObserver.getInstance().killInstance();
        if (!isActive()) {
            finish();
        }
    }

    public void endSessionExpired(){
        Intent intent = new Intent(getApplicationContext(), ReactNativeActivity.class);
        // Starts this activity in a new, cleared task, removing every activity in the current
        // task. onCreate then registers the session observer again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void missingThirtySeconds() {
        final SessionObserver sessionObserver = SessionObserver.getInstance();

        // The dialog opens only when the session is alive, in its last seconds, an application
        // context exists, and some instance is resumed.
        if (sessionObserver.isSessionAlive())
            if (sessionObserver.isLastSeconds() && getApplicationContext() != null)
                if (isActive()){
                    openSessionAlertDialog();
                }
    }

    public static boolean isActive(){
        return mActive;
    }

    protected void openSessionAlertDialog(){
        // Each call creates a new dialog with a single OK button and replaces the previous
        // reference.
        mSessionDialog = BBDialog.newDialog("Sua sessão irá expirar",SessionObserver.getInstance().getSessionDialogMessage(), new int[] {android.R.string.ok}, false);
        mSessionDialog.openDialog(getSupportFragmentManager());
        mIsDialogOpened = true;
    }

    @Override
    public void updateTimer(String timer) {
        if (mSessionDialog != null && !mIsInBackground){
            mSessionDialog.updateMessageText(timer);
        }
    }

    @Override
    public void onResetTimer() {
        // The isAdded check means dismiss is called only on a dialog still attached to a fragment
        // manager.
        if (mSessionDialog != null && mSessionDialog.isAdded()) {
            mSessionDialog.dismiss();
            mIsDialogOpened = false;
        }
    }

    @Override
    public void onClickOnDialogButton(int requestCode, int buttonIdentifier) {

        // OK either extends a live session, re-registering this activity as the callback, or
        // restarts the app in a fresh task if the session has ended.
        if (SessionObserver.getInstance().isSessionAlive()) {

            SessionObserver.getInstance().setSessionObserver(this, this);
            SessionObserver.getInstance().keepSessionAlive();

        } else {

            endSessionExpired();
        }

        mIsDialogOpened = false;

        // Dismisses only when the dialog is still attached; otherwise the missing dialog is logged
        // through FirebaseManager.
        if (mSessionDialog != null && mSessionDialog.getFragmentManager() != null) {
            mSessionDialog.dismiss();
        } else {
            FirebaseManager.log("SessionDialog is null");
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        finish();
    }
}
