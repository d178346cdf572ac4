/*
 * Holds one virus engine verdict. Every field is fixed at construction except description and
 * summary: description starts null and summary starts as virusName.
 */
package fancy.lib.common.avengine.model;

/**
 * The verdict of the virus engine on one app (packageName) or one file (path). Scores above 6 are
 * threats.
 */
public final class ScanResult {
    public final boolean isApp;
    public final String packageName;
    public final String md5;
    public final String virusName;
    public final String path;
    public final int score;
    public String description;
    public String summary;

    public ScanResult(boolean isApp, String packageName, String md5, String virusName, String path, int score) {
        this.isApp = isApp;
        this.packageName = packageName;
        this.md5 = md5;
        this.virusName = virusName;
        this.path = path;
        this.score = score;
        this.summary = virusName;
    }

    /**
     * Always builds an app result with a null path. Its parameters start with score, unlike the
     * constructor, where score comes last.
     */
    public static ScanResult of(int score, String packageName, String md5, String virusName) {
        return new ScanResult(true, packageName, md5, virusName, null, score);
    }

    @Override
    public final String toString() {
        return "ScanResult{packageName=" + packageName + ", path=" + path + ", virusName=" + virusName + ", score=" + score + "}";
    }
}
