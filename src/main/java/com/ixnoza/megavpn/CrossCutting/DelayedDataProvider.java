/*
 * Maps a provider type code to delayMillis: 2 and 3 give 6000 ms, while 1, 0 and any other code
 * give 0.
 */
package com.ixnoza.megavpn.CrossCutting;

import app.settings.DelayConfig;

public final class DelayedDataProvider extends DelayConfig {
	public DelayedDataProvider(int providerType) {
		switch (providerType) {
			case 1:
				delayMillis = 0;
				break;
			case 2:
				delayMillis = 6_000;
				break;
			case 3:
				delayMillis = 6_000;
				break;
			default:
				delayMillis = 0;
				break;
		}
	}

}
