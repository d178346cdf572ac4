package fastscroll;

/**
 * Gives the title of the section an adapter position falls in, shown beside the fast-scroll thumb.
 */
public interface SectionTitleSource {
    String getSectionTitle(int position);
}
