/*
 * Connects a BaseActivity to its inflated layout. The constructor looks up each required view by
 * id and stores a typed reference in the matching activity field. It also attaches debounced click
 * listeners that pass clicks on the country chooser and the connection button to the activity's
 * handlers. Those two clickable views are kept on this object so that unbind can detach their
 * listeners and clear every field the constructor set. unbind must run only once, because it
 * dereferences the target it sets to null.
 */
package com.lordazo.vpnmaster.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordazo.vpnmaster.R;

public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields the constructor fills; unbind reads it once and then sets it to null.
     */
    public BaseActivity target;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    public View chooseCountryView;
    public View connectionButtonView;
    public BaseActivity_ViewBinding(BaseActivity baseActivity, View view) {
        this.target = baseActivity;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method for that error message.
        View chooseCountry = Utils.findRequiredView(view, R.id.chooseCountry, "field 'chooseCountry' and method 'onchooseCountryBtnClick'");
        // castView checks that the view really is a LinearLayout before it is assigned to the
        // field.
        baseActivity.chooseCountry = Utils.castView(chooseCountry, R.id.chooseCountry, "field 'chooseCountry'", LinearLayout.class);
        this.chooseCountryView = chooseCountry;
        // The debouncing listener drops rapid repeat taps, so onchooseCountryBtnClick runs once
        // per burst of clicks.
        chooseCountry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                baseActivity.onchooseCountryBtnClick(view);
            }
        });
        View connectionButton = Utils.findRequiredView(view, R.id.connection_Btn, "field 'connection_Btn' and method 'onConnectBtnClick'");
        baseActivity.connection_Btn = Utils.castView(connectionButton, R.id.connection_Btn, "field 'connection_Btn'", ImageView.class);
        this.connectionButtonView = connectionButton;
        connectionButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                baseActivity.onConnectBtnClick(view);
            }
        });
        // The remaining views take no clicks, so a single typed lookup per view is enough.
        baseActivity.download_stats = Utils.findRequiredViewAsType(view, R.id.download_stats, "field 'download_stats'", TextView.class);
        baseActivity.loginProgressBar = Utils.findRequiredViewAsType(view, R.id.login_progress, "field 'loginProgressBar'", ProgressBar.class);
        baseActivity.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
        baseActivity.selectedServerTextView = Utils.findRequiredViewAsType(view, R.id.selected_server, "field 'selectedServerTextView'", TextView.class);
        baseActivity.trafficLimitTextView = Utils.findRequiredViewAsType(view, R.id.traffic_limit, "field 'trafficLimitTextView'", TextView.class);
        baseActivity.upload_stats = Utils.findRequiredViewAsType(view, R.id.upload_stats, "field 'upload_stats'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its view fields can
        // still be nulled below.
        BaseActivity target = this.target;
        this.target = null;
        target.chooseCountry = null;
        target.connection_Btn = null;
        target.download_stats = null;
        target.loginProgressBar = null;
        target.parentLayout = null;
        target.selectedServerTextView = null;
        target.trafficLimitTextView = null;
        target.upload_stats = null;
        // Removing the listeners drops the anonymous listeners that capture the activity, so the
        // views no longer reference it.
        chooseCountryView.setOnClickListener(null);
        chooseCountryView = null;
        connectionButtonView.setOnClickListener(null);
        connectionButtonView = null;
    }

}
