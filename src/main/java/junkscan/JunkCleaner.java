package junkscan;

public class JunkCleaner {
}
