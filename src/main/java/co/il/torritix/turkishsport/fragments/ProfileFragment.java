/*
 * Shows the signed-in user's email, name, title and picture from the session, and sends password
 * and picture changes to the server. The picture flow runs pickImage, then onActivityResult reads
 * the chosen image as a bitmap, then uploadImage sends it. On errorCode 0, uploadImage shows the
 * picture and saves the returned user to the session. The password flow checks the inputs locally
 * before calling the server and clears them on success. The API client is made in onAttach, so it
 * exists before any click handler or callback runs.
 */
package co.il.torritix.turkishsport.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.api.ApiClient2;
import co.il.torritix.turkishsport.api.ApiResponseHandler;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.session.SessionManager;

import com.androidquery.AQuery;
import com.google.gson.Gson;

import java.io.IOException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's details from the session. A tap on the picture picks a new profile image
 * and uploads it; users whose account allows it (canChangePassword) can change their password.
 */
public final class ProfileFragment extends BaseFragment {

	/**
	 * Analytics screen name, also used as the category of this screen's events.
	 */
	private static final String SCREEN_NAME = "Profile";
	/**
	 * Request code that lets onActivityResult tell the image pick's result apart.
	 */
	private static final int PICK_IMAGE_REQUEST = 4711;

	/**
	 * userImage and placeholderImage are shown one at a time; the placeholder shows only while
	 * there is no picture.
	 */
	private ImageView userImage;
	private View placeholderImage;
	/**
	 * Spinner shown while an upload runs; hidden at creation and in the upload's onFinish.
	 */
	private View imageProgressBar;
	private TextView activeTitleText;
	private TextView emailText;
	private TextView fullNameText;
	/**
	 * Holds the three password inputs; the whole area is hidden when the account may not change
	 * the password.
	 */
	private View passwordArea;
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;

	/**
	 * Made in onAttach, before the view exists, so every click handler and callback can use it.
	 */
	protected ApiClient2 apiClient;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		apiClient = new ApiClient2(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elite_turkish_personal_details_update, container, false);
		applyTypeface(view);

		userImage = (ImageView) view.findViewById(R.id.userImage);
		placeholderImage = view.findViewById(R.id.imgPlaceHolder);
		imageProgressBar = view.findViewById(R.id.imageProgressBar);
		activeTitleText = (TextView) view.findViewById(R.id.activeTitle);
		emailText = (TextView) view.findViewById(R.id.emailText);
		fullNameText = (TextView) view.findViewById(R.id.inputFullName);
		passwordArea = view.findViewById(R.id.passWordArea);
		oldPasswordInput = (EditText) view.findViewById(R.id.inputOldPassword);
		newPasswordInput = (EditText) view.findViewById(R.id.inputNewPassword);
		confirmPasswordInput = (EditText) view.findViewById(R.id.inputNewConfirmPassword);
		// Needed only to attach its listener, so it stays a local.
		Button passwordButton = (Button) view.findViewById(R.id.passButton);

