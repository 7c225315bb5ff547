// Stand-in for the Amazon Publisher Services SDK's bid response (not served); no bid is ever made here.
package com.amazon.device.ads;

public class DTBAdResponse {
    private DTBAdResponse() {
    }
}
