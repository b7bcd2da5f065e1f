/*
 * Keeps the login session in the "SessionPref" shared preferences in private mode: an access
 * token, a Facebook token, and the user's info serialized to JSON with Gson. Login state depends
 * only on the access token being non-empty. logout wipes every stored key, logs out of Facebook
 * when the context is an Activity, then starts TrainerMainScreenActivity with clear-top and
 * new-task flags. requireLogin does the same restart only when no access token is stored.
 */
package co.il.torritix.turkishsport.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.il.torritix.turkishsport.activities.TrainerMainScreenActivity;
import co.il.torritix.turkishsport.entities.UserInfo;

import com.google.gson.Gson;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.listeners.OnLogoutListener;

public class SessionManager {
	private static final String PREFS_NAME = "SessionPref";
	private static final String ACCESS_TOKEN_KEY = "userAccessToken";
    private static final String FB_ACCESS_TOKEN_KEY = "fbuserAccessToken";
	public static final String USER_INFO_KEY = "userInfo";
	
	SharedPreferences preferences;
	/**
	 * Shared by every write method, each of which replaces it with a fresh editor before putting
	 * values and committing.
	 */
	SharedPreferences.Editor editor;
	int mode = Context.MODE_PRIVATE;
	
	Context context;
	
	public SessionManager(Context c) {
		this.context = c;
		
		preferences = this.context.getSharedPreferences(PREFS_NAME,
				mode);
	}
	
	public void saveSession(String accessToken, UserInfo data){
		editor = preferences.edit();
		editor.putString(ACCESS_TOKEN_KEY, accessToken);
		
		Gson gson = new Gson();
		
		editor.putString(USER_INFO_KEY, gson.toJson(data));
		
		// commit writes to disk synchronously before returning.
		editor.commit();
	}
	
	public void saveUserInfo(UserInfo data){
		editor = preferences.edit();
		
		Gson gson = new Gson();
		
		editor.putString(USER_INFO_KEY, gson.toJson(data));
		
		editor.commit();
	}
	
	public void requireLogin(){
		 if(!isLoggedIn()){
			Intent i = new Intent(this.context, TrainerMainScreenActivity.class);
	        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        
	        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        this.context.startActivity(i);
	    }
	}
	
	public UserInfo getUserInfo(){
		String userJson = this.preferences.getString(USER_INFO_KEY, "");
		Gson gson = new Gson();
		return gson.fromJson(userJson, UserInfo.class);
	}
	
	public String getAccessToken(){
		return this.preferences.getString(ACCESS_TOKEN_KEY, "");
	}
	
	public void logout(){
		editor = preferences.edit();
		// clear removes every key in this preferences file, including the Facebook token and user
		// info, not just the access token.
		editor.clear();
		editor.commit();
        final SimpleFacebook simpleFacebook;

        // Facebook logout needs an Activity; from any other context it is skipped, while the
        // stored session is still cleared.
        if(this.context instanceof Activity) {
            simpleFacebook = SimpleFacebook.getInstance((Activity)this.context);
            simpleFacebook.logout(new OnLogoutListener() {
                @Override
                public void onLogout() {
                    simpleFacebook.clean();
                }
            });
        }

		Intent i = new Intent(this.context, TrainerMainScreenActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(i);
	}
	
	public boolean isLoggedIn(){
		// True for any non-empty saved token; before saveSession or after logout, the empty
		// default makes this false.
		return getAccessToken().length() > 0;
	}

    public void saveFbAccessToken(String fbuserAccessToken) {
        // A null token is ignored, leaving any previously saved Facebook token in place.
        if(fbuserAccessToken != null){
            editor = preferences.edit();
            editor.putString(FB_ACCESS_TOKEN_KEY, fbuserAccessToken);
            editor.commit();
        }
    }

    public String getFbAccessToken() {
        return this.preferences.getString(FB_ACCESS_TOKEN_KEY, "");
    }
}
