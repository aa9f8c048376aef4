package com.lordazo.vpnmaster.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lordazo.vpnmaster.R;

import d.b.c_2;

public class mysrverldilaog_ViewBinding implements Unbinder {
  public mysrverldilaog_ViewBinding(mysrverldilaog target, View source) {
    target.loading_progress = c_2.b(source, R.id.loading_progress, "field 'loading_progress'", LinearLayout.class);
    target.regionsRecyclerView = c_2.b(source, R.id.regions_recycler_view, "field 'regionsRecyclerView'", RecyclerView.class);
   }
}
