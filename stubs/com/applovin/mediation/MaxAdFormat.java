// Stand-in for the AppLovin MAX SDK's ad format (not served).
package com.applovin.mediation;

public class MaxAdFormat {
    private final String displayName;

    private MaxAdFormat(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
