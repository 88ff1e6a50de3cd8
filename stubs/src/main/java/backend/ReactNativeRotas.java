// Stand-in for the bank's backend: the paths of the React Native host's native modules (security SDK keys, Google Pay payloads).
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class ReactNativeRotas implements BackendDispatcher.Rotas {

    private final BackendDispatcher backend;

    ReactNativeRotas(BackendDispatcher backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(String route, RecordedRequest request, JsonObject body, List<JsonObject> sessao) {
        switch (route) {
            default:
                return null;
        }
    }
}
