/*
 * The anonymous-style subclass keeps List<DelayMatcher> in its generic superclass, so Gson can
 * read the element type despite erasure.
 */
package com.ixnoza.megavpn.CrossCutting;

import java.util.List;

import app.settings.DelayMatcher;
import com.google.gson.reflect.TypeToken;

class ProviderListToken extends TypeToken<List<DelayMatcher>> {}
