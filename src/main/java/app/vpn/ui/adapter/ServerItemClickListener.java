/*
 * Forwards a click on one chooser row to the adapter's clickListener, passing the server found at
 * the holder's position in the adapter's servers list.
 */
package app.vpn.ui.adapter;

import android.view.View;

import com.lordazo.vpnmaster.adapter.ServerListAdapter;

/**
 * A server row's click: hands the row's server to the adapter's click listener.
 */
public class ServerItemClickListener implements View.OnClickListener {
    public final ServerListAdapter adapter;
    public final ServerListAdapter.ViewHolder viewHolder;

    public ServerItemClickListener(ServerListAdapter adapter, ServerListAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the click happens, so a recycled holder reports the row it
        // shows now, not the row it was first bound to.
        adapter.clickListener.onServerClick(adapter.servers.get(viewHolder.getAdapterPosition()));
    }
}
