package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import scarads.AdEventListener;
import scarconfig.AdConfig2;

/**
 * The base class for Unity SCAR adapter.
 */
public abstract class j_2 implements f_2 {
    /**
     * Configuration for loading ads.
     */
    public AdConfig2 a;

    /**
     * Notification entry point for SCAR errors.
     */
    public final d_2<l_2> d;

    /**
     * The ad event listener.
     */
    public AdEventListener c;

    /**
     * Created empty per adapter; the concurrent map allows access from several threads without
     * extra locking.
     */
    public final ConcurrentHashMap b;

    /**
     * Constructs a new adapter.
     *
     * @param loadNotification a notification entry point for SCAR ad errors.
     */
    public j_2(d_2<l_2> loadNotification) {
        this.b = new ConcurrentHashMap();
        this.d = loadNotification;
    }
}
