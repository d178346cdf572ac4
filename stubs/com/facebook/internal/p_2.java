// Stand-in for an internal class of the Facebook SDK: holds a deferred step that counts how often it ran.
package com.facebook.internal;

public class p_2 {
    public static class b_2 {
        public int runs;

        public void a() {
            runs++;
        }

        public int successes;

        public void onSuccess() {
            successes++;
        }
    }

    /** An app's settings; t is its restrictive data filter rules as JSON. */
    public static class c_2 {
        public final String t;

        public c_2(String t) {
            this.t = t;
        }
    }

    /** The settings fetched for each app id. */
    public static final java.util.Map<String, c_2> d = new java.util.concurrent.ConcurrentHashMap<>();

    /** The settings of the app, or null when none were fetched. */
    public static c_2 k(String applicationId, boolean forceRequery) {
        return d.get(applicationId);
    }

    /** How the last settings load ended. */
    public enum a_2 {
        SUCCESS,
        ERROR
    }

    /** Callbacks waiting for the settings; j runs them. */
    public static final class d_2 {
        public final java.util.List<Runnable> waiting = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void j() {
            for (Runnable callback : waiting) {
                waiting.remove(callback);
                callback.run();
            }
        }
    }

    public static final d_2 a = new d_2();
    public static final String b = "FetchedAppSettingsManager";
    /** Whether the settings message was logged already. */
    public static volatile boolean g;
    public static final java.util.concurrent.atomic.AtomicReference<a_2> e = new java.util.concurrent.atomic.AtomicReference<>();

    /** The settings answer; with no network behind this stand-in, an empty one. */
    public static org.json.JSONObject a() {
        return new org.json.JSONObject();
    }

    /** Reads the app's settings from the answer and keeps them under the app id. */
    public static o_2 e(String applicationId, org.json.JSONObject answer) {
        d.put(applicationId, new c_2(answer.optString("rules", null)));
        return new o_2(answer.optString("message", null));
    }
}
