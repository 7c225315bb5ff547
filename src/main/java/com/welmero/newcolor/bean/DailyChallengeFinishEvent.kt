/*
 * Carries no state; as a plain class, each instance equals only itself.
 */
package com.welmero.newcolor.bean

class DailyChallengeFinishEvent
