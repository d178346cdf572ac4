package dialog;

/** Knows which dialog tag is current; only the dialog under that tag is refreshed. */
public class DialogController {
    public String currentTag;
}
