/*
 * Shows feedback for API calls on the screen. While a request runs it can show a blocking progress
 * dialog. On success it parses the body as JSON and toasts the server's errorMessage when
 * errorCode is positive. On failure it toasts a timeout or server-error message. The silent flag
 * suppresses these toasts, but a 401 always shows its toast, logs the session out and finishes the
 * hosting Activity.
 */
package co.il.torritix.turkishsport.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.net.SocketTimeoutException;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseHandler extends AsyncHttpResponseHandler{
	protected static final String LOG_TAG = "AppAsyncHttpResponseHandler";
	private ProgressDialog progressDialog;
	private Context context = null;
	/**
	 * Defaults to true, so the one-argument constructor shows the loading dialog.
	 */
	private boolean showProgress = true;
	/**
	 * Defaults to false, so toasts are shown unless the three-argument constructor turns them off.
	 */
	private boolean silent = false;
	
	public ApiResponseHandler(Context context){
		this.context = context;
	}
	
	public ApiResponseHandler(Context context, boolean showProgress){
		this.context = context;
		this.showProgress = showProgress;
	}
	
	public ApiResponseHandler(Context context, boolean showProgress, boolean silent){
		this.context = context;
		this.showProgress = showProgress;
		this.silent = silent;
	}
	
	public boolean isSilent(){ return this.silent;}
	
    @Override
    public void onStart()
    {
        if (showProgress)
        {
            // The dialog cannot be cancelled by the user. onFinish() dismisses it and clears the field.
            progressDialog = ProgressDialog.show(context, "", context.getString(R.string.elite_turkish_loading), true);
            progressDialog.setCancelable(false);
        }
    }

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String str = new String(responseBody);
		
		try {
			
			JSONObject jsonResponse = new JSONObject(str);
			
			if(jsonResponse.getInt("errorCode") > 0
					&& (jsonResponse.getString("errorMessage") != null) && jsonResponse.getString("errorMessage").length() > 0 && !this.silent){
				Toast.makeText(context, jsonResponse.getString("errorMessage"), Toast.LENGTH_LONG).show();
			}

		} catch (JSONException e) {
			
		}
		
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A timeout shows only the timeout toast, even if a status code came with it. The 500
		// check is an else branch and cannot also fire.
		if(error instanceof ConnectTimeoutException || error instanceof SocketTimeoutException)
		{
			if(!this.silent)
				Toast.makeText(context, context.getString(R.string.elite_network_timeout_error), Toast.LENGTH_SHORT).show();
		}
		else if(statusCode == HttpStatus.SC_INTERNAL_SERVER_ERROR && !this.silent)
		{
			Toast.makeText(context, context.getString(R.string.elite_server_error), Toast.LENGTH_SHORT).show();
		}
		
		// This check ignores silent, so even silent handlers show the login toast, clear the
		// session and close an Activity context.
		if(statusCode == HttpStatus.SC_UNAUTHORIZED)
		{
			Toast.makeText(context, context.getString(R.string.elite_server_login_required), Toast.LENGTH_SHORT).show();
			co.il.torritix.turkishsport.session.SessionManager session = new co.il.torritix.turkishsport.session.SessionManager(context);
			session.logout();
			if(context instanceof Activity){
				((Activity) context).finish();
			}
		}
		
	}

	@Override
	public void onRetry(int retryNo) {

	}

    @Override
    public void onFinish()
    {
        super.onFinish();
        if (progressDialog != null)
        {
            // Any IllegalArgumentException from dismiss is swallowed, so the field is still
            // cleared and onFinish completes.
            try
            {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e)
            {

            }
            progressDialog = null;
        }
    }

}
