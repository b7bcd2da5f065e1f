package co.il.torritix.turkishsport.activities;

import android.content.Context;

import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.session.SessionManager;

import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * User-info handler for logged-in launches. onFinish always moves on to the main screen, so a
 * failed request or a nonzero errorCode still proceeds.
 */
class SplashScreen$5 extends ApiResponseHandler
{
    final SplashScreen screen;

    SplashScreen$5(final SplashScreen screen, final Context context, final boolean showProgress)
    {
        super(context, showProgress);
        this.screen = screen;
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        this.screen.goToNextActivity();
    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);
        final String stringJson = new String(responseBody);
        try
        {
            final JSONObject rootObject = new JSONObject(stringJson);
            // Only errorCode 0 counts as success. In that case "body" is parsed and saved as the
            // session's user info. Any parse error skips saving.
            if (rootObject.getInt("errorCode") == 0)
            {
                final Gson gson = new Gson();
                final UserInfo userInfo = gson.fromJson(rootObject.getJSONObject("body").toString(), UserInfo.class);
                final SessionManager mSessionManager = new SessionManager(this.screen);
                mSessionManager.saveUserInfo(userInfo);
            }
        }
        catch (JSONException e)
        {
        }
        catch (Exception e)
        {
        }
    }
}
