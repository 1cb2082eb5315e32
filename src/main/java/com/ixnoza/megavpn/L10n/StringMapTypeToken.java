package com.ixnoza.megavpn.L10n;

import java.util.HashMap;

/**
 * Subclassed so the generic HashMap<String, String> type survives erasure and can be read back
 * through getType.
 */
class StringMapTypeToken extends wa.a_2<HashMap<String, String>> {
}
