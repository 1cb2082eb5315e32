/*
 * Counts down once for a set time, ticking each second without doing anything, then tells the
 * statistics service that its timer finished.
 */
package app.vpn;

import android.os.CountDownTimer;

import com.ixnoza.megavpn.Services.CoreServices.VpnStatisticsService;

public final class StatsTimer extends CountDownTimer {
	public final int mode;
	public final VpnStatisticsService service;

	public StatsTimer(VpnStatisticsService service, long millisInFuture, int mode) {
		// The tick interval is one second, but onTick is empty, so only onFinish has any effect.
		super(millisInFuture, 1000);
		this.mode = mode;
		this.service = service;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// Mode 0 and every other mode make the same call to the service.
		switch (mode) {
			case 0:
				VpnStatisticsService.onTimerFinished(service);
				break;
			default:
				VpnStatisticsService.onTimerFinished(service);
				break;
		}
	}
}
