/*
 * Maps a scan stage (taskIndex) and its value to an overall progress number, with separate bands
 * for full and quick scans.
 */
package antivirus;

import strings.StringUtils;

public final class ProgressCalculator {
    
    public final boolean isFullScan;
    
    public ProgressCalculator(boolean fullScan) {
        isFullScan = fullScan;
    }
    
    /**
     * For a full scan, stage 1 gives value*10/100 (value 50 gives 5). Stage 3 gives 69 for values
     * 0 to 99 and 70 at 100, and stage 4 passes offset 70 to scale. For a quick scan, stage 3
     * gives 99 or 100 and stage 4 is always 100. Any other stage returns 1.
     */
    public final int computeProgress(int taskIndex, int value) {
        int fullScanProgress;
        int quickScanProgress;
        boolean fullScan = isFullScan;
        if (fullScan) {
            if (taskIndex == 1) {
                fullScanProgress = (value * 10) / 100;
            } else if (taskIndex == 2) {
                fullScanProgress = StringUtils.scale(value, 59, 100, 10);
            } else if (taskIndex == 3) {
                fullScanProgress = (value / 100) + 69;
            } else if (taskIndex != 4) {
                fullScanProgress = 1;
            } else {
                fullScanProgress = StringUtils.scale(value, 30, 100, 70);
            }
            return fullScanProgress;
        }
        // Quick scans reach this point; stage 1 uses the same formula as a full scan, at the final
        // return.
        if (taskIndex != 1) {
            if (taskIndex == 2) {
                quickScanProgress = StringUtils.scale(value, 89, 100, 10);
            } else if (taskIndex != 3) {
                if (taskIndex != 4) {
                    quickScanProgress = 1;
                } else {
                    quickScanProgress = 100;
                }
            } else {
                quickScanProgress = (value / 100) + 99;
            }
            return quickScanProgress;
        }
        return (value * 10) / 100;
    }
}
