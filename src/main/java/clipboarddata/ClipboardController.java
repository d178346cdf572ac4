package clipboarddata;

public class ClipboardController {
}
