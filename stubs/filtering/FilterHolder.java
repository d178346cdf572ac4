package filtering;

import java.util.regex.Pattern;

// Stand-in for an SDK-internal holder of the filter that values are matched against.
public final class FilterHolder {
    public final Filter filter;

    public FilterHolder(String regex) {
        filter = new Filter(Pattern.compile(regex));
    }

    public static final class Filter {
        private final Pattern pattern;

        Filter(Pattern pattern) {
            this.pattern = pattern;
        }

        public boolean matches(String value) {
            return value != null && pattern.matcher(value).matches();
        }
    }
}
