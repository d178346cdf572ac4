// Stand-in for an internal class of the InMobi SDK: a deferred step that counts how often it ran.
package com.inmobi.media;

public class ia {
    public int runs;

    public static void b(ia task) {
        task.runs++;
    }

    public org.json.JSONObject lastData;

    public static void a(ia task, h6_2 source, org.json.JSONObject data) {
        task.lastData = data;
    }

    public static void a(ia task) {
        task.runs++;
    }
}
