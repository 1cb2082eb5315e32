/*
 * Runnable that runs a MainFragment step picked by action. 0 handles a connect-button click. 1
 * first dismisses the loading dialog and clears its completion callback, then handles the click.
 * Any other value shows the fetch-failure toast.
 */
package app.ui;

import com.ixnoza.megavpn.R;

public final class DeferredAction implements Runnable
{
    public final int action;

    public final MainFragment fragment;

    public DeferredAction(final MainFragment fragment, final int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        switch (action)
        {
            case 0:
                {
                    fragment.onConnectButtonClicked();
                }
                return;

            case 1:
                {
                    fragment.loadingDialog.dismiss();
                    // MainMenuClickListener stores a kind-1 action as this callback, so clearing
                    // it removes the dialog's reference to this action.
                    fragment.loadingDialog.onComplete = null;
                    fragment.onConnectButtonClicked();
                }
                return;

            default:
                {
                    fragment.showToast(R.string.fetch_new_data_failed);
                }
        }
    }
}
