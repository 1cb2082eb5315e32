/*
 * Builds a two-button Material alert dialog that can also carry a native ad. The constructor
 * resolves the default title and button texts from the given Context. onCreateDialog inflates the
 * ad layout and fills the builder with the caller's title, those texts and the two click
 * listeners. It attaches the ad view only when the app config allows it and nativeAd was set
 * beforehand.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnoza.megavpn.R;

public final class BinaryQuestionDialogFragment extends DialogFragment {
    /**
     * Set from outside before the dialog is created. While it is null, the dialog is built without
     * the ad layout.
     */
    public NativeAd nativeAd;
    public databinding.BinaryQuestionBinding adBinding;
    public final String title;
    public final DialogInterface.OnClickListener positiveListener;
    public final DialogInterface.OnClickListener negativeListener;

    public final String defaultTitle;
    public final String defaultPositive;
    public final String defaultNegative;

    /**
     * The three default strings are resolved here, so the Context must be usable at construction
     * time, not only when the dialog is created.
     */
    public BinaryQuestionDialogFragment(
            final Context context,
            final String title,
            final DialogButtonListener positiveListener,
            final NoOpClickListener2 negativeListener
    ) {
        this.title = title;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;

        this.defaultTitle = context.getString(R.string.binary_question_title_default_text);
        this.defaultPositive =
                context.getString(R.string.binary_question_positive_button_default_text);
        this.defaultNegative =
                context.getString(R.string.binary_question_negative_button_default_text);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View content = inflater.inflate(R.layout.fragment_binary_question, null, false);
        final TemplateView adPlaceholder = (TemplateView) viewutil.ViewFinder.findChildViewById(content, R.id.native_ad_placeholder_main);

        // The placeholder is required even when no ad will be shown, because the binding is always
        // built. A missing view throws with its full resource name, which ends in
        // native_ad_placeholder_main.
        if (adPlaceholder == null) {
            final String resourceName = content.getResources()
                    .getResourceName(R.id.native_ad_placeholder_main);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        adBinding = new databinding.BinaryQuestionBinding(
                (LinearLayout) content,
                26,
                adPlaceholder
        );

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog);

        // setTitle receives the default title. The title passed to the constructor goes into the
        // builder params along with the button texts and listeners.
        builder.setTitle(defaultTitle);

        builder.params.f = title;
        builder.params.g = defaultPositive;
        builder.params.h = positiveListener;
        builder.params.i = defaultNegative;
        builder.params.j = negativeListener;

        // Needs both the config flag and a non-null ad. Otherwise the template is left as inflated
        // and the builder gets no view from the binding.
        if (com.ixnoza.megavpn.CrossCutting.AppConfig.showNativeAdOnBinaryQuestDialogValue && nativeAd != null) {
            final NativeTemplateStyle styles = (NativeTemplateStyle) new templates.StyleBuilder(16).value;

            ((TemplateView) adBinding.v).setStyles(styles);
            ((TemplateView) adBinding.v).setNativeAd(nativeAd);
            ((TemplateView) adBinding.v).setVisibility(View.VISIBLE);
            builder.params.q = (LinearLayout) adBinding.u;
        }

        return builder.create();
    }
}
