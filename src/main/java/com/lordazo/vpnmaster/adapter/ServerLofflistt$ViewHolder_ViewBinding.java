package com.lordazo.vpnmaster.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lordazo.vpnmaster.R;

import d.b.c_2;

/**
 * Fills only the two annotated holder fields. bar and linear are found in the holder's
 * constructor.
 */
public class ServerLofflistt$ViewHolder_ViewBinding implements Unbinder {
    public ServerLofflistt$ViewHolder_ViewBinding(ServerLofflistt.ViewHolder viewHolder, View view) {
        viewHolder.flagicon = c_2.b(view, R.id.flagicon, "field 'flagicon'", ImageView.class);
        viewHolder.regionTitle = c_2.b(view, R.id.region_title, "field 'regionTitle'", TextView.class);
    }

}
