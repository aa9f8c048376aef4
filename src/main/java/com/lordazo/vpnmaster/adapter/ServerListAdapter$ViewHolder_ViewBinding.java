/*
 * Fills flagicon and regionTitle from the row view in the constructor, then clears them, together
 * with its own holder reference, in unbind.
 */
package com.lordazo.vpnmaster.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordazo.vpnmaster.R;

/**
 * Fills only the two annotated holder fields. bar and linear are found in the holder's
 * constructor.
 */
public class ServerListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ServerListAdapter.ViewHolder target;
    public ServerListAdapter$ViewHolder_ViewBinding(ServerListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the row or holds another view type.
        viewHolder.flagicon = Utils.findRequiredViewAsType(view, R.id.flagicon, "field 'flagicon'", ImageView.class);
        viewHolder.regionTitle = Utils.findRequiredViewAsType(view, R.id.region_title, "field 'regionTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        target.flagicon = null;
        target.regionTitle = null;
        target = null;
    }

}
