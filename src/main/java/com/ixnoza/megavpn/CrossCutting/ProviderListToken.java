package com.ixnoza.megavpn.CrossCutting;

import java.util.List;

import config.DelayMatcher;
import tokens.TypeToken;

class ProviderListToken extends TypeToken<List<DelayMatcher>> {}
