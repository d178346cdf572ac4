package clipboard;

import java.util.ArrayList;

import fancy.lib.clipboardmanager.model.ClipContent;

/**
 * What the clipboard screen shows: the text the clipboard holds now, its clip, and the older clips.
 */
public final class ClipboardInfo {
    public String text;
    public ClipContent clip;
    public final ArrayList<ClipContent> clips = new ArrayList<>();
}
