// Stand-in for a Google Mobile Ads binder interface that returns a text remotely.
package adbinder;

import android.os.RemoteException;

public interface RemoteTextSource {
    String getText() throws RemoteException;
}
