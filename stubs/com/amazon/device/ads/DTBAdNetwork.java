// Stand-in for the Amazon Publisher Services SDK's mediator names (not served).
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
