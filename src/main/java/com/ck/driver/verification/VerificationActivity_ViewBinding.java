/*
 * Connects the activity's layout views to its fields and click handlers, and undoes that
 * connection on unbind. The constructor looks up each required view by id under a root view (the
 * window's decor view by default), casts it and stores it on the target. For clickable views it
 * also attaches a DebouncingOnClickListener that forwards to a target method, and keeps the view
 * in a private field here. unbind() may run only once: it nulls the target's fields, detaches each
 * listener and drops the stored views, and a second call throws.
 */
package com.ck.driver.verification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.team.R;
import com.tool.component.view.ContentWithSpaceEditText;
import com.tool.component.view.roundedimageview.RoundedImageView;

public class VerificationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set by the constructor and set to null by unbind, which uses that null
     * to detect a repeated call.
     */
    private VerificationActivity target;

    /**
     * Views that were given click listeners, kept only so unbind can remove each listener; each is
     * set once in the constructor and nulled in unbind.
     */
    private View view7f0b0046;
    private View view7f0b0191;
    private View view7f0b009b;
    private View view7f0b0186;
    private View view7f0b00cd;
    private View view7f0b009c;
    private View view7f0b009d;
    private View view7f0b00ce;
    private View view7f0b00cf;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs, or findRequiredView throws for each id that is not found.
     */
    public VerificationActivity_ViewBinding(VerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView throws if the id is absent under source, and castView throws if the
     * view is not of the expected class, so a layout change that drops or retypes a view fails
     * here; the description strings only feed those error messages.
     */
    public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewBackClicked'");
        target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
        view7f0b0046 = view;
        // The debouncing listener filters rapid repeated clicks before calling doClick, which
        // forwards to the activity handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewBackClicked();
            }
        });
        // Views without a handler are found and cast in one step and are not kept here, since
        // unbind only has to null the target field.
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
        target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zuzhi, "field 'tvZuzhi' and method 'onViewZuzhiClicked'");
        target.tvZuzhi = Utils.castView(view, R.id.tv_zuzhi, "field 'tvZuzhi'", TextView.class);
        view7f0b0191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewZuzhiClicked();
            }
        });
        target.etCompose = Utils.findRequiredViewAsType(source, R.id.et_compose, "field 'etCompose'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etLinName = Utils.findRequiredViewAsType(source, R.id.et_lin_name, "field 'etLinName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ContentWithSpaceEditText.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_photo_del, "field 'ivPhotoDel' and method 'onViewDelClicked'");
        target.ivPhotoDel = Utils.castView(view, R.id.iv_photo_del, "field 'ivPhotoDel'", ImageView.class);
        view7f0b009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewDelClicked();
            }
        });
        target.imageview_path = Utils.findRequiredViewAsType(source, R.id.imageview_path, "field 'imageview_path'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewSureClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view7f0b0186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewSureClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upload, "field 'll_upload' and method 'onViewUploadClicked'");
        target.ll_upload = Utils.castView(view, R.id.ll_upload, "field 'll_upload'", RelativeLayout.class);
        view7f0b00cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewUploadClicked();
            }
        });
        target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", RoundedImageView.class);
        target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", RoundedImageView.class);
        // Both delete icons and both upload containers call the same onViewClicked and pass the
        // clicked view, so the activity has to tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.iv_photo_del1, "field 'ivPhotoDel1' and method 'onViewClicked'");
        target.ivPhotoDel1 = Utils.castView(view, R.id.iv_photo_del1, "field 'ivPhotoDel1'", ImageView.class);
        view7f0b009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_del2, "field 'ivPhotoDel2' and method 'onViewClicked'");
        target.ivPhotoDel2 = Utils.castView(view, R.id.iv_photo_del2, "field 'ivPhotoDel2'", ImageView.class);
        view7f0b009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imv_source = Utils.findRequiredViewAsType(source, R.id.imv_source, "field 'imv_source'", ImageView.class);
        // No field is bound for ll_upload1; the view is kept here only so its listener can be
        // removed on unbind.
        view = Utils.findRequiredView(source, R.id.ll_upload1, "method 'onViewClicked'");
        view7f0b00ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upload2, "method 'onViewClicked'");
        view7f0b00cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationActivity target = this.target;
        // The local copy lets the fields be cleared after this.target is nulled; because of that
        // null, any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBack = null;
        target.commonTitle = null;
        target.commonRight = null;
        target.tvZuzhi = null;
        target.etCompose = null;
        target.etCode = null;
        target.etLinName = null;
        target.etPhone = null;
        target.ivPhoto = null;
        target.ivPhotoDel = null;
        target.imageview_path = null;
        target.tvSure = null;
        target.ll_upload = null;
        target.ivPhoto1 = null;
        target.ivPhoto2 = null;
        target.ivPhotoDel1 = null;
        target.ivPhotoDel2 = null;
        target.imv_source = null;

        // Removing the listeners drops the anonymous listeners' references to the target activity;
        // the stored views are then released.
        view7f0b0046.setOnClickListener(null);
        view7f0b0046 = null;
        view7f0b0191.setOnClickListener(null);
        view7f0b0191 = null;
        view7f0b009b.setOnClickListener(null);
        view7f0b009b = null;
        view7f0b0186.setOnClickListener(null);
        view7f0b0186 = null;
        view7f0b00cd.setOnClickListener(null);
        view7f0b00cd = null;
        view7f0b009c.setOnClickListener(null);
        view7f0b009c = null;
        view7f0b009d.setOnClickListener(null);
        view7f0b009d = null;
        view7f0b00ce.setOnClickListener(null);
        view7f0b00ce = null;
        view7f0b00cf.setOnClickListener(null);
        view7f0b00cf = null;
    }
}
