package app.ui;

import androidx.appcompat.widget.h4_2;

/**
 * Holds the fragment so callbacks routed through this handle can reach it.
 */
public final class ServiceHandle implements h4_2 {

    public final ChooseServerFragment delegate;

    public ServiceHandle(ChooseServerFragment chooseServerFragment) {
        this.delegate = chooseServerFragment;
    }
}
