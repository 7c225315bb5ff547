/*
 * Builds errors in the "GMA" domain. The static factories format a message from the placement's ad
 * unit and pass the unit, the format and that message on as extra stats.
 */
package com.unity3d.scar.adapter.common;

import scarads.AdPlacement;

/**
 * A Unity SCAR adapter specific error.
 */
public final class b_2 extends l_2 {

    public b_2(c_2 code, String message, Object... stats) {
        super(code, message, stats);
    }

    /**
     * Carries no message; only the given stats go up with the SCAR_NOT_PRESENT code.
     */
    public b_2(Object... stats) {
        super(c_2.SCAR_NOT_PRESENT, null, stats);
    }

    public static b_2 a(AdPlacement placement) {
        String message = String.format("Cannot show ad that is not loaded for placement %s", placement.adUnit);
        return new b_2(c_2.AD_NOT_LOADED_ERROR, message, placement.adUnit, placement.format, message);
    }

    public static b_2 b(AdPlacement placement) {
        String message = String.format("Missing queryInfoMetadata for ad %s", placement.adUnit);
        return new b_2(c_2.QUERY_NOT_FOUND_ERROR, message, placement.adUnit, placement.format, message);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }
}
