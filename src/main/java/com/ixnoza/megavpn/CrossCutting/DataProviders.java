/*
 * Fills the four inherited provider slots, each with a DelayedDataProvider whose type code, 0 to
 * 3, selects its delay.
 */
package com.ixnoza.megavpn.CrossCutting;

import app.settings.DataProvidersConfig;

public final class DataProviders extends DataProvidersConfig{
	{
		WebserviceDataProvider = new DelayedDataProvider(0);
		DropboxDataProvider = new DelayedDataProvider(1);
		GithubDataProvider = new DelayedDataProvider(2);
		DynamicDataProvider = new DelayedDataProvider(3);
	}

}
