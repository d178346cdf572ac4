package com.applovin.impl;

import android.app.AlarmManager;
import android.content.Context;

import com.facebook.internal.l_2;

import java.io.File;

import app.core.FeatureGates;
import common.AppContext;
import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import fbsdk.UserSettings;
import instrument.InstrumentUtility;
import instrument.ReportFilenameFilter;
import service.ServiceLauncher;

/**
 * Small callbacks shared by several places; the kind picks the case: 12 and 13 send the stored
 * ANR (12) or crash (13) reports once that report feature is on, 19 logs a failed stop of the app lock monitor,
 * 21 tells whether exact alarms may be scheduled, 24 whether notifications may be read.
 */
public final class s9_2 implements l_2.a_2, ServiceLauncher.Callback, FeatureGates.Condition {
    private final int kind;

    public s9_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void h(boolean enabled) {
        if (!enabled || !UserSettings.isAutoLogAppEventsEnabled()) {
            return;
        }
        File dir = InstrumentUtility.getInstrumentReportDir();
        String[] names = dir == null ? null : dir.list(new ReportFilenameFilter(kind == 12 ? 2 : 0));
        if (names == null || names.length == 0) {
            return;
        }
        org.json.JSONArray reports = new org.json.JSONArray();
        for (String name : names) {
            org.json.JSONObject report = InstrumentUtility.readFile(name);
            if (report != null) {
                reports.put(report);
            }
        }
        InstrumentUtility.sendReports(kind == 12 ? "anr_reports" : "crash_reports", reports, success -> {
            if (success) {
                for (String name : names) {
                    InstrumentUtility.deleteFile(name);
                }
            }
        });
    }

    @Override
    public void onResult(boolean success) {
        if (!success) {
            AppLockSettingsActivity.LOG.error("Failed to stop AppLockMonitorService", null);
        }
    }

    @Override
    public boolean check() {
        if (kind == 24) {
            return FeatureGates.create(AppContext.context);
        }
        return ((AlarmManager) AppContext.context.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms();
    }
}
