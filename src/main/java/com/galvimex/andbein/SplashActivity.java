/*
 * Splash screen that shows the app version and starts two requests at once, a version check and an
 * init-settings fetch, then opens the home screen when both have settled. Each answer arrives in
 * onRequestFinishedSuccess or onRequestFinishedError, which sets one of two flags and calls
 * goToHome. Only the call that finds both flags set starts home and closes the splash, whichever
 * request ends last. A failed version check is treated as passed, while init counts only when
 * stored settings exist. An outdated app version shows an update dialog that either blocks the app
 * or lets the user go on.
 */
package com.galvimex.andbein;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.foxykeep.datadroid.activity.DataActivity;
import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.bo.Versions;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.helpers.PrefsHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.Utils;

public class SplashActivity extends DataActivity {

    public static final String VERSION = " version : ";
    private final String LOG_TAG = "Splash";

    /**
     * True once stored init settings are known to exist.
     */
    private boolean initReceived = false;
    /**
     * True once the version check lets the app continue, including when the check failed or an
     * optional update was skipped.
     */
    private boolean checkVersionReceived = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // The is_tablet resource picks either the landscape tablet layout or the portrait phone
        // layout, and locks the orientation to the matching sensor-driven variant.
        if (getResources().getBoolean(com.galvimex.andbein.master.R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            setContentView(R.layout.layout_splash_tablet);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            setContentView(R.layout.layout_splash);
        }

        final TextView tV = (TextView) findViewById(R.id.version);
        // The version label is filled only if the layout has that view; if the package lookup
        // fails, the label stays as the layout defines it.
        if (tV != null) {
            PackageInfo pInfo;
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                tV.setText(getString(R.string.version_label) + VERSION + pInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        makeRequests();
    }

    public void makeRequests() {
        // Request version
        {
            // Each operation is identified by its worker type's ordinal, and both callbacks
            // compare against the same ordinals to tell the two answers apart.
            loadRequest(DataService.WORKER_TYPE.CHECK_VERSION.ordinal(), null);
        }
        // Init request
        {
            loadRequest(DataService.WORKER_TYPE.GET_INIT.ordinal(), null);
        }
    }

    public void goToHome() {
        // goToHome is called after every answer but does nothing until both flags are set, so home
        // opens from whichever answer completes the pair.
        if (isFinished()) {
            startActivity(IntentActionHelper.getHomeActionIntent(this));
            finish();
        }
    }

    public boolean isFinished() {
        return checkVersionReceived && initReceived;
    }

    @Override
    public void onRequestFinishedError(int operation, Bundle result) {
        // A failed version check does not block the app: it proceeds as if the installed version
        // were acceptable.
        if (operation == DataService.WORKER_TYPE.CHECK_VERSION.ordinal()) {
            checkVersionReceived = true;
            goToHome();
        } else if (operation == DataService.WORKER_TYPE.GET_INIT.ordinal()) {
            // A failed init request still goes through onInitReceived, which checks the
            // preferences, so settings already stored there let the app start.
            onInitReceived();
        }
    }

    @Override
    public void onRequestFinishedSuccess(int operation, Bundle result) {
        if (operation == DataService.WORKER_TYPE.CHECK_VERSION.ordinal()) {
            // The flag is set only once the version check passes; the optional update dialog's
            // cancel button sets it itself before going home.
            Versions versions = (Versions) result.getParcelable("result");
            // A missing Versions result counts as a pass. Otherwise checkIsOkAppVersion decides,
            // and when it returns false it has already shown an update dialog that takes over the
            // flow.
            if ((versions == null) || checkIsOkAppVersion(versions.min_version, versions.current_version, versions.url_update)) {
                checkVersionReceived = true;
                goToHome();
            }
        } else if (operation == DataService.WORKER_TYPE.GET_INIT.ordinal()) {
            onInitReceived();
        }
    }

    protected void onInitReceived() {
        // Success is judged by what the preferences hold, not by how the request ended. A
        // non-empty string marks init as received; an empty or null one shows an error dialog
        // whose OK button or cancel closes the splash.
        final String init = PrefsHelper.getInit(this);
        if (!TextUtils.isEmpty(init)) {
            initReceived = true;
            goToHome();
        } else {
            Util.showAlertDialogWithOkButton(this, R.string.impossible_to_get_init, new DialogInterface.OnClickListener() {

                /*
                 * (non-Javadoc)
                 * 
                 * @see
                 * android.content.DialogInterface.OnClickListener#onClick(android
                 * .content.DialogInterface, int)
                 */
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    finish();
                }

            }, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    /**
     * Check version.
     */
    public boolean checkIsOkAppVersion(final int minStoreVersion, final int lastStoreVersion, final String urlUpdate) {
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The store numbers are compared with versionCode, not with the visible versionName.
            final int currentAppVersion = info.versionCode;

            // Example: installed 5, minimum 6, latest 7 gives a mandatory update; installed 6 with
            // the same store values gives an optional one; installed 7 or higher skips this block.
            if (currentAppVersion < lastStoreVersion) {
                boolean needUpdate = true;

                // When the installed version is at least the minimum, the update becomes optional.
                if (minStoreVersion <= currentAppVersion) {
                    needUpdate = false;
                }
                if (needUpdate) {
                    showUpdateDialog(true, urlUpdate);
                    return false;
                }
                showUpdateDialog(false, urlUpdate);
                return false;
            }
        } catch (final Exception e) {
        }
        // This is reached when the app is up to date, or when an exception such as a failed
        // package lookup was swallowed, so neither case blocks the app.
        return true;
    }

    private void showUpdateDialog(boolean must, final String url) {
        try {
            // The download button opens the store page built by Utils.getUrlPlayStoreMarket and
            // closes the splash; if no app can open it, a toast is shown and the splash stays
            // open.
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.version_update_dialog_title).setPositiveButton(R.string.version_update_dialog_telecharger, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.getUrlPlayStoreMarket(SplashActivity.this)));
                        startActivity(intent);
                        finish();
                    } catch (final ActivityNotFoundException e) {
                        Toast.makeText(SplashActivity.this, R.string.version_market_not_found, Toast.LENGTH_LONG).show();
                    }
                }
            }).setCancelable(true);
            // A mandatory update gets no skip button, and cancelling its dialog closes the splash.
            if (must) {
                // Also keeps an init answering after the version check from opening home.
                checkVersionReceived = false;
                builder.setMessage(R.string.version_must_update_dialog_message);
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        finish();
                    }
                });
            } else {
                builder.setMessage(R.string.version_can_update_dialog_message);
                // Only an optional update lets the user skip it, by its button or by cancelling
                // it, and continue to home.
                builder.setNegativeButton(R.string.version_dialog_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        checkVersionReceived = true;
                        goToHome();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        checkVersionReceived = true;
                        goToHome();
                    }
                });
            }
            builder.create().show();
        } catch (final Exception e) {
        }
    }
}
