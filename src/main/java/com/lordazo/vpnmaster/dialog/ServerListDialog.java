/*
 * Shows the server chooser as a full dialog. onCreate sets the dark theme, and onCreateView builds
 * the toolbar with its back and menu actions. onViewCreated binds the views, attaches a
 * ServerListAdapter and starts loadServers. loadServers keeps the list hidden behind the progress
 * view until a callback either fills the adapter or dismisses the dialog. A row tap comes back
 * through onServerClick, which forwards the server to the host found in onAttach and then closes
 * the dialog.
 */
package com.lordazo.vpnmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordazo.vpnmaster.R;
import com.lordazo.vpnmaster.adapter.ServerListAdapter;

import e.b.f.a.f.d_2;
import e.b.f.a.i.a;
import e.b.i.l5;
import e.b.l.l.n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Server picker dialog. It also receives the adapter's server clicks, because it passes itself to
 * ServerListAdapter.
 */
public class ServerListDialog extends DialogFragment
    implements ServerListAdapter.ServerClickListener {

  /**
   * Used by MainActivity.showCountryChooser when showing the dialog, and as the key for finding it
   * again in the fragment manager.
   */
  public static final String TAG = ServerListDialog.class.getSimpleName();

  /**
   * The listener is set only when the host context implements this. It is cleared in onDetach().
   */
  public interface ServerSelectListener {
    void onServerSelected(d_2 server);
  }

  @BindView(R.id.loading_progress)
  public LinearLayout loading_progress;
  @BindView(R.id.regions_recycler_view)
  public RecyclerView regionsRecyclerView;

  public ServerSelectListener listener;
  /**
   * Created in onViewCreated, with this dialog as its click listener.
   */
  public ServerListAdapter adapter;
  /**
   * Kept from onCreateView and returned as the dialog's content view.
   */
  public View rootView;

  /**
   * Always attaches an empty Bundle through setArguments before returning.
   */
  public static ServerListDialog newInstance() {
    ServerListDialog dialog = new ServerListDialog();
    Bundle args = new Bundle();
    // The Bundle stays empty; the dialog reads no arguments.
    dialog.setArguments(args);
    return dialog;
  }

  public ServerListDialog() {
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // A context that does not implement ServerSelectListener leaves listener unchanged.
    if (context instanceof ServerSelectListener) {
      this.listener =(ServerSelectListener) context;
    }
  }

  public Toolbar toolbar;

  @Override
  public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,
                           Bundle savedInstanceState) {
    // The layout is inflated with container as parent. The toolbar is looked up here, before
    // ButterKnife.bind runs, and it is not a @BindView field.
    rootView = inflater.inflate(R.layout.show_ser_dialog, container);
    toolbar = rootView.findViewById(R.id.toolbar);
    toolbar.setTitle("Choose Country");

    toolbar.setNavigationIcon(R.drawable.ic_arrow);
    toolbar.setNavigationOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            // Any exception from dismiss() is dropped so a navigation click never propagates
            // it.
            try {
              ServerListDialog.this.dismiss();
            } catch (Exception e) { }
          }
        });
    // The inflated menu supplies the more item that the listener below matches by id.
    toolbar.inflateMenu(R.menu.dial_menu);
    toolbar.setOnMenuItemClickListener(
        new Toolbar.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
              case R.id.more:
                Log.d("_________1", "yesssssssssssssssss");
                // Opens a separate plain Dialog on getActivity(). Nothing in this class dismisses it.
                Dialog requestDialog = new Dialog(ServerListDialog.this.getActivity());
                // The request layout is inflated with a null parent, so its root's layout params
                // from the XML are not applied.
                requestDialog.setContentView(LayoutInflater.from(ServerListDialog.this.getActivity())
                                                  .inflate(R.layout.reqstserdial, null));
                requestDialog.show();
                break;
              default:
                Log.d("_________12", item.getItemId()+"");
                break;
            }
            // Returning false reports every item, including "more", as not consumed.
            return false;
          }
        });

    return rootView;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Normal dialog style with the dark app theme
    setStyle(STYLE_NORMAL, R.style.AppThemeDark);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Uses the theme that onCreate() set.
    return new Dialog(this.requireContext(), getTheme());
  }

  @Override
  public void onDetach() {
    super.onDetach();

    // Dropping the host reference means no server selection can reach it after onDetach().
    listener = null;
  }

  @Override public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
    // bind fills loading_progress and regionsRecyclerView through ServerListDialog_ViewBinding.
    ButterKnife.bind(this, view);

    // Item changes never resize the RecyclerView itself.
    regionsRecyclerView.setHasFixedSize(true);
    // A vertical, non-reversed LinearLayoutManager lists servers top to bottom in list order.
    regionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    adapter = new ServerListAdapter(ServerListDialog.this);
    regionsRecyclerView.setAdapter(adapter);

    // loadServers touches the @BindView fields, so it must run after ButterKnife.bind fills them.
    loadServers();
  }

  /**
   * Hands the clicked row's server to the host and closes the picker.
   */
  @Override
  public void onServerClick(d_2 server) {
    // The host hears of the server before dismiss runs, while the dialog is still showing.
    listener.onServerSelected(server);
    dismiss();
  }

  public final void loadServers() {

    loading_progress.setVisibility(View.VISIBLE);
    // INVISIBLE keeps the list's layout space while loading.
    regionsRecyclerView.setVisibility(View.INVISIBLE);

    // The callback is a raw b, so the success value arrives as Object and is cast below.
    l5.a().b().c(new e.b.l.j.b() {
      @Override public void a(n error) {
        // Both outcomes restore progress and list visibility before doing anything else.
        loading_progress.setVisibility(View.GONE);
        regionsRecyclerView.setVisibility(View.VISIBLE);
        // Close the dialog when the server list cannot be loaded
        ServerListDialog.this.dismiss();
      }

      @Override
      public void a(Object result) {
        // Any result that is not an `a` throws ClassCastException here.
        a countryWithRegions = (a) result;
        loading_progress.setVisibility(View.GONE);
        regionsRecyclerView.setVisibility(View.VISIBLE);

        // The toolbar is made visible only on success.
        toolbar.setVisibility(View.VISIBLE);

        // The server list is read from the result's a_4 field.
        List<d_2> countries = countryWithRegions.a_4;
        // A null list becomes an empty one. A non-null list is wrapped as a read-only view, not
        // copied, so later changes to the source still show.
        adapter.setServers(countries == null ? new ArrayList<>() : Collections.unmodifiableList(countries));
      }
    });
  }
}
