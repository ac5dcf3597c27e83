// Stand-in for Kotlin's MatcherMatchResult (package-private in kotlin.text): the match a Matcher
// last found in its input.
package regex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class MatcherMatchResult {
    private final List<String> groups;

    /**
     * The input is never kept here, whereas Kotlin's class holds it to search for the next match.
     */
    public MatcherMatchResult(Matcher matcher, String input) {
        groups = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            groups.add(group != null ? group : "");
        }
    }

    /** The group values, group 0 (the whole match) first; an unmatched group is "". */
    public List<String> getGroupValues() {
        return groups;
    }
}
