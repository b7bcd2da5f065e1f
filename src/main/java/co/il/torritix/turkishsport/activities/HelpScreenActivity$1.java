package co.il.torritix.turkishsport.activities;

import android.view.View;

/**
 * Close-icon handler. It goes through onBackPressed so the back_enabled rule applies.
 */
class HelpScreenActivity$1 implements View.OnClickListener
{
  final HelpScreenActivity activity;

  HelpScreenActivity$1(final HelpScreenActivity activity)
  {
        this.activity = activity;
  }

  @Override
  public void onClick(final View view)
  {
        this.activity.onBackPressed();
  }
}
