package config;

import java.util.regex.Pattern;

// Stand-in for Firebase Remote Config's internal parameter parser: the pattern a value is read with.
public final class ParameterParser {
    public static final Pattern VALUE_PATTERN = Pattern.compile("^(.*)$");
}
