// Stand-in for the AppLovin MAX SDK's reward (not served); no reward is ever earned here.
package com.applovin.mediation;

public interface MaxReward {
}
