/*
 * Shared base for the main VPN screen, left to subclasses that supply the selected-server lookup,
 * the VPN-connected check, the traffic-stats update and the country chooser. onCreate binds the
 * views, sets up the drawer and toolbar, builds the ad objects, wires the share and rate rows, and
 * builds the bottom-sheet exit dialog that showExitDialog later reuses. The connect button, the
 * drawer server item, the toolbar menu and the choose-country row all check Wi-Fi first and then
 * mobile before acting. While the VPN is connected, updateRunnable refreshes the UI every 10
 * seconds; onResume starts it and onPause stops it.
 */
package com.lordazo.vpnmaster.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.s.d0;

import com.bumptech.glide.Glide;
import com.lordazo.vpnmaster.NativeAdListener;
import com.lordazo.vpnmaster.NativeAdLoadedListener;
import com.lordazo.vpnmaster.R;
import com.lordazo.vpnmaster.dialog.ServerListDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import e.b.i.l5;
import e.b.l.j.b;
import e.b.l.l.n;
import e.b.l.u.p2;
import e.f.b.a.a.d_2;
import e.f.b.a.a.e_2;
import e.f.b.a.a.f_2;
import e.f.b.a.a.i_2;
import e.f.b.a.e.a.ay1;
import e.f.b.a.e.a.cz1;
import e.f.b.a.e.a.ly1;
import e.f.b.a.e.a.ma;
import e.f.b.a.e.a.qy1;
import e.f.b.a.e.a.t4;
import e.f.b.a.e.a.ty1;

/**
 * The connect handlers cast this to MainActivity, so a subclass other than MainActivity would
 * throw ClassCastException when the connect button is tapped.
 */
