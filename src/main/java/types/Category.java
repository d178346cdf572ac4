package types;

/** What a purchase upgrade was made for. */
public enum Category {
    MISC
}
