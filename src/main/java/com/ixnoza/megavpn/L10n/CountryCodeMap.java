package com.ixnoza.megavpn.L10n;

import android.content.Context;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import pa.n_2;

import s8.d_2;

public final class CountryCodeMap {

    public final Map countries;

    public CountryCodeMap(Context context) {
        Map map;
        try {
            // Parses the bundled asset into a String-to-String map.
            map = (Map) new n_2().b(
                    new InputStreamReader(
                            context.getAssets().open("alpha2_to_country.json")
                    ),
                    wa.a_2.get(new StringMapTypeToken().getType())
            );
        } catch (Exception e) {
            // Any failure, whether the asset is missing or the JSON is malformed, is reported and
            // leaves an empty map, so countries is never null.
            d_2.a().b(e);
            e.toString();
            map = new HashMap();
        }
        this.countries = map;
    }

    public static CountryCodeMap INSTANCE;

}
