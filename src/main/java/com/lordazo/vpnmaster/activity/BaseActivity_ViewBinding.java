package com.lordazo.vpnmaster.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lordazo.vpnmaster.R;

import d.b.b;
import d.b.c_2;

/**
 * Wires a BaseActivity's fields and click handlers from its inflated layout. Only the two
 * clickable views are also kept in fields here; the rest are only assigned to the activity.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity target;
    public View chooseCountryView;
    public View connectionButtonView;
    public BaseActivity_ViewBinding(BaseActivity baseActivity, View view) {
        this.target = baseActivity;
        // The same view object becomes the activity's chooseCountry field, is kept in
        // chooseCountryView, and gets the click listener that calls onchooseCountryBtnClick.
        View chooseCountry = c_2.a(view, R.id.chooseCountry, "field 'chooseCountry' and method 'onchooseCountryBtnClick'");
        baseActivity.chooseCountry = c_2.a(chooseCountry, R.id.chooseCountry, "field 'chooseCountry'", LinearLayout.class);
        this.chooseCountryView = chooseCountry;
        chooseCountry.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                baseActivity.onchooseCountryBtnClick(view);
            }
        });
        View connectionButton = c_2.a(view, R.id.connection_Btn, "field 'connection_Btn' and method 'onConnectBtnClick'");
        baseActivity.connection_Btn = c_2.a(connectionButton, R.id.connection_Btn, "field 'connection_Btn'", ImageView.class);
        this.connectionButtonView = connectionButton;
        connectionButton.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                baseActivity.onConnectBtnClick(view);
            }
        });
        // These views get no click handler; they are only assigned to fields on the activity.
        baseActivity.download_stats = c_2.b(view, R.id.download_stats, "field 'download_stats'", TextView.class);
        baseActivity.loginProgressBar = c_2.b(view, R.id.login_progress, "field 'loginProgressBar'", ProgressBar.class);
        baseActivity.parentLayout = c_2.b(view, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
        baseActivity.selectedServerTextView = c_2.b(view, R.id.selected_server, "field 'selectedServerTextView'", TextView.class);
        baseActivity.trafficLimitTextView = c_2.b(view, R.id.traffic_limit, "field 'trafficLimitTextView'", TextView.class);
        baseActivity.upload_stats = c_2.b(view, R.id.upload_stats, "field 'upload_stats'", TextView.class);
    }

}
