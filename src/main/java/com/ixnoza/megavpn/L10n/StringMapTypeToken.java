/*
 * Captures the HashMap<String, String> generic type that CountryCodeMap passes to Gson.
 */
package com.ixnoza.megavpn.L10n;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