public abstract class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Static, so one value is shared by every instance and lives as long as the process, not the
     * activity.
     */
    public static boolean isVpnToggling = false;
    public NavigationView navigationView;
    /**
     * Only read here: they are forwarded to DetailsActivity as intent extras after a disconnect,
     * so whatever sets them must do so before the user disconnects.
     */
    public String countryFlag, countryName, currentIp;
    public ImageView notiFlagImageView;
    /**
     * Static like isVpnToggling; these are sent as the "upload" and "download" extras when
     * DetailsActivity is opened.
     */
    public static String uploadTraffic,downloadTraffic;
    public TextView connectionStatusTextView;
    public LinearLayout mainLayout, viewSpaceLayout,rateLayout,shareLayout, fbBannerLayout;
    @BindView(R.id.parentLayout)
    public LinearLayout parentLayout;
    public ImageView flagImageView, loadingGifView;
    public FrameLayout nativeAdLayout;
    public RelativeLayout bannerAdLayout;
    public BottomSheetDialog exitDialog;
    public View dialogView;
    @BindView(R.id.selected_server)
    public TextView selectedServerTextView;
    @BindView(R.id.traffic_limit)
    public TextView trafficLimitTextView;
    @BindView(R.id.download_stats)
    public TextView download_stats;
    @BindView(R.id.upload_stats)
    public TextView upload_stats;
    @BindView(R.id.connection_Btn)
    public ImageView connection_Btn;
    @BindView(R.id.chooseCountry)
    public LinearLayout chooseCountry;
    @BindView(R.id.login_progress)
    public ProgressBar loginProgressBar;
    public DrawerLayout mDrawerLayout;
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread and may change
     * views directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Toolbar toolbar;

    /**
     * Re-posts itself 10000 ms (10 s) after each run, forming an endless chain until
     * handler.removeCallbacks(updateRunnable) is called. Posting it while a chain is already
     * queued would start a second chain and double the refresh rate, which is why onResume calls
     * stopUpdates first.
     */
    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            refreshConnectionState();
            updateTrafficStats();
            handler.postDelayed(this, 10000);
        }
    };

    static {
        new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                msg.what = 1;
            }
        };
    }

    public BaseActivity() {
        new Handler();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem menuItem) {
        // Only the nav_server item does anything; the method returns true for every item, so the
        // tapped item is marked as handled either way.
        if (menuItem.getItemId() == R.id.nav_server) {

                // Wi-Fi is checked first and mobile only when Wi-Fi is not connected. The alert
                // appears only when both NetworkInfo objects exist and neither is connected or
                // connecting; a null Wi-Fi info skips the whole check.
                ConnectivityManager check = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (check != null) {
                    NetworkInfo info = check.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo info2 = check.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (info != null) {
                        if (info.isConnectedOrConnecting()) {
                            showCountryChooser();
                        } else {
                            if (info2 != null) {
                                if (info2.isConnectedOrConnecting()) {
                                    showCountryChooser();
                                } else {

                                    AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).create();
                                    alertDialog.setTitle("Alert");
                                    alertDialog.setIcon(R.drawable.ic_alrt);
                                    alertDialog.setMessage("No internet connectivity found\nPlease connect to internet to use this app");
                                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }
                        }
                    }

                }

            // The drawer is closed for the server item whatever the connectivity outcome, so a
            // chooser or alert is shown over a closed drawer.
            mDrawerLayout.closeDrawer(GravityCompat.START);


        }
        return true;
    }

    @OnClick
    public void onConnectBtnClick(final View view) {
        ConnectivityManager check = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (check != null) {
            NetworkInfo info = check.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo info2 = check.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null) {
                if (info.isConnectedOrConnecting()) {

                    // The answer arrives through the callback's a(Boolean), so the decision
                    // between connecting and disconnecting is made only when observeVpnConnected
                    // reports back, not when the button is tapped.
                    observeVpnConnected(new b<Boolean>() {
                        @Override
                        public void a(final Boolean vpnConnected) {
                            if (vpnConnected) {
                                MainActivity mainActivity = (MainActivity) BaseActivity.this;
                                mainActivity.disconnectVpn();
                                NotificationManager mNotifyMgr =
                                        (NotificationManager) mainActivity.getSystemService(mainActivity.getApplicationContext().NOTIFICATION_SERVICE);
                                // Uses the notificationId held by MainActivity, so it cancels only
                                // the notification posted under that id.
                                mNotifyMgr.cancel(mainActivity.notificationId);

                                Toast.makeText(BaseActivity.this.getApplicationContext(), "VPN Disconnect ...", Toast.LENGTH_SHORT).show();
                                isVpnToggling = true;
                                isVpnToggling = false;

                                // The extra keys must match exactly what DetailsActivity reads,
                                // including the spelling "contryflag".
                                Intent intent = new Intent(BaseActivity.this, DetailsActivity.class);
                                intent.putExtra("countryname", countryName);
                                intent.putExtra("contryflag", countryFlag);
                                intent.putExtra("upload", uploadTraffic);
                                intent.putExtra("download", downloadTraffic);
                                intent.putExtra("ip", currentIp);
                                startActivity(intent);
                            } else {

                                MainActivity mainActivity = (MainActivity) BaseActivity.this;
                                mainActivity.connectVpn();
                            }
                        }

                        @Override
                        public void a(n exception) {

                        }
                    });
                    return;
                } else {
                    // Wi-Fi is down and there is no mobile NetworkInfo, so the tap ends without an
                    // alert.
                    if (info2 == null) {
                        return;
                    }
                    if (info2.isConnectedOrConnecting()) {
                        // Same toggle as the Wi-Fi branch above, reached when the connection comes
                        // from mobile data.
                        observeVpnConnected(new b<Boolean>() {
                            @Override
                            public void a(final Boolean vpnConnected) {
                                if (vpnConnected) {
                                    MainActivity mainActivity = (MainActivity) BaseActivity.this;
                                    mainActivity.disconnectVpn();
                                    NotificationManager mNotifyMgr =
                                            (NotificationManager) mainActivity.getSystemService(mainActivity.getApplicationContext().NOTIFICATION_SERVICE);
                                    mNotifyMgr.cancel(mainActivity.notificationId);

                                    Toast.makeText(BaseActivity.this.getApplicationContext(), "VPN Disconnect ...", Toast.LENGTH_SHORT).show();
                                    isVpnToggling = true;
                                    isVpnToggling = false;

                                    Intent intent = new Intent(BaseActivity.this, DetailsActivity.class);
                                    intent.putExtra("countryname", countryName);
                                    intent.putExtra("contryflag", countryFlag);
                                    intent.putExtra("upload", uploadTraffic);
                                    intent.putExtra("download", downloadTraffic);
                                    intent.putExtra("ip", currentIp);
                                    startActivity(intent);
                                } else {
                                    MainActivity mainActivity = (MainActivity) BaseActivity.this;
                                    mainActivity.connectVpn();
                                }
                            }


                            @Override
                            public void a(n exception) {

                            }
                        });
                    } else {

                        // Reached only when Wi-Fi and mobile info both exist and neither is
                        // connected or connecting.
                        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).create();
                        alertDialog.setTitle("Alert");
                        alertDialog.setIcon(R.drawable.ic_alrt);
                        alertDialog.setMessage("No internet connectivity found\nPlease connect to internet to use this app");
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();


                    }
                }
            }
        }
    }
    /**
     * Does nothing below API 26, where notification channels do not exist. Notifications must be
     * posted with the same id "channel_id01" to land in this channel. The sound is cleared so the
     * channel makes no sound. Creating a channel that already exists is allowed.
     */
    public void createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_id01", "My Notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("My notifation description");
            channel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws; FLAG_FULLSCREEN
        // hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.actity_main);
        // Must come after setContentView, because the bound ids are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);

        // On the first launch the "firstRun" flag is missing and defaults to true, so the connect
        // button is tapped in code once. commit() writes the false flag synchronously before
        // onCreate goes on, so later launches skip this.
        SharedPreferences preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("firstRun", true);


        if (isFirstRun) {
            connection_Btn.performClick();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firstRun", false);
            editor.commit();
        }

        // d0.d is static and reused later: the listener at the end of onCreate and its callbacks
        // call into it again. Here it is given the inter_google string resource and then a request
        // built with one added entry.
        d0.d = new i_2(this);
        d0.d.a("" + getResources().getString(R.string.inter_google));
        d_2.a builder = new d_2.a();
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        d_2 adRequest = builder.a();
        d0.d.a(adRequest);

        // The toolbar must be the support action bar before ActionBarDrawerToggle links it to the
        // drawer.
        toolbar = findViewById(R.id.drwaer_toolbar);
        setSupportActionBar(toolbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Plain findViewById lookups for views that have no @BindView field.
        flagImageView = findViewById(R.id.flag_img);
        notiFlagImageView = findViewById(R.id.noti_flag);

        connectionStatusTextView = findViewById(R.id.conn);
        rateLayout = findViewById(R.id.rate);
        shareLayout = findViewById(R.id.share);
        mainLayout = findViewById(R.id.main);
        viewSpaceLayout = findViewById(R.id.viewspace);
        loadingGifView = findViewById(R.id.img);
        fbBannerLayout = findViewById(R.id.fb_banner11);
        bannerAdLayout = findViewById(R.id.google_banner11);
        Log.e("adaptivebanner", ".......111......Load_Fb_Google_Adaptive_Banner......ad....");
        // The object stored in d0.c_4 is added to bannerAdLayout as a child view. It gets its unit
        // id from the banner_google resource and e_2.j through setAdSize, and only then is a
        // request passed to it.
        d0.c_4 = new f_2(this);
        d0.c_4.setAdUnitId(getResources().getString(R.string.banner_google));
        bannerAdLayout.addView(d0.c_4);

        d_2 bannerAdRequest = new d_2.a().a();
        d0.c_4.setAdSize(e_2.j);
        d0.c_4.a(bannerAdRequest);
        // syncState after adding the listener makes the toolbar icon show the drawer's current
        // open or closed state.
        mDrawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        loginProgressBar = new ProgressBar(this);
        // The exit sheet and its inflated view are built once here. showExitDialog reuses them, so
        // its buttons and nativeAdLayout always belong to this one dialogView.
        exitDialog = new BottomSheetDialog(BaseActivity.this);
        dialogView = getLayoutInflater().inflate(R.layout.exidialog, null);
        exitDialog.setContentView(dialogView);
        nativeAdLayout = dialogView.findViewById(R.id.fb_banner);
        Log.e("fbnative", "Native_big.......refreshAd()......");
        // Builds a loader for the native_google unit. Each step that may throw RemoteException is
        // logged and skipped, so onCreate goes on even if a listener could not be attached.
        String adUnitId = getResources().getString(R.string.native_google);
        d0.a(this, "context cannot be null");
        ly1 clientFactory = ty1.i.b;
        ma adapterCreator = new ma();

        cz1 adLoaderBuilder = (cz1)new qy1(clientFactory, this, adUnitId, adapterCreator).a(this, false);

        try {

            // NativeAdLoadedListener is given the exit sheet's nativeAdLayout container.
            adLoaderBuilder.a(new t4(new NativeAdLoadedListener(this, nativeAdLayout)));

        } catch (RemoteException e) {
            d0.d("Failed to add google native ad listener", e);
        }

        NativeAdListener nativeAdListener = new NativeAdListener();
        try {

            adLoaderBuilder.b(new ay1(nativeAdListener));

        } catch (RemoteException e) {
            d0.d("Failed to set AdListener.", e);
        }

        e.f.b.a.a.c_2 adLoader = null;
        try {

            // z0() is called only after both listeners are attached, so they are part of the built
            // object.
            adLoader = new e.f.b.a.a.c_2(this, adLoaderBuilder.z0());
        } catch (RemoteException e) {
            d0.c("Failed to build AdLoader.", e);
        }
        // A fresh request with no extra settings starts the load.
        d_2 request = new d_2.a().a();
        adLoader.a(request);

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The body is the app name plus the store link for this package. createChooser
                // makes Android show the app picker each time instead of using a remembered
                // default.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");

                String shareBody = "Check it out. " + getString(R.string.app_name) + "\n https://play.google.com/store/apps/details?id=" + getPackageName();

// Add subject which is optional
                share.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(share, "Sharing Option"));

            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for whatever package this build runs as, since
                // getPackageName() is read at click time.
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rate);
            }
        });

        // Both a() and a(int) open the server list, so the user reaches it on either callback. a()
        // also passes a new request to d0.d again; the other callbacks are left empty.
        d0.d.a(new e.f.b.a.a.b() {
            @Override
            public void a() {

                ServerListDialog serverDialog = ServerListDialog.newInstance();
                serverDialog.show(getSupportFragmentManager(), ServerListDialog.TAG);


                d_2 adRequest = new d_2.a().a();
                d0.d.a(adRequest);
            }

            @Override
            public void c() {
            }

            @Override
            public void d() {

            }

            @Override
            public void a(int i) {
                ServerListDialog serverDialog = ServerListDialog.newInstance();
                serverDialog.show(getSupportFragmentManager(), ServerListDialog.TAG);
            }

            @Override
            public void j() {


            }

            @Override
            public void e() {
            }


        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.maimenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The switch has only one case and no break, so every item, including action_choosecountry
        // after its check, falls through to super.onOptionsItemSelected.
        switch (item.getItemId()) {
            case R.id.action_choosecountry:


                // Same Wi-Fi-then-mobile check as the drawer item. The chooser opens on either
                // live connection; the alert shows only when both infos exist and neither is live.
                ConnectivityManager check = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (check != null) {
                    NetworkInfo info = check.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo info2 = check.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (info != null) {
                        if (info.isConnectedOrConnecting()) {
                            showCountryChooser();
                        } else {
                            if (info2 != null) {
                                if (info2.isConnectedOrConnecting()) {
                                    showCountryChooser();
                                } else {

                                    AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).create();
                                    alertDialog.setTitle("Alert");
                                    alertDialog.setIcon(R.drawable.ic_alrt);
                                    alertDialog.setMessage("No internet connectivity found\nPlease connect to internet to use this app");
                                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }
                        }
                    }

                }
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    public void onchooseCountryBtnClick(final View view) {
        ConnectivityManager check = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (check != null) {
            NetworkInfo info = check.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo info2 = check.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null) {
                if (info.isConnectedOrConnecting()) {
                    showCountryChooser();
                } else {
                    if (info2 == null) {
                        return;
                    }
                    if (info2.isConnectedOrConnecting()) {
                        showCountryChooser();
                    } else {

                        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).create();
                        alertDialog.setTitle("Alert");
                        alertDialog.setIcon(R.drawable.ic_alrt);
                        alertDialog.setMessage("No internet connectivity found\nPlease connect to internet to use this app");
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();


                    }
                }
            }
        }

    }

    /**
     * Anchored on the bound parentLayout, so it may only be called after onCreate has run
     * ButterKnife.bind.
     */
    public void showSnackbar(final String message) {
        Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Reports the selected server's name through a(String). refreshConnectionState moves that
     * result onto the UI thread, so it may arrive on another thread.
     */
    public abstract void observeSelectedServer(b<String> callback);

    /**
     * Reports through a(Boolean) whether the VPN is up; the connect button, onResume and the
     * toggle logic all depend on it.
     */
    public abstract void observeVpnConnected(b<Boolean> callback);

    /**
     * Called every 10 s by updateRunnable, after refreshConnectionState.
     */
    public abstract void updateTrafficStats();

    public abstract void showCountryChooser();

    /**
     * Sends the task to the background before finish() so the activity ends without first showing
     * the previous screen.
     */
    public void exitApp(View view) {
        moveTaskToBack(true);
        finish();
    }

    /**
     * Sets the listeners again on every call. Because the same dialogView is reused, each call
     * replaces the previous listeners instead of adding more.
     */
    public void showExitDialog() {
        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitDialog.dismiss();
            }
        });

        TextView noExitBtn = dialogView.findViewById(R.id.no);
        TextView yesExitBtn = dialogView.findViewById(R.id.exit);

        noExitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        // "Exit" runs exitApp; "No" only closes the sheet, leaving the activity running.
        yesExitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitApp(v);
            }
        });

        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            try {
                showExitDialog();
            } catch (InflateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes any queued updateRunnable, then refreshes once so the screen shows the current state
     * even with the loop stopped.
     */
    public void stopUpdates() {
        handler.removeCallbacks(updateRunnable);
        refreshConnectionState();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();



        observeVpnConnected(new b<Boolean>() {
            @Override
            public void a(final Boolean vpnConnected) {
                if (vpnConnected) {
                    stopUpdates();
                    handler.post(updateRunnable);
                }
            }

            @Override
            public void a(n exception) {

            }
        });
    }

    /**
     * Passes a callback to l5.b and styles the screen from the state value it receives. First the
     * button icon, the stats visibility and the status text are set for connected versus not. The
     * switch then overrides parts of that: for example IDLE sets the stats to INVISIBLE and then
     * back to VISIBLE. States not named in the switch keep only the first step. Errors are
     * ignored. The selected server name is then requested separately.
     */
    public void refreshConnectionState() {
        l5.b(new b<p2>() {
            @Override
            public void a(p2 vpnState) {
                boolean isConnected = vpnState == p2.CONNECTED;
                connection_Btn.setImageResource((vpnState == p2.CONNECTED) ? R.drawable.disconnect_btn : R.drawable.connt_btn);
                download_stats.setVisibility((vpnState == p2.CONNECTED) ? View.VISIBLE : View.INVISIBLE);
                upload_stats.setVisibility((vpnState == p2.CONNECTED) ? View.VISIBLE : View.INVISIBLE);
                trafficLimitTextView.setVisibility((vpnState == p2.CONNECTED) ? View.VISIBLE : View.INVISIBLE);
                connectionStatusTextView.setText(isConnected ? R.string.connected : R.string.tapto);

                switch (vpnState) {
                    // Re-enables the button, since it may follow a connecting state.
                    case IDLE:
                        connection_Btn.setEnabled(true);

                        connection_Btn.setImageResource(R.drawable.connt_btn);

                        download_stats.setVisibility(View.VISIBLE);
                        upload_stats.setVisibility(View.VISIBLE);
                        break;
                    // All three connecting states share one look: the main layout and toolbar are
                    // hidden, the spacer is shown, and animated GIFs play in loadingGifView and on
                    // the connect button until a later state replaces them.
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                    case CONNECTING_VPN:
                        mainLayout.setVisibility(View.GONE);
                        viewSpaceLayout.setVisibility(View.VISIBLE);
                        toolbar.setVisibility(View.GONE);

                        Glide.with(BaseActivity.this).asGif().load(R.raw.rocke_con).into(loadingGifView);
                        Glide.with(BaseActivity.this).asGif().load(R.raw.gifmaker).into(connection_Btn);

                        break;
                    // Restores the layout hidden while connecting and swaps the button GIF back to
                    // the static disconnect image.
                    case CONNECTED:
                        mainLayout.setVisibility(View.VISIBLE);
                        viewSpaceLayout.setVisibility(View.GONE);
                        toolbar.setVisibility(View.VISIBLE);
                        connection_Btn.setEnabled(true);
                        connection_Btn.setImageResource(R.drawable.disconnect_btn);
                        break;
                }
            }

            @Override
            public void a(n exception) {

            }
        });

        observeSelectedServer(new b<String>() {
            @Override
            public void a(String countryName) {
                // The name may come from a background thread, so the text is set through
                // runOnUiThread.
                runOnUiThread(() -> selectedServerTextView.setText(countryName));
            }

            @Override
            public void a(n exception) {
                // On failure the label shows the literal "UNKNOWN" instead of the last known
                // server.
                selectedServerTextView.setText("UNKNOWN");
            }
        });

    }
}
