// Stand-in for an internal class of the AppLovin SDK: runs a named task.
package com.applovin.impl;

public class s3_2 {
    public String lastTaskName;

    public static void c(s3_2 runner, String name, Runnable task) {
        runner.lastTaskName = name;
        task.run();
    }
}
