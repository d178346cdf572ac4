package com.trustlook.sdk.data;

/**
 * Stand-in for the cloud virus-scan SDK: the verdict for one scanned app or file. a md5 of the
 * content, b path, c package name, e score (0 when no verdict is known), f descriptions, h virus name.
 */
public class b_2 {
    public String a;
    public String b;
    public String c;
    public int e;
    public String[] f;
    public String h;
}
