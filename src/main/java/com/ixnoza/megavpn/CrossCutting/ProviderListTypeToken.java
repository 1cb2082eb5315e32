package com.ixnoza.megavpn.CrossCutting;

import java.util.List;

import config.DelayMatcher;
import tokens.TypeToken;

class ProviderListTypeToken extends TypeToken<List<DelayMatcher>> {
}
