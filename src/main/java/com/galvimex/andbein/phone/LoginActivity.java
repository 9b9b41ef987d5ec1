/*
 * Signs the user in with e-mail and password and returns RESULT_OK to the caller on success.
 * login, started by the button or the keyboard Done action, sends an SSO_FR_LOGIN request and
 * shows a progress dialog. A positive login result starts account-details and device-authorization
 * requests, and a positive account-details result finishes the screen. Each failure shows a toast,
 * using the server's ERROR_MESSAGE when present, and dismisses the dialog; the e-mail field
 * suggests addresses of accounts on the device.
 */
package com.galvimex.andbein.phone;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galvimex.andbein.abstracts.NetcoDataUpActivity;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoginActivity extends NetcoDataUpActivity implements
		View.OnClickListener {
	protected AutoCompleteTextView mEditEmail;
	protected EditText mEditPwd;
	/**
	 * Shown by login and dismissed on every error and success path.
	 */
	protected ProgressDialog mProgressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.login_title);
	}

	@Override
	public void setContentView() {
		// Subclasses can change the layout through getLayoutId, but the email and password views
		// are used without null checks, so every layout must contain them; the other views are
		// optional.
		setContentView(getLayoutId());
		mEditEmail = (AutoCompleteTextView) findViewById(R.id.email);
		mEditPwd = (EditText) findViewById(R.id.password);
		View temp = findViewById(R.id.cgu);
		if(temp != null)
			temp.setOnClickListener(this);
		temp = findViewById(R.id.faq);
		if(temp != null)
			temp.setOnClickListener(this);
		temp = findViewById(R.id.loginButton);
		if(temp != null)
			temp.setOnClickListener(this);
		temp = findViewById(R.id.title2);
		if(temp != null)
		{
			String s1 = getString(R.string.login_text_below_1);
			String s2 = getString(R.string.login_text_below_2);
			String s3 = getString(R.string.login_text_below_3);
			// The note below the form is the three strings joined in order.
			Spannable sp = new SpannableString(s1 + s2 + s3);

			((TextView)temp).setText(sp);
			((TextView)temp).setMovementMethod(LinkMovementMethod.getInstance());
		}
		mEditPwd
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView textView, int id,
							KeyEvent keyEvent) {
						// Only the Done action submits; other editor actions return false so their
						// default handling runs.
						if (id == EditorInfo.IME_ACTION_DONE) {
							login();
							return true;
						}
						return false;
					}
				});

		populateAutoComplete();
	}

	protected int getLayoutId() {
		return R.layout.layout_login_phone;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.loginButton) {
			login();
		} else if(view.getId() == R.id.faq)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getString(R.string.faq_url)));
			startActivity(intent);
		} else if(view.getId() == R.id.cgu)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getString(R.string.cgu_url)));
			startActivity(intent);
		}
	}

	protected void login() {
		loadRequest(DataService.WORKER_TYPE.SSO_FR_LOGIN.ordinal(), RequestManagerHelper
				.getSSOFRLoginBundle(mEditEmail.getText().toString(),
						mEditPwd.getText().toString()));
		mProgressDialog = Utils.showProgressDialog(this);
	}
	
	protected void showError(Bundle resultData) {
		// A message from the server takes precedence over the generic login error text.
		if(resultData.containsKey("ERROR_MESSAGE"))
		{
			String error = resultData.getString("ERROR_MESSAGE");
			Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
			Utils.dismiss(mProgressDialog);
		}
		else
			loginError();
	}

	@Override
	public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle resultData) {
		if (type == DataService.WORKER_TYPE.SSO_FR_LOGIN) {
			if(resultData.containsKey("ERROR_MESSAGE"))
			{
				String error = resultData.getString("ERROR_MESSAGE");
				Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
				Utils.dismiss(mProgressDialog);
			}
			else
			{
				// A missing RESULT counts as failure. Both follow-up requests are sent together;
				// only the account-details reply decides the outcome, and the device-authorization
				// reply is not handled here.
				if(resultData.getBoolean("RESULT", false))
				{
					loadRequest(DataService.WORKER_TYPE.SSO_FR_ACCOUNT_DETAILS.ordinal(), null);
					loadRequest(DataService.WORKER_TYPE.SSO_FR_AUTH_DEVICE.ordinal(), null);
				}
				else
				{
					loginError();
				}
			}
		} else if(type == DataService.WORKER_TYPE.SSO_FR_ACCOUNT_DETAILS)
		{
			if(resultData.getBoolean("RESULT", false))
				loginSuccess();
			else
				loginError();
		}
	}
	
	protected void loginError()
	{
		Toast.makeText(LoginActivity.this, R.string.login_error, Toast.LENGTH_SHORT).show();
		Utils.dismiss(mProgressDialog);
	}
	
	protected void loginSuccess()
	{
		// The caller's own intent is returned as the result data along with RESULT_OK.
		setResult(RESULT_OK, getIntent());
		Toast.makeText(LoginActivity.this, R.string.login_successful, Toast.LENGTH_SHORT).show();
		finish();
		Utils.dismiss(mProgressDialog);
	}

	@Override
	public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle resultData) {
		// Errors for the device-authorization request and any other type are ignored.
		if(type == DataService.WORKER_TYPE.SSO_FR_LOGIN
				||type == DataService.WORKER_TYPE.SSO_FR_ACCOUNT_DETAILS)
		{
			showError(resultData);
		}
	}

	// Suggests the e-mail addresses of the device accounts in the login field
	private void populateAutoComplete() {
		Account[] accounts = AccountManager.get(this).getAccounts();
		// The set drops duplicate names so each address appears once; suggestion order then
		// follows the HashSet, not the account list.
		Set<String> emailSet = new HashSet<String>();
		for (Account account : accounts) {
			// Only account names that look like e-mail addresses are suggested.
			if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
				emailSet.add(account.name);
			}
		}
		List<String> emails = new ArrayList<String>(emailSet);

		ArrayAdapter<String> adapter =
		        new ArrayAdapter<String>(LoginActivity.this, android.R.layout.simple_dropdown_item_1line, emails);

		mEditEmail.setAdapter(adapter);
	}

}
