/*
 * Shows the servers from the repository config as a selectable list, and closes the screen through
 * dismissChooser. onCreate builds the adapter and may preload an ad, onCreateView binds the layout
 * and attaches that adapter, and onStart fills the list and records whether state 1 is connected.
 * The connected flag is shared by these methods and selects the ad placement, the analytics
 * counter, and whether dismissChooser reopens MainActivity to reconnect. onResume registers the
 * state listener and onPause unregisters it, so it only receives updates while the screen is
 * resumed.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ChooseBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.R;
import com.ixnoza.megavpn.Services.Repositories.ConfigRepository;
import model.ParsedConfig;
import app.interstitial.ActionHandler;
import app.interstitial.AdPlacement;
import androidx.fragment.app.FragmentManager;
import app.common.AppUtils;
import viewutil.ViewFinder;
import app.adutil.AdUtils;
import adapter.ServerListAdapter;
import app.util.CommonUtils;
import android.content.Intent;
import com.ixnoza.megavpn.Controllers.MainActivity;
import app.vpn.ConnectionStateObservable;
import service.ServiceConfig;

public class ChooseServerFragment extends InjectableFragment {

    public static final int ZERO = 0;
    public ConnectionStateObservable stateObservable;
    public ServerSelectionPrefs analytics;
    public ActionHandler actionHandler;
    public ServiceConfig vpnController;
	public ConfigRepository serverRepository;
    /**
     * Set only in onCreateView; hideProgress and showProgress read it, so they must not run before
     * the view is created.
     */
    public ChooseBinding binding;
    public FragmentManager navigator;

    /**
     * Shown by other code; dismissChooser dismisses it only while it is added.
     */
    public final WaitDialog waitDialog =
        new WaitDialog(R.string.on_select_server_wait_for_ad);

    public ServerListAdapter serverAdapter;

    /**
     * Stays false until onStart reads the connection state, and is refreshed on every start.
     */
    public boolean connected;

    public ChooseServerFragment() {
        super(0);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_choose, container, false);
        // missingId always holds the ID of the lookup being tried, so if any lookup returns null
        // the exception below names the first missing view; for example, a layout without
        // chooseToolbar fails with that ID's resource name.
        int missingId = R.id.announcementText;
        TextView announcementText = (TextView) ViewFinder.findChildViewById(view, R.id.announcementText);
        if (announcementText != null) {
            missingId = R.id.announcemnetBar;
            LinearLayout announcementBar = (LinearLayout) ViewFinder.findChildViewById(view, R.id.announcemnetBar);
            if (announcementBar != null) {
                missingId = R.id.appChooseBar;
                AppBarLayout appChooseBar = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appChooseBar);
                if (appChooseBar != null) {
                    missingId = R.id.chooseToolbar;
                    MaterialToolbar chooseToolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.chooseToolbar);
                    if (chooseToolbar != null) {
                        missingId = R.id.notifProgressbar;
                        LinearProgressIndicator notifProgressbar =
                            (LinearProgressIndicator) ViewFinder.findChildViewById(view, R.id.notifProgressbar);
                        if (notifProgressbar != null) {
                            missingId = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                            if (recyclerView != null) {
                                // Reached only when all six child views were found.
                                binding = new ChooseBinding((ConstraintLayout) view, announcementText, announcementBar,
                                        appChooseBar, chooseToolbar, notifProgressbar, recyclerView);
                                // The lines below attach serverAdapter, which onCreate creates;
                                // onCreate runs before the view is made, so the adapter is never
                                // null here.
                                ConstraintLayout root = (ConstraintLayout) binding.root;

		                        // The navigator is read before anything uses it, so requireActivity()
		                        // must already resolve when the view is created.
		                        navigator = requireActivity().getSupportFragmentManager();

                                // hide progress and text
                                hideProgress();

                                // set up toolbar menu
                                ((MaterialToolbar) binding.toolbar).setOnMenuItemClickListener(new ServiceHandle(this));

                                // set up recycler view
                                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));
                                ((RecyclerView) binding.recyclerView).setAdapter(serverAdapter);
                                ((RecyclerView) binding.recyclerView).setHasFixedSize(true);

                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any required child view is absent from fragment_choose, which ends the
        // screen's setup.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * A single instance is kept, so the object removed in onPause is the same one added in
     * onResume.
     */
    public final VpnStateListener stateObserver = new VpnStateListener(0, this);

    @Override
    public void onResume() {
        // Registered before super.onResume, so state changes are observed from the moment the
        // screen resumes.
        stateObservable.register(stateObserver);
        super.onResume();
    }

    @Override
    public void onPause() {
        stateObservable.unregister(stateObserver);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // load server list
		ParsedConfig config = serverRepository.config;
        // A null config, a null list or an empty list shows a short toast and leaves the adapter's
        // current rows unchanged.
        if (config == null || config.getServers() == null || serverRepository.config.getServers().isEmpty()) {
            AppUtils.showToast(
                this.requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT, null
            );
        } else {
            // notifyDataSetChanged redraws every row because the whole list is replaced at once.
            serverAdapter.setServers(serverRepository.config.getServers());
            serverAdapter.notifyDataSetChanged();
        }
        // State 1 is read here and stopped in dismissChooser; connected decides which counter is
        // raised on dismissal.
        connected = stateObservable.isConnected(1);
    }

    /**
     * automatic=true skips the counter; a version-1 connection is stopped and the activity is finished
     * either way.
     */
    public void dismissChooser(boolean automatic) {
        // The wait dialog is dismissed only when it is attached to a FragmentManager.
        if (waitDialog.isAdded()) {
            waitDialog.dismiss();
        }
        if (!automatic) {
            // A manual dismissal raises DBCN when connected and SSIBCN otherwise; automatic
            // dismissals raise neither.
            CommonUtils.incrementCounter(analytics, connected ? "DBCN" : "SSIBCN");
        }
        // Runs on every dismissal, whether or not a connection was active.
        stateObservable.stop(1);
        // Delay tests are scheduled only when already connected, and when delays are recalculated
        // after a user disconnect but not already after every disconnect.
        if (connected &&
			AppConfig.recalculateRealDelayForV2rayOnUserRequestDisconnectValue &&
			!AppConfig.recalculateRealDelayForV2rayOnEveryDisconnectValue) {
            // For example, with the user-request flag true and the every-disconnect flag false, a
            // connected dismissal schedules a run after
            // delayToRecalculateRealDelayForV2rayOnDisconnectValue.
            vpnController.schedule(AppConfig.delayToRecalculateRealDelayForV2rayOnDisconnectValue, true);
        }
        // While connected, the main screen comes back with EXTRA_CHS: it stops the VPN and
        // connects again to the new pick.
        if (connected && getActivity() != null) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("EXTRA_IIA", false);
            intent.putExtra("EXTRA_CHS", true);
            // With CLEAR_TOP, any activities above an existing MainActivity in the task are
            // removed, and that MainActivity receives the extras.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Finishes the hosting activity in every case, so the chooser never stays open after this
        // call; the null check covers a fragment that is already detached.
        if (getActivity() != null) getActivity().finish();
    }

    /**
     * Besides hiding the bar, it resets the progress to 0 and clears the text, so a later
     * showProgress starts from an empty state.
     */
    public void hideProgress() {
        ((LinearLayout) binding.announcementBar).setVisibility(View.GONE);
        ((LinearProgressIndicator) binding.progressBar).setVisibility(View.GONE);
        ((LinearProgressIndicator) binding.progressBar).setProgress(0);
        ((TextView) binding.announcementText).setText("");
    }
    /**
     * A progress of 0 or less shows only the text and leaves the indicator hidden if it was
     * hidden; for example, showProgress(0, text) shows the bar and its message without an
     * indicator.
     */
    public void showProgress(int progress, String text) {
        ((LinearLayout) binding.announcementBar).setVisibility(View.VISIBLE);
        ((TextView) binding.announcementText).setText(text);
        if (progress > 0) {
            ((LinearProgressIndicator) binding.progressBar).setVisibility(View.VISIBLE);
            ((LinearProgressIndicator) binding.progressBar).setProgress(progress);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so that it exists before onCreateView attaches it to the RecyclerView.
        serverAdapter = new ServerListAdapter(vpnController);
        serverAdapter.selectionMode = true;
        // connected still holds the value last read in onStart, and is false if onStart has not
        // run yet.
        AdPlacement action = connected ? AdPlacement.DISCONNECT : AdPlacement.SELECT_SERVER;
        // The ad is preloaded only when shouldShowAd allows this placement, given the counters in
        // analytics.
        if (AdUtils.shouldShowAd(action, analytics)){
            actionHandler.preload(action);
        }
        serverAdapter.clickListener = new ServiceHandle(this);
    }
}