		// The whole picture container starts the pick, so the placeholder can be tapped too.
		view.findViewById(R.id.profileImageContainer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickImage();
			}
		});
		passwordButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changePassword();
			}
		});
		// Hidden until an upload starts.
		imageProgressBar.setVisibility(View.GONE);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The screen is filled once the activity exists, because the session is reached through
		// getActivity().
		showUserInfo();
	}

	@Override
	public void onStart() {
		super.onStart();
		analyticsTracker.trackScreen(SCREEN_NAME);
	}

	@Override
	public String getTitle() {
		return getString(R.string.elite_turkish_update_profile_title);
	}

	/**
	 * Fills the screen from the session's user. The name is shown, not edited: the server has
	 * no call that changes it. The password area shows only when the account may change it.
	 */
	final void showUserInfo() {
		// A new SessionManager is made on each call, so the screen shows the user as last saved,
		// including an image URL saved by uploadImage.
		UserInfo userInfo = new SessionManager(getActivity()).getUserInfo();
		emailText.setText(userInfo.getEmail());
		fullNameText.setText(userInfo.getFullName());
		fullNameText.setEnabled(false);
		activeTitleText.setText(userInfo.getActiveTitle());
		passwordArea.setVisibility(userInfo.isCanChangePassword() ? View.VISIBLE : View.GONE);

		// With an image URL the picture is loaded and the placeholder hidden, as on the personal
		// area.
		if (userInfo.getImageUrl() != null) {
			// AQuery loads the URL's text into userImage.
			new AQuery(getActivity()).id(userImage).image(userInfo.getImageUrl().toString());
			userImage.setVisibility(View.VISIBLE);
			placeholderImage.setVisibility(View.INVISIBLE);
		} else {
			placeholderImage.setVisibility(View.VISIBLE);
			userImage.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The new password must be 2 to 20 characters, as at registration, and typed the same twice.
	 */
	final void changePassword() {
		// All three inputs are trimmed, so " ab " counts as 2 characters and is sent as "ab".
		String oldPassword = oldPasswordInput.getText().toString().trim();
		String newPassword = newPasswordInput.getText().toString().trim();
		String confirmPassword = confirmPasswordInput.getText().toString().trim();

		// The length is checked after trimming: "a" (1 character) and any 21-character text are
		// refused, and "ab" passes.
		if (newPassword.length() < 2 || newPassword.length() > 20) {
			Toast.makeText(getActivity(), getString(R.string.elite_turkish_password_error), Toast.LENGTH_SHORT).show();
			return;
		}
		// The match check comes second, so a too-short password shows the length message even if
		// the two entries differ.
		if (!newPassword.equals(confirmPassword)) {
			Toast.makeText(getActivity(), getString(R.string.elite_turkish_update_pass_not_match), Toast.LENGTH_SHORT).show();
			return;
		}

		analyticsTracker.trackEvent(SCREEN_NAME, "EVENT_CHANGE_PASSWORD");
		// A refused change (wrong current password) comes back with an errorCode and message,
		// which the base handler shows.
		apiClient.changePassword(oldPassword, newPassword, confirmPassword, new ApiResponseHandler(getActivity(), true) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				try {
					JSONObject json = new JSONObject(new String(responseBody));
					// Only errorCode 0 clears the inputs and shows the success toast; otherwise
					// the typed values stay for another try.
					if (json.getInt("errorCode") == 0) {
						oldPasswordInput.setText("");
						newPasswordInput.setText("");
						confirmPasswordInput.setText("");
						Toast.makeText(getActivity(), getString(R.string.elite_turkish_settings_success_msg), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
				} catch (Exception e) {
				}
			}
		});
	}

	final void pickImage() {
		// ACTION_GET_CONTENT with an image type lets any app that offers images return one.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_IMAGE_REQUEST);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results of other requests and cancelled picks are ignored.
		if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
			try {
				// The picture is decoded at its stored size; if the URI can't be read, the
				// IOException shows the image error toast.
				Bitmap image = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
				// The content URI's text is passed as the file path along with the bitmap.
				uploadImage(image, data.getData().toString());
			} catch (IOException e) {
				Toast.makeText(getActivity(), getString(R.string.elite_turkish_myprofile_image_error), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Uploads the picture and shows it once the server took it. The answer's body is the user with
	 * the new image URL, which replaces the cached one for the other screens.
	 */
	final void uploadImage(final Bitmap image, String filePath) {
		analyticsTracker.trackEvent(SCREEN_NAME, "EVENT_CHANGE_PROFILE_IMAGE");
		imageProgressBar.setVisibility(View.VISIBLE);
		apiClient.setProfileImage(image, filePath, new ApiResponseHandler(getActivity(), false) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				try {
					JSONObject json = new JSONObject(new String(responseBody));
					if (json.getInt("errorCode") == 0) {
						// The local bitmap is shown, and only after the server has accepted it,
						// rather than loaded again from the new URL.
						userImage.setImageBitmap(image);
						userImage.setVisibility(View.VISIBLE);
						placeholderImage.setVisibility(View.INVISIBLE);
						// The body is parsed as a UserInfo and saved, so screens that read the
						// session later get the new image URL.
						UserInfo userInfo = new Gson().fromJson(json.getJSONObject("body").toString(), UserInfo.class);
						new SessionManager(getActivity()).saveUserInfo(userInfo);
					}
				} catch (JSONException e) {
				} catch (Exception e) {
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish hides the spinner after success and failure alike.
				imageProgressBar.setVisibility(View.GONE);
			}
		});
	}
}
