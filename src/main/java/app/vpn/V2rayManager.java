/*
 * Runs the V2Ray side of the VPN. The constructor sets up a notification channel and registers a
 * receiver for the activity action. Events are then passed to the base class's listeners. When
 * asked, it builds a connected notification with a stop button and stops the V2Ray service. The
 * state and lastState fields work together: showStoppedNotification copies state into lastState,
 * and dispatchEvent checks them to decide whether a changed state may be passed on. The receiver
 * is unregistered only in finalize.
 */
package app.vpn;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.ixnoza.megavpn.Controllers.SplashActivity;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.LibExtensions.V2rayLibExtension;
import com.ixnoza.megavpn.R;
import com.v2ray.ang.util.Utils;

import f0.m_2;
import f0.s_2;

import service.ProxyServiceBase;
import events.StateEvent;
import events.StateListener;

import app.monitor.ReceiverHandler;

import util.NotificationHelper;

import compat.ReceiverRegistrar;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import events.StatEventType;
import app.settings.ConnectionState;
import app.settings.StateFlag;
import config.ServiceConfig;

public final class V2rayManager extends ProxyServiceBase {
	public static V2rayManager instance;

	public final ReceiverHandler stateReceiver = new ReceiverHandler(12, this);
	public final ServiceConfig config;
	public final Context context;

	public SoftReference sessionRef;
	public s_2 notificationBuilder;
	public ConnectionState state;
	public ConnectionState lastState;

	public V2rayManager(Context context, ServiceConfig config) {
		// The application context is kept, so the receiver and the notifications are tied to the
		// app rather than to any activity.
		this.context = context.getApplicationContext();
		this.config = config;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationHelper.createChannel(this.context, "RAY_NG_M_CH_ID", "V2ray Background Service", 0, -12303292, 0);
		}

		// Android 13 and later register through ReceiverRegistrar; earlier versions call
		// registerReceiver directly with the same action filter.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ReceiverRegistrar.registerReceiver(this.context, stateReceiver, new IntentFilter("com.ixnoza.megavpn.com.v2ray.ang.action.activity"));
		} else {
			this.context.registerReceiver(stateReceiver, new IntentFilter("com.ixnoza.megavpn.com.v2ray.ang.action.activity"));
		}
	}

	// Whole units of the value; any positive value below one unit counts as one.
	public static int toScale(long value) {
		// Example: with a divisor of 1000, a value of 2500 gives 2. A value of 400 gives 0, so the
		// result becomes 1. A value of 0 or a negative value gives 0.
		int scale = (int) (value / AppConfig.displayDelayTransformDivisorValue);
		return scale > 0 ? scale : value > 0 ? 1 : 0;
	}

	public final void notifyState(StatEventType type, ConnectionState state) {
		// Statistics-received events are dropped here; every other type is wrapped with code 1 and
		// a null payload.
		if (type != StatEventType.STATISTICS_RECEIVED) {
			dispatchEvent(new StateEvent(1, type, state, null));
		}
	}

	public final void dispatchEvent(StateEvent event) {
		// A new state carrying the fake flag is not passed on to listeners.
		if (this.state != null && this.state != this.lastState && this.state.hasAnyFlag(StateFlag.FakeFlag)) {
			return;
		}
		// Listeners are copied first, so a listener that adds or removes listeners during its
		// callback cannot disturb the loop.
		List<StateListener> listeners = new ArrayList<>(this.listeners);
		for (StateListener listener : listeners) {
			listener.onStateEvent(event);
		}
	}

	public final void showStoppedNotification() {
		// Once lastState equals state, later dispatches of that same state pass the fake-flag
		// check.
		lastState = state;
		Context context = this.context;
		Intent intent = new Intent(context, SplashActivity.class);
		// FLAG_IMMUTABLE is added only from API 23, where it exists; FLAG_UPDATE_CURRENT replaces
		// the extras of an existing pending intent with request code 0.
		PendingIntent pendingStartIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

		s_2 builder = NotificationHelper.buildNotification(context, "RAY_NG_M_CH_ID", context.getString(R.string.notification_title, context.getString(R.string.notification_connected)), "");
		builder.g = pendingStartIntent;
		String ok = context.getString(R.string.notification_action_stop_v2ray);
		// The stop button sends the V2Ray service its stop message (key 4).
		Intent stopIntent = new Intent("com.ixnoza.megavpn.com.v2ray.ang.action.service").setPackage(context.getPackageName()).putExtra("key", 4);
		// Request code 1 keeps this broadcast pending intent separate from the activity one with
		// code 0.
		PendingIntent pendingStopIntent = PendingIntent.getBroadcast(context, 1, stopIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
		builder.b.add(new m_2(R.drawable.ic_close_grey_800_24dp, ok, pendingStopIntent));
		builder.e(2, true);
		builder.k = false;
		builder.e(8, true);
		notificationBuilder = builder;

		V2rayLibExtension.clearPerAppProxySettings(false);
		Utils.INSTANCE.stopVService(context);
	}

	@Override
	public void finalize() throws Throwable {
		// Runs when the manager is garbage collected, undoing the registration made in the
		// constructor before super.finalize.
		this.context.unregisterReceiver(stateReceiver);
		super.finalize();
	}
}
