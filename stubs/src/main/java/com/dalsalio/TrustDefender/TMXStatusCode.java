// Stand-in for the TrustDefender risk-profiling SDK, which no registry serves: the status of a
// profiling outcome. The stand-in only ever reports that profiling is not available.
package com.dalsalio.TrustDefender;

public enum TMXStatusCode {
    TMX_NOT_AVAILABLE("Profiling is not available on this device");

    private final String desc;

    TMXStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
