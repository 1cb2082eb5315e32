package databinding;

import android.view.View;

/**
 * View binding of fragment_main. The root drawer is passed twice, as {@code root} and as
 * {@code drawerLayout}.
 */
public final class FragmentMainBinding {
    /**
     * The drawer appears twice, as root and drawerLayout; both refer to the same view.
     */
    public final View root;
    public final View appBarLayout;
    public final View appVersion;
    public final View adView;
    public final View chooseBtn;
    public final View connectButton;
    public final View connectDuration;
    public final View drawerLayout;
    public final View guideline25;
    public final View guideline50;
    public final View guideline625;
    public final View guideline75;
    public final View guideline875;
    public final View guidelineV2;
    public final View guidelineV8;
    public final View nativeTemplate;
    public final View navigationView;
    public final View ribbonColor;
    public final View shareButton;
    public final View topAppBar;
    public final View vpnStatusSubtitle;
    public final View vpnStatusText;
    public final View worldMapImage;

    /**
     * All 23 parameters are Views, so a swapped or shifted argument still compiles and quietly
     * binds the wrong view. Callers must pass them in exactly the field order, root and
     * drawerLayout both getting the drawer.
     */
    public FragmentMainBinding(View root, View appBarLayout, View appVersion, View adView, View chooseBtn,
            View connectButton, View connectDuration, View drawerLayout, View guideline25, View guideline50,
            View guideline625, View guideline75, View guideline875, View guidelineV2, View guidelineV8,
            View nativeTemplate, View navigationView, View ribbonColor, View shareButton, View topAppBar,
            View vpnStatusSubtitle, View vpnStatusText, View worldMapImage) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.appVersion = appVersion;
        this.adView = adView;
        this.chooseBtn = chooseBtn;
        this.connectButton = connectButton;
        this.connectDuration = connectDuration;
        this.drawerLayout = drawerLayout;
        this.guideline25 = guideline25;
        this.guideline50 = guideline50;
        this.guideline625 = guideline625;
        this.guideline75 = guideline75;
        this.guideline875 = guideline875;
        this.guidelineV2 = guidelineV2;
        this.guidelineV8 = guidelineV8;
        this.nativeTemplate = nativeTemplate;
        this.navigationView = navigationView;
        this.ribbonColor = ribbonColor;
        this.shareButton = shareButton;
        this.topAppBar = topAppBar;
        this.vpnStatusSubtitle = vpnStatusSubtitle;
        this.vpnStatusText = vpnStatusText;
        this.worldMapImage = worldMapImage;
    }
}
