package com.trustlook.sdk.data;

/** Stand-in for the cloud virus-scan SDK: one app handed to a scan (a package name, b apk path, c version name). */
public class c_2 {
    public String a;
    public String b;
    public String c;
}
