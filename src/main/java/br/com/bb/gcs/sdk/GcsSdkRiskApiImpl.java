/*
 * Runs a device risk-profiling session through the TMXProfiling singleton. Each doProfile first
 * configures and initialises that singleton with the organisation id and fingerprint server read
 * from EnvironmentConfigDevice at construction, then starts a profile with two custom attributes
 * and an optional location. The session id is returned at once, and CompletionNotifier later
 * passes the status and session id to the caller's GcsSdkProfileCallback.
 */
package br.com.bb.gcs.sdk;

import android.app.Application;
import android.location.Location;
import android.util.Log;

import com.dalsalio.TrustDefender.TMXConfig;
import com.dalsalio.TrustDefender.TMXEndNotifier;
import com.dalsalio.TrustDefender.TMXProfiling;
import com.dalsalio.TrustDefender.TMXProfilingConnections.TMXProfilingConnections;
import com.dalsalio.TrustDefender.TMXProfilingHandle;
import com.dalsalio.TrustDefender.TMXProfilingOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GcsSdkRiskApiImpl {

    private static final String TAG = GcsSdkRiskApiImpl.class.toString();
    private Application application;
    private String mSessionID;
    private String orgId;
    private String fpServer;

    public GcsSdkRiskApiImpl(Application application){
        this.application = application;
        // Read once here; GcsMovSdkApiImpl builds a new instance for each profile, so each run
        // picks up the current values.
        orgId = EnvironmentConfigDevice.orgId;
        fpServer = EnvironmentConfigDevice.fpServer;
    }

    public void init(){

        // Connections time out after 20 seconds with 3 retries and profiling after 20 seconds; the
        // library's own location registration is off, so location comes only through the options.
        final TMXProfilingConnections connections =
                new TMXProfilingConnections().setConnectionTimeout(20, TimeUnit.SECONDS)
                        .setRetryTimes(3);
        final TMXConfig config =
                new TMXConfig().setOrgId(orgId)
                        .setFPServer(fpServer)
                        .setContext(application)
                        .setProfilingConnections(connections)
                        .setProfileTimeout(20, TimeUnit.SECONDS)
                        .setRegisterForLocationServices(false);

        TMXProfiling.getInstance().init(config);
        Log.d(TAG, "Successfully init-ed ");
    }

    public String doProfile(GcsSdkProfileCallback callbackInterface, Location location){
        // Runs on every profile call, re-initialising the shared singleton with this instance's
        // configuration.
        init();

        List<String> profileAttributes = new ArrayList<>();
        profileAttributes.add("attribute 1");
        profileAttributes.add("attribute 2");

        TMXProfilingOptions options =
                new TMXProfilingOptions()
                        .setCustomAttributes(profileAttributes);

        // A null location is simply left unset.
        if(location != null) {
            options.setLocation(location);
        }

        TMXProfilingHandle handle =
                TMXProfiling.getInstance().profile(options, new CompletionNotifier(callbackInterface));

        // Returned before profiling finishes; completion arrives later through CompletionNotifier.
        return handle.getSessionID();
    }

    private class CompletionNotifier implements TMXEndNotifier {

        private GcsSdkProfileCallback callback;

        public CompletionNotifier(GcsSdkProfileCallback callback){
            this.callback = callback;
        }

        @Override
        public void complete(final TMXProfilingHandle.Result result) {
            mSessionID = result.getSessionID();
            Log.i("CompletionNotifier", "Profile completed with: " + result.getStatus().name() + " - " + result.getStatus().getDesc());

            GcsSdkProfilingResult response = new GcsSdkProfilingResult();
            // Status name, ' - ', description, a space, then the session id.
            response.message = result.getStatus().name() + " - " + result.getStatus().getDesc() + " " +  mSessionID;
            callback.onComplete(response);

        }
    }

}
