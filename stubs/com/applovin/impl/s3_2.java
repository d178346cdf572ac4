// Stand-in for an internal class of the AppLovin SDK: runs a named task.
package com.applovin.impl;

public class s3_2 {
    public String lastTaskName;

    public static void c(s3_2 runner, String name, Runnable task) {
        runner.lastTaskName = name;
        task.run();
    }

    public android.view.View lastView;

    public static void b(s3_2 runner, android.view.View view, java.util.List<?> friendlyViews) {
        runner.lastView = view;
    }

    public int runs;

    public static void d(s3_2 runner) {
        runner.runs++;
    }
}
