package adsdk

/** Sticky: received by MainActivity, which then asks for consent and preloads ads. */
class AdSdkInitEvent
