package co.il.torritix.turkishsport.activities;

import android.content.DialogInterface;

/**
 * Positive button: opens the store listing and finishes the splash.
 */
class SplashScreen$3 implements DialogInterface.OnClickListener
{
  final SplashScreen screen;

  SplashScreen$3(final SplashScreen screen)
  {
            this.screen = screen;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which)
  {
            this.screen.openPlayStoreAndFinish();
  }
}
