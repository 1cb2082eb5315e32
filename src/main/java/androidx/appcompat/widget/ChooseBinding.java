package androidx.appcompat.widget;

import android.view.View;

/** View binding of fragment_choose (filed under this package). */
public final class ChooseBinding {
    public final View root;
    public final View announcementText;
    public final View announcementBar;
    public final View appChooseBar;
    public final View toolbar;
    public final View progressBar;
    public final View recyclerView;

    /**
     * Holds views only; nothing is looked up or checked here, so each argument must already be the
     * matching view of fragment_choose.
     */
    public ChooseBinding(View root, View announcementText, View announcementBar, View appChooseBar, View toolbar,
            View progressBar, View recyclerView) {
        this.root = root;
        this.announcementText = announcementText;
        this.announcementBar = announcementBar;
        this.appChooseBar = appChooseBar;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
