// Stand-in for a Crashlytics report (obfuscated y8.e2_2): a is the charset of its text.
package y8;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class e2_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
