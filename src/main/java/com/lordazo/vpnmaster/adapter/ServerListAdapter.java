/*
 * Turns the servers list into chooser rows. onCreateViewHolder inflates the servetem layout into a
 * ViewHolder. onBindViewHolder resets the row, fills title, flag and bar from the server's a_4
 * code, and gives the row a ServerItemClickListener that hands the tapped server to clickListener.
 * setServers swaps the list and redraws every row. The holder's views come partly from ButterKnife
 * and partly from findViewById.
 */
package com.lordazo.vpnmaster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vpn.ui.adapter.ServerItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordazo.vpnmaster.R;

import e.b.f.a.f.d_2;

import java.util.List;

/**
 * RecyclerView adapter for the server list. Each row's title and flag are picked from the server's
 * country code.
 */
public class ServerListAdapter extends RecyclerView.Adapter
{
    /**
     * Receives each tapped server through ServerItemClickListener; it is set once, in the
     * constructor.
     */
    public ServerClickListener clickListener;
    /**
     * This is null until assigned from outside; getItemCount then reports zero rows.
     */
    public List<d_2> servers;

    /**
     * The list starts unset, so rows appear only after setServers.
     */
    public ServerListAdapter(ServerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's XML layout params apply.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.servetem, viewGroup, false));
    }

    /**
     * Binds row i. i is always below getItemCount, so servers is non-null whenever this runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        // A recycled holder still shows the server bound before, so the row starts plain; a null
        // code skips the switch and leaves it blank.
        String countryCode = servers.get(i).a_4;
        // All four views are reset on every bind, which is why the switch below only sets values
        // and never has to clear them.
        viewHolder.regionTitle.setText("");
        viewHolder.flagicon.setImageDrawable(null);
        viewHolder.barImage.setImageDrawable(null);
        // Background resource 0 removes any background, so a box left by a recycled fastest-server
        // row does not carry over.
        viewHolder.linearLayout.setBackgroundResource(0);
        if(countryCode != null) {
            // Codes must be lowercase two-letter strings to match. An unknown code also leaves the
            // row blank.
            switch (countryCode) {
                // Every known code sets the same three views (title, flag and ic_bar), so a known
                // row always shows the bar and an unknown one shows none.
                case "no":
                    viewHolder.regionTitle.setText("Norway");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_norw);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "de":
                    viewHolder.regionTitle.setText("Germany");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_gerfgmany);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                // Titles are fixed English strings here, independent of the Locale lookup
                // MainActivity uses for the same code after selection.
                case "hk":
                    viewHolder.regionTitle.setText("Hong Kong");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_hong_ng);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "ru":
                    viewHolder.regionTitle.setText("Russia");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_rufgfsia);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "jp":
                    viewHolder.regionTitle.setText("Japan");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_jfgfgn);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "dk":
                    viewHolder.regionTitle.setText("Denmark");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_denmark);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "fr":
                    viewHolder.regionTitle.setText("France");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_fance);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "ua":
                    viewHolder.regionTitle.setText("Ukraine");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_ukrafgfgne);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "br":
                    viewHolder.regionTitle.setText("Brazil");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_brazil);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "se":
                    viewHolder.regionTitle.setText("Sweden");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_sweden);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "sg":
                    viewHolder.regionTitle.setText("Singapore");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_singapore);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                // The United Kingdom is matched by gb; a server whose code is uk matches no case
                // and gets a blank row.
                case "gb":
                    viewHolder.regionTitle.setText("United Kingdom");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_united_om);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "id":
                    viewHolder.regionTitle.setText("Indonesia");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_indoia);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "ie":
                    viewHolder.regionTitle.setText("Ireland");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_irfgfgland);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "ca":
                    viewHolder.regionTitle.setText("Canada");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_cana);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "us":
                    viewHolder.regionTitle.setText("United States");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_united_serica);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "ch":
                    viewHolder.regionTitle.setText("Switzerland");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_switzernd);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "in":
                    viewHolder.regionTitle.setText("India");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_indifggfga);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "mx":
                    viewHolder.regionTitle.setText("Mexico");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_mexicfgfgf);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "it":
                    viewHolder.regionTitle.setText("Italy");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_italy);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "es":
                    viewHolder.regionTitle.setText("Spain");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_spain);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "ar":
                    viewHolder.regionTitle.setText("Argentina");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_argefgna);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "au":
                    viewHolder.regionTitle.setText("Australia");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_ausfgalia);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "cz":
                    viewHolder.regionTitle.setText("Czech");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_czech_ublic);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "ro":
                    viewHolder.regionTitle.setText("Romania");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_ronia);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "tr":
                    viewHolder.regionTitle.setText("Turkey");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_tury);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                case "nl":
                    viewHolder.regionTitle.setText("Netherlands");
                    viewHolder.flagicon.setImageResource(R.drawable.ic_netheds);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    break;
                // An empty code is shown as the fastest-server row. It is the only case that sets
                // the row background.
                case "":
                    // This case has no break because it is the last one, so any case added below
                    // it would also run for the empty code.
                    viewHolder.regionTitle.setText("Fastest Server");
                    viewHolder.flagicon.setImageResource(R.drawable.fastestserver);
                    viewHolder.barImage.setImageResource(R.drawable.ic_bar);
                    viewHolder.linearLayout.setBackgroundResource(R.drawable.box);

            }
        }

        // A new listener is created on every bind and tied to this adapter and this holder.
        viewHolder.itemView.setOnClickListener(new ServerItemClickListener(this, viewHolder));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls onBindViewHolder, which
        // reads servers without a null check.
        return servers != null ? servers.size() : 0;
    }

    public void setServers(List<d_2> servers) {
        // The list is stored as given, not copied; ServerListDialog passes either a read-only view
        // or a new empty list.
        this.servers = servers;
        // notifyDataSetChanged rebinds every visible row, since the adapter does not track which
        // items changed.
        notifyDataSetChanged();
    }

    /**
     * Implemented by ServerListDialog, which forwards the chosen server to its host and closes.
     */
    public interface ServerClickListener {
        void onServerClick(d_2 server);
    }

    /**
     * Row views for one server. flagicon and regionTitle come through ButterKnife; bar and linear
     * are looked up directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind fills this through ServerListAdapter$ViewHolder_ViewBinding and throws
         * if R.id.flagicon is missing from the row.
         */
        @BindView(R.id.flagicon)
        public ImageView flagicon;
        @BindView(R.id.region_title)
        public TextView regionTitle;
        /**
         * The row container whose background is set to box only for the fastest-server row.
         */
        public LinearLayout linearLayout;
        /**
         * Set to ic_bar for every known code and cleared for unknown or null codes.
         */
        public ImageView barImage;

        public ViewHolder(View view) {
            // super(view) stores the row as itemView, which onBindViewHolder uses when it sets the
            // click listener.
            super(view);
            // ButterKnife fills only the annotated fields, so the other two are found by hand
            // afterwards.
            ButterKnife.bind(this, view);
            barImage = view.findViewById(R.id.bar);
            linearLayout = view.findViewById(R.id.linear);
        }
    }
}
