// Stands in for AndroidX FragmentActivity (also named uikit.HostActivity, hosts.HostActivity,
// l1.x_2 in the app): an activity that hosts fragments, drives them with its own lifecycle, routes
// activity and permission results back to the fragment that asked, and reports to the process
// lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ProcessLifecycleOwner;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final SparseArray<Object> pendingRequests = new SparseArray<>();
    private int nextRequestCode = 0x10000;

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** Starts an activity for a fragment; its result goes to the fragment's onActivityResult. */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        int code = nextRequestCode++;
        pendingRequests.put(code, new Object[]{fragment, requestCode});
        startActivityForResult(intent, code);
    }

    /** Asks for permissions; the grant results go to the callback. */
    public void requestPermissionsFromFragment(String[] permissions, ActivityResultCallback<int[]> callback) {
        int code = nextRequestCode++;
        pendingRequests.put(code, callback);
        requestPermissions(permissions, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object request = pendingRequests.get(requestCode);
        pendingRequests.remove(requestCode);
        if (request instanceof Object[]) {
            Object[] target = (Object[]) request;
            ((Fragment) target[0]).onActivityResult((Integer) target[1], resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object request = pendingRequests.get(requestCode);
        pendingRequests.remove(requestCode);
        if (request instanceof ActivityResultCallback) {
            ((ActivityResultCallback<int[]>) request).onActivityResult(grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are not restored from savedInstanceState here, unlike AndroidX.
        fragmentManager.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.mStateSaved = false;
        fragmentManager.dispatch(Fragment.STARTED);
        // Only activities of this class report to ProcessLifecycleOwner here; AndroidX counts
        // every activity through lifecycle callbacks.
        ProcessLifecycleOwner.get().activityStarted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatch(Fragment.RESUMED);
        ProcessLifecycleOwner.get().activityResumed();
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatch(Fragment.STARTED);
        super.onPause();
        ProcessLifecycleOwner.get().activityPaused();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentManager.mStateSaved = true;
    }

    @Override
    protected void onStop() {
        fragmentManager.mStateSaved = true;
        fragmentManager.dispatch(Fragment.VIEW_CREATED);
        super.onStop();
        ProcessLifecycleOwner.get().activityStopped();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatch(Fragment.INITIALIZING);
        super.onDestroy();
    }
}
