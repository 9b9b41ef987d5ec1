/*
 * Shows the signed-in account's last name, first name and email with its device list, and offers
 * logout plus FAQ and terms links. Building the view starts the account-details and device-list
 * requests together, and their results can arrive in either order. displayResults reveals the
 * content only once the device list is in, and fills the account fields when those are present
 * too. Logout starts a request and shows a progress dialog. A positive result ends the activity
 * with RESULT_OK; every failure path shows a toast and dismisses the dialog.
 */
package com.galvimex.andbein.phone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.foxykeep.datadroid.helpers.Util;
import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.adapters.DeviceAdapter;
import com.galvimex.andbein.bo.ssofr.AccountDetails;
import com.galvimex.andbein.bo.ssofr.Device;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.Utils;

import java.util.ArrayList;

public class SettingsActivity extends NetcoDataUpActivity implements View.OnClickListener {
    public static final int RESULT_SUBSCRIBED = 2;
    public static final int RESULT_OK_AND_WANTS_TO_PURCHASE = 12;

    protected ProgressDialog mProgressDialog;
    protected ArrayList<Device> mDevices;
    protected AccountDetails mAccountDetails;
    protected ListView mListView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title);
    }

    @Override
    public void setContentView() {
        setContentView(getLayoutId());

        findViewById(R.id.logoutButton).setOnClickListener(this);
        startAnimation();

        mListView = (ListView) findViewById(R.id.listDevices);
        findViewById(R.id.faq).setOnClickListener(this);
        findViewById(R.id.cgu).setOnClickListener(this);

        // The requests start from setContentView, so each call to it issues both requests again.
        makeRequests();
    }

    protected void startAnimation() {
        ActivityHelper.startLoaderAnimation(this);
    }

    protected void makeRequests() {
        // Both requests are started by ordinal with no parameter bundle and run at the same time.
        loadRequest(DataService.WORKER_TYPE.SSO_FR_ACCOUNT_DETAILS.ordinal(), null);
        loadRequest(DataService.WORKER_TYPE.SSO_FR_GET_DEVICES.ordinal(), null);
    }

    protected int getLayoutId() {
        return R.layout.layout_settings_phone;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.logoutButton) {
            logout();
        }
        else if (v.getId() == R.id.faq) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.faq_url)));
            startActivity(intent);
        }
        else if (v.getId() == R.id.cgu) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.cgu_url)));
            startActivity(intent);
        }
    }

    /**
     * The dialog is kept in mProgressDialog so the logout failure paths below can dismiss it.
     */
    protected void logout() {
        loadRequest(DataService.WORKER_TYPE.SSO_FR_LOGOUT.ordinal(), null);
        mProgressDialog = Utils.showProgressDialog(this);
    }

    @Override
    public void onRequestFinishedError(final int worker_type,
                                       final Bundle result) {
    }

    /**
     * Prefers the server message under ERROR_MESSAGE and otherwise falls back to the generic
     * logout error text.
     */
    protected void showError(final Bundle result) {
        if (result.containsKey("ERROR_MESSAGE")) {
            String errorMessage = result.getString("ERROR_MESSAGE");
            Toast.makeText(SettingsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(SettingsActivity.this, R.string.logout_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports RESULT_OK to the activity that started this one, then closes.
     */
    protected void logoutSuccessful() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    protected void setInformations() {
        ((TextView)findViewById(R.id.name)).setText(mAccountDetails.lastName);
        ((TextView)findViewById(R.id.firstname)).setText(mAccountDetails.firstName);
        ((TextView)findViewById(R.id.email)).setText(mAccountDetails.email);
    }

    @Override
    public void onRequestFinishedSuccess(final DataService.WORKER_TYPE worker_type,
                                         final Bundle result) {
        switch (worker_type) {
            case SSO_FR_LOGOUT:
                // An ERROR_MESSAGE inside a successful response counts as a failure. Otherwise
                // only RESULT true completes the logout; false or a missing key shows the generic
                // error.
                if (result.containsKey("ERROR_MESSAGE")) {
                    String errorMessage = result.getString("ERROR_MESSAGE");
                    Toast.makeText(SettingsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    Utils.dismiss(mProgressDialog);
                }
                else {
                    boolean boolResult = result.getBoolean("RESULT", false);
                    if (boolResult) {
                        logoutSuccessful();
                        // Returns so the failure toast and dismissal below are skipped.
                        return;
                    }

                    Toast.makeText(SettingsActivity.this, R.string.logout_error, Toast.LENGTH_SHORT).show();
                    Utils.dismiss(mProgressDialog);
                }
                break;
            case SSO_FR_ACCOUNT_DETAILS:
                // Account details are used only when RESULT is true; otherwise the no-results
                // state is set.
                if (result.getBoolean("RESULT", false)) {
                    mAccountDetails = result.getParcelable("result");
                    displayResults();
                } else {
                    Util.setNoResults(this);
                }
                break;
            case SSO_FR_GET_DEVICES:
                // If the list is missing, mDevices becomes null and displayResults leaves the view
                // unchanged.
                mDevices = result.getParcelableArrayList("result");
                mListView.setAdapter(getAdapter());
                displayResults();
                break;
        }
    }

    /**
     * Order example: details first, then devices. The first call returns at once because mDevices
     * is null, and the second switches the view and fills the fields. Devices first: the view
     * switches without account data, and the later details response switches it again and fills
     * the fields.
     */
    public void displayResults() {
        if (mDevices != null) {
            Util.switchViewSwitcher(this);
            if ((mAccountDetails != null)) {
                setInformations();
            }
        }
    }

    public DeviceAdapter getAdapter() {
        return new DeviceAdapter(mDevices);
    }

    @Override
    public void onRequestFinishedError(final DataService.WORKER_TYPE worker_type,
                                       final Bundle result) {
        // A failure of either load request sets the no-results state. A logout failure shows the
        // error and dismisses the dialog.
        switch (worker_type) {
            case SSO_FR_LOGOUT:
                showError(result);
                Utils.dismiss(mProgressDialog);
                break;
            case SSO_FR_ACCOUNT_DETAILS:
                Util.setNoResults(this);
                break;
            case SSO_FR_GET_DEVICES:
                Util.setNoResults(this);
                break;
        }
    }
}
