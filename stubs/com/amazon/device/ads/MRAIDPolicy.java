// Stand-in for the Amazon Publisher Services SDK's MRAID policies (not served).
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
