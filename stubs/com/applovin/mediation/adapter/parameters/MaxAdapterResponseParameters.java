// Stand-in for the AppLovin MAX SDK's MaxAdapterResponseParameters: what an adapter loads an ad with.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
