// Stand-in for the AppLovin MAX SDK's MaxAdapterInitializationParameters: what an adapter starts with.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters {
}
