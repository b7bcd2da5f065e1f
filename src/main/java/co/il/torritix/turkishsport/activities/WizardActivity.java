/*
 * Runs registration and a wizard that collects gender, birth date, weight, height and smoking. The
 * first screen is picked from login state, stored user details and a registration mode passed in
 * the launching intent. A logged-in user with stored details skips to the second wizard step,
 * pre-filled from those details. A SimpleFacebook instance is fed every activity result and
 * cleaned up in onDestroy, and the shown fragment is saved and restored under mContent.
 */
package co.il.torritix.turkishsport.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.il.torritix.turkishsport.R;
import co.il.torritix.turkishsport.entities.UserInfo;
import co.il.torritix.turkishsport.entities.ui.WizardParcel;
import co.il.torritix.turkishsport.fragments.MenuFragment;
import co.il.torritix.turkishsport.fragments.RegisterFragment;
import co.il.torritix.turkishsport.fragments.WizardFragment;
import co.il.torritix.turkishsport.fragments.WizardStepTwoFragment;
import co.il.torritix.turkishsport.utils.DateUtils;
import co.il.torritix.turkishsport.session.SessionManager;

import com.sromku.simple.fb.SimpleFacebook;

import java.text.SimpleDateFormat;

public class WizardActivity extends BaseFragmentSwitchActivity {

    protected static final String TAG = "WizardActivity";
    /**
     * Registration modes passed as the regForMode extra. Unless the user is logged in with stored
     * details, any other value keeps the default screen, including the -1 used when the extra is
     * absent.
     */
    public static int REGISTRAION_FOR_ON_DEMAND_TRAINING = 1;
    public static int REGISTRAION_FOR_GROUP_TRAINING = 2;
    public static int REGISTRAION_FOR_PERSONAL_TRAINING = 3;
    protected SimpleFacebook mSimpleFacebook;

    /**
     * Puts the mode under regForMode, the key onCreate reads. clz lets callers launch this or
     * another activity class.
     */
    public static <T> Intent newInstance(Activity a, Class<T> clz, int flag) {
        Intent i = new Intent(a, clz);
        i.putExtra("regForMode", flag);
        return i;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mSimpleFacebook = SimpleFacebook.getInstance(this);

        // Default screen for modes outside the three constants.
        Fragment newContentFragment = RegisterFragment.newInstance(false);

        int registrationMode = getIntent().getExtras().getInt("regForMode", -1);
        SessionManager session = new SessionManager(this);
        if (session.isLoggedIn()) {

            UserInfo info = session.getUserInfo();
            // Details take precedence over the mode: any logged-in user with stored details starts
            // at step two.
            if (info.getUserMoreDetails() != null) {
                WizardParcel wp = new WizardParcel();
                // Gender is stored as 1 for male and 0 otherwise, and the birth date is
                // reformatted to dd/MM/yyyy.
                wp.setGender(info.getUserMoreDetails().isIsMale() ? 1 : 0);
                wp.setDate(new SimpleDateFormat("dd/MM/yyyy").format(DateUtils.toDate(info
                        .getUserMoreDetails().getBirthDate())));
                wp.setWeight((int) info.getUserMoreDetails().getWeight());
                // Weight is truncated to an int. Height is scaled by 100 and truncated, so 1.75
                // becomes 175.
                wp.setHeight((int) (info.getUserMoreDetails().getHeight() * 100.0));
                wp.setSmoker(info.getUserMoreDetails().isIsSmoker());

                Bundle wizardBundle = new Bundle();
                wizardBundle.putParcelable("wizard", wp);
                newContentFragment = new WizardStepTwoFragment();
                newContentFragment.setArguments(wizardBundle);
            }
            else if ((registrationMode == REGISTRAION_FOR_ON_DEMAND_TRAINING)
                    || (registrationMode == REGISTRAION_FOR_GROUP_TRAINING)) {
                if (info.getUserMoreDetails() != null) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                    return;
                }
                else {
                    newContentFragment = WizardFragment.newInstance(true);
                }
            }
            else {
                if (registrationMode == REGISTRAION_FOR_PERSONAL_TRAINING) {
                    newContentFragment = WizardFragment.newInstance(false);
                }
            }
        }
        else {
            // Logged out: on-demand and group modes build RegisterFragment with true, and personal
            // mode with false.
            if (registrationMode == REGISTRAION_FOR_ON_DEMAND_TRAINING) {
                newContentFragment = RegisterFragment.newInstance(true);
            }
            else if (registrationMode == REGISTRAION_FOR_GROUP_TRAINING) {
                newContentFragment = RegisterFragment.newInstance(true);
            }
            else if (registrationMode == REGISTRAION_FOR_PERSONAL_TRAINING) {
                newContentFragment = RegisterFragment.newInstance(false);
            }
        }

        // On recreation, the fragment saved under mContent replaces the one chosen above.
        if (savedInstanceState != null)
            newContentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");

        setContentView(R.layout.elite_turkish_content_frame);
        // A restored fragment is normally already attached, so the replace is skipped for it
        // rather than adding it twice.
        if (!newContentFragment.isAdded())
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, newContentFragment)
                    .commit();

        setBehindContentView(R.layout.elite_turkish_menu_frame);
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new MenuFragment())
                .commit();

        // The up button is forced on whatever start screen was chosen.
        forceBackButton = true;
        setDisplayHomeAsUpEnabled(forceBackButton);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the shared instance on every resume, this time without passing the activity.
        mSimpleFacebook = SimpleFacebook.getInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to SimpleFacebook after the base class handles it.
        mSimpleFacebook.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackStackChanged() {
        super.onBackStackChanged();
        // Re-enables up after the base handling, so it stays shown at any back-stack depth.
        setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "mContent", getActiveFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSimpleFacebook != null) {
            mSimpleFacebook.clean();
        }
    }
}
