/*
 * Loads a String-to-String map from the bundled asset alpha2_to_country.json with Gson, once for
 * each construction, and exposes it as a public final field.
 */
package com.ixnoza.megavpn.L10n;

import android.content.Context;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CountryCodeMap {

    public final Map countries;

    public CountryCodeMap(Context context) {
        Map map;
        try (InputStreamReader reader = new InputStreamReader(
                context.getAssets().open("alpha2_to_country.json"))) {
            map = (Map) new Gson().fromJson(
                    reader,
                    TypeToken.get(new StringMapTypeToken().getType())
            );
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.toString();
            map = new HashMap();
        }
        this.countries = map;
    }

    /**
     * Never assigned here, so it stays null until a caller stores an instance.
     */
    public static CountryCodeMap instance;

}
