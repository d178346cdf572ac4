// Stand-in for the Vungle SDK's LogEntry: where a logged event came from.
package com.vungle.ads.internal.util;

public class LogEntry {
}
