package co.il.torritix.turkishsport.activities;

/**
 * Runs after the splash delay and starts the settings request.
 */
class SplashScreen$1 implements Runnable
{
  final SplashScreen screen;

  SplashScreen$1(final SplashScreen screen)
  {
            this.screen = screen;
  }

  @Override
  public void run()
  {
            this.screen.getConfig();
  }
}
