/*
 * Shows the details of one connection. onCreate inflates the layout, finds five views and installs
 * the toolbar as the action bar, with a back arrow that finishes the activity. It then copies
 * string extras from the launching intent into fields and shows them in the text views. The
 * country name also picks a flag drawable through a chain of exact string comparisons. A name that
 * is not in the chain leaves the image as the layout defined it.
 */
package com.lordazo.vpnmaster.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.lordazo.vpnmaster.R;

public class DetailsActivity extends AppCompatActivity
{
    /**
     * Filled from the "countryname" extra; it is also copied into selectedCountry for the flag
     * lookup.
     */
    public String countryName;
    public String downloadSpeed;
    public TextView downloadSpeedView;
    public ImageView flagImage;
    public String ipAddress;
    public TextView ipAddressView;
    public TextView connectionNameView;
    /**
     * Same string as countryName; it drives the flag selection chain.
     */
    public String selectedCountry;

    public String uploadSpeed;
    public TextView uploadSpeedView;
    public Toolbar toolbar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, or findViewById returns null and the
        // later setText calls throw.
        this.setContentView(R.layout.actity_details);
        this.connectionNameView = this.findViewById(R.id.con_name);
        this.flagImage = this.findViewById(R.id.img_flg);
        this.uploadSpeedView = this.findViewById(R.id.upload_speed);
        this.downloadSpeedView = this.findViewById(R.id.download_speed);
        this.ipAddressView = this.findViewById(R.id.ip_addres);
        this.toolbar =  this.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        this.setSupportActionBar(this.toolbar);
        // The back arrow just finishes this activity, which returns to whatever screen started it.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DetailsActivity.this.finish();
            }
        });
        // getStringExtra returns null for a missing key. The "countryname" extra is therefore
        // required, because the flag lookup below calls equals on it.
        this.countryName = this.getIntent().getStringExtra("countryname");
        this.getIntent().getStringExtra("contryflag");
        // The speed and ip extras are shown exactly as the caller formatted them; no parsing or
        // unit conversion happens here.
        this.uploadSpeed = this.getIntent().getStringExtra("upload");
        this.downloadSpeed = this.getIntent().getStringExtra("download");
        this.ipAddress = this.getIntent().getStringExtra("ip");
        this.connectionNameView.setText(this.countryName);
        this.uploadSpeedView.setText(this.uploadSpeed);
        this.downloadSpeedView.setText(this.downloadSpeed);
        this.ipAddressView.setText(this.ipAddress);
        this.selectedCountry = this.countryName;
        // The comparisons are exact and case-sensitive: "Norway" picks ic_norw, but "norway" or
        // "Norway " matches nothing and the flag keeps its layout image.
        if (this.selectedCountry.equals("Norway")) {
            this.flagImage.setImageResource(R.drawable.ic_norw);
        }
        else if (this.selectedCountry.equals("Germany")) {
            this.flagImage.setImageResource(R.drawable.ic_gerfgmany);
        }
        else if (this.selectedCountry.equals("Hong Kong")) {
            this.flagImage.setImageResource(R.drawable.ic_hong_ng);
        }
        else if (this.selectedCountry.equals("Russia")) {
            this.flagImage.setImageResource(R.drawable.ic_rufgfsia);
        }
        else if (this.selectedCountry.equals("Japan")) {
            this.flagImage.setImageResource(R.drawable.ic_jfgfgn);
        }
        else if (this.selectedCountry.equals("Denmark")) {
            this.flagImage.setImageResource(R.drawable.ic_denmark);
        }
        else if (this.selectedCountry.equals("France")) {
            this.flagImage.setImageResource(R.drawable.ic_fance);
        }
        else if (this.selectedCountry.equals("Ukraine")) {
            this.flagImage.setImageResource(R.drawable.ic_ukrafgfgne);
        }
        else if (this.selectedCountry.equals("Brazil")) {
            this.flagImage.setImageResource(R.drawable.ic_brazil);
        }
        else if (this.selectedCountry.equals("Sweden")) {
            this.flagImage.setImageResource(R.drawable.ic_sweden);
        }
        else if (this.selectedCountry.equals("Singapore")) {
            this.flagImage.setImageResource(R.drawable.ic_singapore);
        }
        else if (this.selectedCountry.equals("United Kingdom")) {
            this.flagImage.setImageResource(R.drawable.ic_united_om);
        }
        else if (this.selectedCountry.equals("Indonesia")) {
            this.flagImage.setImageResource(R.drawable.ic_indoia);
        }
        else if (this.selectedCountry.equals("Ireland")) {
            this.flagImage.setImageResource(R.drawable.ic_irfgfgland);
        }
        else if (this.selectedCountry.equals("Canada")) {
            this.flagImage.setImageResource(R.drawable.ic_cana);
        }
        else if (this.selectedCountry.equals("United States")) {
            this.flagImage.setImageResource(R.drawable.ic_united_serica);
        }
        else if (this.selectedCountry.equals("Switzerland")) {
            this.flagImage.setImageResource(R.drawable.ic_switzernd);
        }
        else if (this.selectedCountry.equals("India")) {
            this.flagImage.setImageResource(R.drawable.ic_indifggfga);
        }
        else if (this.selectedCountry.equals("Mexico")) {
            this.flagImage.setImageResource(R.drawable.ic_mexicfgfgf);
        }
        else if (this.selectedCountry.equals("Italy")) {
            this.flagImage.setImageResource(R.drawable.ic_italy);
        }
        else if (this.selectedCountry.equals("Spain")) {
            this.flagImage.setImageResource(R.drawable.ic_spain);
        }
        else if (this.selectedCountry.equals("Argentina")) {
            this.flagImage.setImageResource(R.drawable.ic_argefgna);
        }
        else if (this.selectedCountry.equals("Australia")) {
            this.flagImage.setImageResource(R.drawable.ic_ausfgalia);
        }
        else if (this.selectedCountry.equals("Czechia")) {
            this.flagImage.setImageResource(R.drawable.ic_czech_ublic);
        }
        else if (this.selectedCountry.equals("Romania")) {
            this.flagImage.setImageResource(R.drawable.ic_ronia);
        }
        else if (this.selectedCountry.equals("Turkey")) {
            this.flagImage.setImageResource(R.drawable.ic_tury);
        }
        else {
            // Netherlands is the last name checked. Any other string returns early, which is
            // harmless because nothing in onCreate follows this chain.
            if (!this.selectedCountry.equals("Netherlands")) {
                return;
            }
            this.flagImage.setImageResource(R.drawable.ic_netheds);
        }
    }
}
