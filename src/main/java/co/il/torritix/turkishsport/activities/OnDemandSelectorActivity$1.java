package co.il.torritix.turkishsport.activities;

import android.content.Intent;

import co.il.torritix.turkishsport.adapters.OnRadioSelectedListener;

class OnDemandSelectorActivity$1 implements OnRadioSelectedListener
{
  final OnDemandSelectorActivity activity;

  OnDemandSelectorActivity$1(final OnDemandSelectorActivity activity)
  {
        this.activity = activity;
  }

  @Override
  public void onSelected(final int position)
  {
        // Picking a row ends the screen at once. -1 equals Activity.RESULT_OK, and "position" is
        // the index into the options list.
        final Intent intent = new Intent();
        intent.putExtra("position", position);
        this.activity.setResult(-1, intent);
        this.activity.finish();
  }
}
