/*
 * Groups several MainFragment callbacks in one class, with kind choosing the behaviour where
 * methods differ. addConfigFlags writes the force-update flag for kind 0 and connection details
 * for other kinds. deliver handles a loaded config, either for the server chooser (kind 2) or for
 * a refresh (other kinds). Both deliver paths store the repository's pending request, with its
 * rule chain attached, as the fragment's config source. a() does nothing for any kind.
 */
package app.ui;

import android.os.Bundle;
import android.view.MenuItem;

import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;

import app.main.MainActionHandler;
import app.analytics.EventParams;
import scheduling.Scheduler;
import model.ParsedConfig;
import providers.ConfigCallback;
import app.config.ServerConfigSource;
import app.settings.ConnectionState;
import session.SessionListener;
import app.common.AppUtils;
import util.EventKeys;
import events.StatEventType;

public final class StateCallbacks
    implements EventParams,
    o7.c_2,
    ConfigCallback,
    SessionListener
{
    public final int kind;

    public final MainFragment fragment;

    public StateCallbacks(final MainFragment fragment, final int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a()
    {
        // Intentionally empty.
    }

    @Override
    public final void addConfigFlags(final Bundle outState)
    {
        switch (kind)
        {
            case 0:
                {
                    // Kind 0 writes only the force-update flag, computed from the current context.
                    final boolean readBillingConfig = AppUtils.isForceUpdateRequired(fragment.requireContext());
                    outState.putBoolean(EventKeys.FORCE_UPDATE, readBillingConfig);
                }
                return;

            default:
                {
                    // Server name, number and protocol are written only when a current server
                    // exists and the state is CONNECTED; in every other case only IS_CONNECTED
                    // false is written.
                    final ConnectionState connectionState = fragment.vpnController.getCurrentServer();
                    if (connectionState != null)
                    {
                        if (fragment.vpnController.getState(0x1) == StatEventType.CONNECTED)
                        {
                            outState.putString(EventKeys.SERVER_NAME, connectionState.getDisplayName());
                            outState.putInt(EventKeys.SERVER_NUMBER, connectionState.getNumber());
                            outState.putString(EventKeys.PROTOCOL_NAME, fragment.vpnController.protocolName);
                            outState.putBoolean(EventKeys.IS_CONNECTED, true);
                        }
                        else
                        {
                            outState.putBoolean(EventKeys.IS_CONNECTED, false);
                        }
                    }
                    else
                    {
                        outState.putBoolean(EventKeys.IS_CONNECTED, false);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 1 is the drawer's item listener; the drawer's menu handling runs the chosen item.
     */
    @Override
    public final boolean onNavigationItemSelected(final MenuItem item)
    {
        return new MainActionHandler(kind, fragment.binding.navigationView).i(null, item);
    }

    @Override
    public final void deliver(final ParsedConfig config)
    {
        switch (kind)
        {
            case 2:
                // For kind 2, a non-null config builds the chooser's config source and logs the
                // event. A null config shows the fetch-failure toast, but only when the VPN is not
                // active.
                if (config != null)
                {
                    final ConfigRepository repository = fragment.serverRepository;
                    // Rules are rebuilt only when no request is pending. pendingRequest is then
                    // read again rather than reused, and a null result leaves configSource null.
                    if (repository.pendingRequest == null)
                    {
                        repository.rebuildRules();
                    }
                    final ServerConfigSource pending = repository.pendingRequest;
                    if (pending != null)
                    {
                        pending.ruleChain = repository.ruleChain;
                    }
                    fragment.configSource = pending;
                    fragment.analytics.logEvent("QVBQX1ZQTl9DT05GSUdfU0VMRUNUT1JfQ1JFQVRFRA", new analytics.EventParams(0x1C));
                }
                else if (! fragment.vpnController.isActive(0x1))
                {
                    // Posted through the scheduler rather than run here; DeferredAction kind 2
                    // shows the fetch-failure toast.
                    Scheduler.post(new DeferredAction(fragment, 2));
                }
                return;

            default:
                // Every kind other than 2 first marks the loading dialog's refresh as done,
                // whatever the outcome.
                fragment.loadingDialog.markRefreshDone();
                boolean startPing;
                if (config != null)
                {
                    startPing = false;
                    final ConfigRepository repository = fragment.serverRepository;
                    if (repository.pendingRequest == null)
                    {
                        repository.rebuildRules();
                    }
                    final ServerConfigSource pending = repository.pendingRequest;
                    if (pending != null)
                    {
                        pending.ruleChain = repository.ruleChain;
                    }
                    fragment.configSource = pending;
                }
                else
                {
                    // Example: a null config gives startPingTimer(true); a non-null config sets
                    // configSource and gives startPingTimer(false).
                    startPing = true;
                }
                fragment.startPingTimer(startPing);
        }
    }
}
