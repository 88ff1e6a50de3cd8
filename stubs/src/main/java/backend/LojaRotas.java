// Stand-in for the bank's backend: the paths of the store, coupons, virtual cards and campaigns.
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class LojaRotas implements BackendDispatcher.Rotas {

    private final BackendDispatcher backend;

    LojaRotas(BackendDispatcher backend) {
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
