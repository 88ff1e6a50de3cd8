// Stand-in for the AppDynamics agent, which no registry serves: the hook its build plugin puts
// before each OkHttp Request.Builder.build() call. The callers discard the result and build the
// request themselves right after, so the hook does nothing.
package com.appdynamics.eumagent.runtime.networkrequests;

import okhttp3.Request;

public class OkHttp3$Request$Builder$build {

    private OkHttp3$Request$Builder$build() {
    }

    public static void Enter(Request.Builder builder) {
    }
}
