package model;

import java.util.ArrayList;

import fancy.lib.common.avengine.model.ScanResult;

/** The engine verdicts of one scan, sorted into lists: threats (score above 6) and safe ones. */
public final class ScanResult2 {
    public ArrayList threatList;
    public ArrayList adwareList;
    public ArrayList suspiciousList;
    public ArrayList riskList;
    public ArrayList safeList;

    public final void add(ScanResult result) {
        if (result.score > 6) {
            threatList.add(result);
        } else {
            safeList.add(result);
        }
    }
}
