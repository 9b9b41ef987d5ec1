package com.foxykeep.datadroid.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.R;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Class with multiples useful methods
 *
 */
public class Util {

    /**
     * Identifier used for the logs.
     */
    public static final String TAG = "Util";

    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");

    /**
     * The three %s slots are filled, in order, with the OS release, the application name and the
     * version name.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android %s; %s/%s)";

    /**
     *
     * @param emailAddress : Email address
     * @return True if it matches, false otherwise.
     */
    public static boolean checkEmail(String emailAddress){
        return EMAIL_ADDRESS_PATTERN.matcher(emailAddress).matches();
    }

    /**
     * Formats and returns the user agent String. Could be used for HTTP requests for example.
     * Format is similar to the one used by the webview, with the notable difference that we use
     * either the user defined application name or the application label instead of the package name.
     * Version name is also added.
     * @param context : application context
     * @return The user-agent string, or null if it could not be built
     */
    public static String getUserAgent(Context context){
        // Any exception, for example a missing package or resource, is swallowed and null is
        // returned.
        String userAgent = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;

            CharSequence appName = context.getResources().getString(R.string.user_agent_app_name);
            // An empty user_agent_app_name resource falls back to the label from the manifest.
            if(TextUtils.isEmpty(appName)){
                appName = packageManager.getApplicationLabel(packageInfo.applicationInfo);
            }

            userAgent = String.format(USER_AGENT, Build.VERSION.RELEASE, appName, versionName);
        } catch (Exception e) {
        }
        return userAgent;
    }

    /**
     * Function that load a No results textview
     * @param activity : Activity
     */
    public static void setNoResults(final Activity activity){
        TextView textView = (TextView) activity.findViewById(R.id.loader_text);
        if (textView != null){
            textView.setText(R.string.progress_no_results);
            textView.setVisibility(View.VISIBLE);
        }

        View loaderImageView = activity.findViewById(R.id.loader_progress);
        if (loaderImageView != null) {
            loaderImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Function that load a No results textview
     * @param activity : Activity
     */
    public static void setNoResultsWithId(final Activity activity, int id){
        // Throws NullPointerException if no view has the given id, because the result of the first
        // lookup is not checked.
        TextView textView = (TextView) activity.findViewById(id).findViewById(R.id.loader_text);
        if (textView != null){
            textView.setText(R.string.progress_no_results);
            textView.setVisibility(View.VISIBLE);
        }

        View loaderImageView = activity.findViewById(id).findViewById(R.id.loader_progress);
        if (loaderImageView != null) {
            loaderImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Function that load a no results textview with custom text
     * @param activity : Activity
     * @param customTxt : Custom string
     */
    public static void setNoResults(final Activity activity, String customTxt){
        TextView textView = (TextView) activity.findViewById(R.id.loader_text);
        if (textView != null){
            textView.setText(customTxt);
            textView.setVisibility(View.VISIBLE);
        }
        View loaderImageView = activity.findViewById(R.id.loader_progress);
        if (loaderImageView != null) {
            loaderImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Function that load a no results textview with custom text.
     * Uses string resource
     * @param activity : Activity
     * @param customTxtId :
     */
    public static void setNoResults(final Activity activity, int customTxtId){
        TextView textView = (TextView) activity.findViewById(R.id.loader_text);
        if (textView != null){
            textView.setText(customTxtId);
            textView.setVisibility(View.VISIBLE);
        }
        View loaderImageView = activity.findViewById(R.id.loader_progress);
        if (loaderImageView != null) {
            loaderImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Set the loading view switcher when loading
     * @param fragment : Fragment
     */
    public static void setLoadingViewSwitcher(Fragment fragment){

        if (fragment != null) {
            setLoadingViewSwitcher(fragment.getView());
        }
    }


    /**
     * Set the loading view switcher when loading
     * @param parentView : parent view
     */
    public static void setLoadingViewSwitcher(View parentView){

        if (parentView != null) {

            TextView textView = (TextView) parentView.findViewById(R.id.loader_text);
            if (textView != null) {
                textView.setText(R.string.progress_loading);
            }

            View loaderImageView = parentView.findViewById(R.id.loader_progress);
            if (loaderImageView != null) {
                loaderImageView.setVisibility(View.VISIBLE);
            }

            // Index 0 is the loading child of the switcher. The switchViewSwitcher methods with no
            // index use 1, the content child.
            Util.switchViewSwitcher(parentView, 0);
        }
    }

    /**
     * Set the loading view switcher when loading
     * @param parentView : parent view
     * @param id
     */
    public static void setLoadingViewSwitcherWithId(View parentView, int id){

        if (parentView != null) {

            TextView textView = (TextView) parentView.findViewById(R.id.loader_text);
            if (textView != null) {
                textView.setText(R.string.progress_loading);
            }

            View loaderImageView = parentView.findViewById(R.id.loader_progress);
            if (loaderImageView != null) {
                loaderImageView.setVisibility(View.VISIBLE);
            }

            // Unlike setLoadingViewSwitcher, this targets the switcher with the given id, not
            // R.id.viewSwitcher.
            Util.switchViewSwitcherWithId(parentView, id, 0);
        }
    }


    /**
     * Set the loading view switcher when loading
     * @param activity : activity
     */
    public static void setLoadingViewSwitcher(Activity activity){

        if (activity != null) {
            TextView textView = (TextView) activity.findViewById(R.id.loader_text);
            if (textView != null) {
                textView.setText(R.string.progress_loading);
            }

            View loaderImageView = activity.findViewById(R.id.loader_progress);
            if (loaderImageView != null) {
                loaderImageView.setVisibility(View.VISIBLE);
            }

            Util.switchViewSwitcher(activity, 0);
        }
    }

    /**
     * Function that load a no results textview with custom text
     * @param parentView : parent view
     * @param customTxt : Custom string text
     */
    public static void setNoResults(View parentView, String customTxt){
        if(parentView != null){
            TextView textView = (TextView) parentView.findViewById(R.id.loader_text);
            if (textView != null){
                // Only null falls back to the default text. An empty string is displayed as empty.
                // The Fragment overload instead uses TextUtils.isEmpty.
                if(customTxt != null){
                    textView.setText(customTxt);
                }else{
                    textView.setText(R.string.progress_no_results);
                }
                textView.setVisibility(View.VISIBLE);
            }
            View loaderImageView = parentView.findViewById(R.id.loader_progress);
            if (loaderImageView != null) {
                loaderImageView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Function that load a no results textview with custom text
     * @param parentView : parent view
     */
    public static void setNoResults(View parentView, int customTxt){

        if(parentView != null){
            TextView textView = (TextView) parentView.findViewById(R.id.loader_text);
            if (textView != null){
                textView.setText(customTxt);
                textView.setVisibility(View.VISIBLE);
            }

            View loaderImageView = parentView.findViewById(R.id.loader_progress);
            if (loaderImageView != null) {
                loaderImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Display the "no results" message
     * @param parentView : parent view
     */
    public static void setNoResults(View parentView){

        if(parentView != null){

            TextView textView = (TextView) parentView.findViewById(R.id.loader_text);
            if (textView != null){
                textView.setText(R.string.progress_no_results);
                textView.setVisibility(View.VISIBLE);
            }

            View loaderImageView = parentView.findViewById(R.id.loader_progress);
            if (loaderImageView != null) {
                loaderImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Display the "no results" message
     * @param fragment : Fragment
     */
    public static void setNoResults(Fragment fragment){
        // getView() is null before onCreateView and after the view is destroyed, so the whole
        // update is skipped then.
        if (fragment != null && fragment.getView() != null) {
            TextView textView = (TextView) fragment.getView().findViewById(R.id.loader_text);
            if (textView != null){
                textView.setText(R.string.progress_no_results);
                textView.setVisibility(View.VISIBLE);
            }

            View loaderImageView = fragment.getView().findViewById(R.id.loader_progress);
            if (loaderImageView != null) {
                loaderImageView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Display the no results message
     * @param fragment : Fragment
     * @param txt : text to display
     */
    public static void setNoResults(Fragment fragment, String txt){

        if (fragment != null && fragment.getView() != null) {
            TextView textView = (TextView) fragment.getView().findViewById(R.id.loader_text);
            if (textView != null){
                // Both null and "" fall back to the default no-results text.
                if(!TextUtils.isEmpty(txt)){
                    textView.setText(txt);
                }else{
                    textView.setText(R.string.progress_no_results);
                }
                textView.setVisibility(View.VISIBLE);
            }
            View loaderImageView = fragment.getView().findViewById(R.id.loader_progress);
            if (loaderImageView != null) {
                loaderImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switch view switcher to view 2. Useful for showing data.
     * @param activity : Activity
     */
    public static void switchViewSwitcher(final Activity activity){
        if (activity != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) activity.findViewById(R.id.viewSwitcher);
            if (viewSwitcher != null) {
                // Child 1 is the content view. This Activity version has no fallback to a root
                // ViewSwitcher, unlike the View and Fragment versions.
                viewSwitcher.setDisplayedChild(1);
            }

        }
    }

    /**
     *
     * Switch view switcher to view 2. Useful for showing data.
     * @param activity : Activity
     * @param id : viewSwitcher id
     */
    public static void switchViewSwitcherWithId(final Activity activity, int id){
        if (activity != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) activity.findViewById(id);
            if (viewSwitcher != null) {
                viewSwitcher.setDisplayedChild(1);
            }
        }
    }

    /**
     * Switch view switcher to view 2. Useful for showing data.
     * @param parentView : Parent view
     * @param id : Switcher view
     */
    public static void switchViewSwitcherWithId(View parentView, int id) {

        if (parentView != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) parentView.findViewById(id);
            if (viewSwitcher != null) {
                // If no descendant has the id but the parent view itself is a ViewSwitcher, the
                // parent is switched. The search runs on the parent view first.
                viewSwitcher.setDisplayedChild(1);
            } else if(parentView instanceof ViewSwitcher){
                ((ViewSwitcher) parentView).setDisplayedChild(1);
            }
        }
    }

    /**
     * Switch view switcher to an index. Useful for showing data.
     * @param fragment : Fragment
     * @param id : View Switcher id
     * @param viewIndex : Index of the view
     */
    public static void switchViewSwitcherWithId(Fragment fragment, int id, int viewIndex) {

        if (fragment != null && fragment.getView() != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) fragment.getView().findViewById(id);
            if (viewSwitcher != null) {
                // setDisplayedChild wraps the index: an index at or past the child count becomes
                // 0, and a negative index selects the last child.
                viewSwitcher.setDisplayedChild(viewIndex);
            }else if (fragment.getView() instanceof ViewSwitcher){
                //In case the root view of fragment is the view switcher
                ((ViewSwitcher)fragment.getView()).setDisplayedChild(viewIndex);
            }
        }
    }

    /**
     * Switch view switcher to an index. Useful for showing data.
     * @param parentView : parent View
     * @param id : View Switcher id
     * @param viewIndex : Index of the view
     */
    public static void switchViewSwitcherWithId(View parentView, int id, int viewIndex) {

        if (parentView != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) parentView.findViewById(id);
            if (viewSwitcher != null) {
                viewSwitcher.setDisplayedChild(viewIndex);
            } else if(parentView instanceof ViewSwitcher){
                ((ViewSwitcher) parentView).setDisplayedChild(viewIndex);
            }
        }
    }

    /**
     * Switch view switcher to the second screen in the parent view
     * @param parentView : parent view
     */
    public static void switchViewSwitcher(View parentView){

        if (parentView != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) parentView.findViewById(R.id.viewSwitcher);
            if (viewSwitcher != null) {
                viewSwitcher.setDisplayedChild(1);
            } else if(parentView instanceof ViewSwitcher){
                ((ViewSwitcher) parentView).setDisplayedChild(1);
            }

        }
    }

    /**
     * Switch view switcher to view 2. Useful for showing data.
     * @param fragment : Fragment
     */
    public static void switchViewSwitcher(Fragment fragment){
        if (fragment != null && fragment.getView() != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) fragment.getView().findViewById(R.id.viewSwitcher);
            if (viewSwitcher != null) {
                viewSwitcher.setDisplayedChild(1);
            } else if (fragment.getView() instanceof ViewSwitcher){
                //In case the root view of fragment is the view switcher
                ((ViewSwitcher)fragment.getView()).setDisplayedChild(1);
            }
        }
    }

    /**
     * Show a certain view from the switcher
     * @param fragment : Fragment
     * @param viewIndex : ViewSwitcher index
     */
    public static void switchViewSwitcher(Fragment fragment, int viewIndex){
        if (fragment != null && fragment.getView() != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) fragment.getView().findViewById(R.id.viewSwitcher);
            if (viewSwitcher != null) {
                viewSwitcher.setDisplayedChild(viewIndex);
            }else if (fragment.getView() instanceof ViewSwitcher){
                //In case the root view of fragment is the view switcher
                ((ViewSwitcher)fragment.getView()).setDisplayedChild(viewIndex);
            }
        }
    }

    /**
     * Show a certain view from the switcher
     * @param activity : Activity
     * @param viewIndex : ViewSwitcher index
     */
    public static void switchViewSwitcher(final Activity activity, int viewIndex){
        if (activity != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) activity.findViewById(R.id.viewSwitcher);
            if (viewSwitcher != null) {
                viewSwitcher.setDisplayedChild(viewIndex);
            }

        }
    }

    /**
     * Show a certain view from the switcher
     * @param parentView : parent view
     * @param viewIndex : ViewSwitcher index
     */
    public static void switchViewSwitcher(View parentView, int viewIndex){

        if (parentView != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) parentView.findViewById(R.id.viewSwitcher);
            if (viewSwitcher != null) {
                viewSwitcher.setDisplayedChild(viewIndex);
            } else if(parentView instanceof ViewSwitcher){
                ((ViewSwitcher)parentView).setDisplayedChild(viewIndex);
            }

        }
    }

    /**
     * Is the list empty or not?
     * @param list : List
     * @return is list empty?
     */
    public static boolean isEmpty(List<?> list) {
        // A null list counts as empty.
        return (list == null || list.size() == 0);
    }

    /**
     * Show alert dialog with Ok button
     * @param context : Context
     * @param title : Alert dialog title
     * @param msg : Message
     */
    public static void showAlertDialogWithOkButtonAndTitle(Context context, String title, String msg) {

        // Tapping OK dismisses the dialog. The context must be able to show a window, for example
        // an Activity; an application context fails on show().
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();
                            }
                        }
                );
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Show alert dialog with Ok button
     * @param context : Context
     * @param title : Alert dialog title
     * @param msg : Message
     */
    public static void showAlertDialogWithOkButtonAndTitle(Context context, int title, int msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Exceptions from dismiss, such as those raised after the
                                    // window has gone, are ignored.
                                    dialog.dismiss();
                                } catch (Exception e) { // Error //
                                }
                            }
                        }
                );
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Show alert dialog with Ok button
     * @param context : Context
     * @param msg : Message to display
     */
    public static void showAlertDialogWithOkButton(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) { // Error //
                                }
                            }
                        }
                );
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Show alert dialog with Ok button
     * @param context : Context
     * @param msg : Message to display
     */
    public static void showAlertDialogWithOkButton(Context context, int msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) { // Error //
                                }
                            }
                        }
                );
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Show alert dialog with two choices
     * @param context : Context
     * @param msg : Message to display
     * @param iRightMessage : Right text
     * @param iLeftMessage : Left text
     * @param oDs : Listener
     */
    public static void showAlertDialogWithDualChoice(Context context,
                                                     int msg,
                                                     int iRightMessage,
                                                     int iLeftMessage,
                                                     DialogInterface.OnClickListener oDs) {
        // Resolves the message resource and delegates to the String overload.
        Util.showAlertDialogWithDualChoice(context, context.getString(msg), iRightMessage, iLeftMessage, oDs);
    }

    /**
     * Show alert dialog with two choices
     * @param context : Context
     * @param msg : Message to display
     * @param iRightMessage : Right text
     * @param iLeftMessage : Left text
     * @param oDs : Listener
     */
    public static void showAlertDialogWithDualChoice(Context context,
                                                     String msg,
                                                     int iRightMessage,
                                                     int iLeftMessage,

                                                     DialogInterface.OnClickListener oDs) {

        // The same listener handles both buttons. It tells them apart by the which argument,
        // DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(iRightMessage, oDs)
                .setNegativeButton(iLeftMessage, oDs);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Show alert dialog with two choices
     * @param context : Context
     * @param msg : Message to display
     * @param iRightMessage : Right text
     * @param iLeftMessage : Left text
     * @param oDs : Listener
     */
    public static void showAlertDialogWithDualChoice(Context context,
                                                     int msg,
                                                     int iRightMessage,
                                                     int iLeftMessage,
                                                     DialogInterface.OnClickListener oDs,
                                                     DialogInterface.OnCancelListener oCanDs) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(iRightMessage, oDs)
                .setNegativeButton(iLeftMessage, oDs)
                .setOnCancelListener(oCanDs);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Show alert dialog with one choice
     * @param context : Context
     * @param iMessageId : Message to display
     * @param oDs : Listener
     */
    public static void showAlertDialogWithOkButton(Context context,
                                                   int iMessageId,
                                                   DialogInterface.OnClickListener oDs) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(iMessageId)
                .setPositiveButton(R.string.ok, oDs);
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Show alert dialog with one choice
     * @param context : Context
     * @param iMessageId : Message to display
     * @param oDs : Listener
     */
    public static void showAlertDialogWithOkButton(Context context,
                                                   int iMessageId,
                                                   DialogInterface.OnClickListener oDs,
                                                   DialogInterface.OnCancelListener oDsCanc) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(iMessageId)
                .setPositiveButton(R.string.ok, oDs)
                .setOnCancelListener(oDsCanc);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Show alert dialog with one choice
     * @param context : Context
     * @param iMessageId : Message to display
     * @param oDs : Listener
     */
    public static void showAlertDialogWithOkButton(Context context,
                                                   String iMessageId,
                                                   DialogInterface.OnClickListener oDs,
                                                   DialogInterface.OnCancelListener oDsCanc) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(iMessageId)
                .setPositiveButton(R.string.ok, oDs)
                .setOnCancelListener(oDsCanc);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Does the device have an internet connection?
     *
     * @param context : Context
     * @return Has connection?
     */
    public static boolean hasConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active. A null ConnectivityManager, which is not
        // checked, would throw.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // A connected network is reported as reachable only if it is also available.
            return activeNetworkInfo.isAvailable();
        }
        return false;
    }

    /**
     * Prepares a web view
     * @param mWvWebView
     */
    public static void initializeWebView(WebView mWvWebView) {
        // Turns on JavaScript, zoom with built-in controls, and plugins for this WebView.
        mWvWebView.getSettings().setJavaScriptEnabled(true);
        mWvWebView.getSettings().setSupportZoom(true);
        mWvWebView.getSettings().setBuiltInZoomControls(true);
        mWvWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }

}
