/*
 * Fills ServerListDialog's loading_progress and regionsRecyclerView from its root view when
 * ButterKnife.bind runs, and clears them in unbind.
 */
package com.lordazo.vpnmaster.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordazo.vpnmaster.R;

public class ServerListDialog_ViewBinding implements Unbinder {
  public ServerListDialog target;
  public ServerListDialog_ViewBinding(ServerListDialog target, View source) {
    this.target = target;
    // Each lookup throws an exception naming the field if the id is absent from source or holds
    // another view type.
    target.loading_progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", LinearLayout.class);
    target.regionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.regions_recycler_view, "field 'regionsRecyclerView'", RecyclerView.class);
   }

  @Override
  public void unbind() {
    target.loading_progress = null;
    target.regionsRecyclerView = null;
    target = null;
  }
}
