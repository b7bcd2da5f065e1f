package co.il.torritix.turkishsport.activities;

import android.content.DialogInterface;

/**
 * Negative button: ends the splash on a forced upgrade, otherwise continues as if no upgrade were
 * needed.
 */
class SplashScreen$4 implements DialogInterface.OnClickListener
{
    final SplashScreen screen;
    final Boolean finishOnClose;

    SplashScreen$4(final SplashScreen screen, final Boolean finishOnClose)
    {
        this.screen = screen;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        // Unboxing is only reached after checkConfig checked that forceUpdate is not null.
        if (finishOnClose)
        {
            this.screen.finish();
        }
        else
        {
            this.screen.runOnComplete();
        }
    }
}
