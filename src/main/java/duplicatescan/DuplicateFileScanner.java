package duplicatescan;

public class DuplicateFileScanner {
}
