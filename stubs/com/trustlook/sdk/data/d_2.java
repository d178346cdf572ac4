package com.trustlook.sdk.data;

/** Stand-in for the cloud virus-scan SDK: the service region a scan client talks to. */
public enum d_2 {
    INTL
}
