/*
 * Registers a React Native module named BBRNMinhasFinancas that declares four bridge methods for
 * categories and category groups, each taking a Callback. Their bodies hold no statements, so
 * every call returns at once without reading its arguments or invoking the callback.
 */
package br.com.bb.android.reactnative;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class BBRNMinhasFinancas extends ReactContextBaseJavaModule {

    public BBRNMinhasFinancas(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BBRNMinhasFinancas";
    }

    @ReactMethod
    public void getCategoryListByGroupId (int groupId, String userToken, Callback callback) {
     }

    @ReactMethod
    public void changeCategory(double valorEstouro, int categoriaEstouro, int grupoCategoria, boolean indicadorEstouro, Callback callback) {
    }

    @ReactMethod
    public void getGroupCategoryListByNature (String nature, Callback callback) {
    }

    @ReactMethod
    public void deleteCategory(int categoriaEstouro, Callback callback) {
     }

}
