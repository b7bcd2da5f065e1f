package co.il.torritix.turkishsport.activities;

import android.content.Context;

import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.session.ServerConfigurations;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings handler. onFinish calls checkConfig whether the request succeeded or failed, and
 * checkConfig reads the manager that onSuccess may have set.
 */
class SplashScreen$2 extends ApiResponseHandler
{
  final SplashScreen screen;

  SplashScreen$2(final SplashScreen screen, final Context context, final boolean showProgress)
  {
        super(context, showProgress);
        this.screen = screen;
  }

  @Override
  public void onFinish()
  {
        super.onFinish();
        this.screen.configLoadedOrFailed = true;
        this.screen.checkConfig();
  }

  @Override
  public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody)
  {
        // Expects a JSON object with a "body" array of settings. Any parse error leaves
        // serverConfigurationManager unset.
        final String stringJson = new String(responseBody);
        try
        {
          final JSONObject rootObject = new JSONObject(stringJson);
          final Gson gson = new Gson();
          final ArrayList serverConfigurations = gson.fromJson(rootObject.getJSONArray("body").toString(), new SplashScreen$2$1(this).getType());
          this.screen.serverConfigurationManager = new ServerConfigurations(this.screen, serverConfigurations);
        }
        catch (JSONException e)
        {
        }
        catch (Exception e)
        {
        }
  }
}
