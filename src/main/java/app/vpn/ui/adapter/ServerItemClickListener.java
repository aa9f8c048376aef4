package app.vpn.ui.adapter;

import android.view.View;

import com.lordazo.vpnmaster.adapter.ServerLofflistt;

/**
 * A server row's click: hands the row's server to the adapter's click listener.
 */
public class ServerItemClickListener implements View.OnClickListener {
    public final ServerLofflistt adapter;
    public final ServerLofflistt.ViewHolder viewHolder;

    public ServerItemClickListener(ServerLofflistt adapter, ServerLofflistt.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onServerClick(adapter.servers.get(viewHolder.getAdapterPosition()));
    }
}
