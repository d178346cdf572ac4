// Stand-in for AppLovin's CommunicatorMessageImpl: a message of the SDK's communicator.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
