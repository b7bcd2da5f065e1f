package co.il.torritix.turkishsport.timers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Counts down on the main thread, calling onTick every interval and onFinish at the end. Unlike
 * android.os.CountDownTimer its length can be changed, and it can be started again, also from
 * onFinish, to run once more for the new length.
 */
public abstract class CountDownTimerBase {

	private static final int MSG_TICK = 1;

	private long millisInFuture;
	private final long countDownInterval;
	private long stopTimeInFuture;
	private boolean cancelled = false;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			synchronized (CountDownTimerBase.this) {
				if (cancelled) {
					return;
				}
				long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
				if (millisLeft <= 0) {
					onFinish();
				} else if (millisLeft < countDownInterval) {
					// Less than one interval is left: no more ticks, only the finish.
					sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft);
				} else {
					long tickStart = SystemClock.elapsedRealtime();
					onTick(millisLeft);
					// The time onTick took is taken off the wait, so ticks keep their pace.
					long delay = tickStart + countDownInterval - SystemClock.elapsedRealtime();
					while (delay < 0) {
						delay += countDownInterval;
					}
					sendMessageDelayed(obtainMessage(MSG_TICK), delay);
				}
			}
		}
	};

	/**
	 * @param millisInFuture
	 *            the length of a run, in ms
	 * @param countDownInterval
	 *            the time between ticks, in ms
	 */
	public CountDownTimerBase(long millisInFuture, long countDownInterval) {
		this.millisInFuture = millisInFuture;
		this.countDownInterval = countDownInterval;
	}

	/**
	 * Sets the length of the next run. A run already going keeps its end time.
	 */
	public synchronized void setMillisInFuture(long millisInFuture) {
		this.millisInFuture = millisInFuture;
	}

	/**
	 * Starts a run of the current length, the first tick at once. Starting a running timer
	 * begins the run again.
	 */
	public synchronized CountDownTimerBase start() {
		cancelled = false;
		handler.removeMessages(MSG_TICK);
		if (millisInFuture <= 0) {
			onFinish();
			return this;
		}
		stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
		handler.sendMessage(handler.obtainMessage(MSG_TICK));
		return this;
	}

	/**
	 * Stops the run; neither onTick nor onFinish is called for it any more.
	 */
	public synchronized void cancel() {
		cancelled = true;
		handler.removeMessages(MSG_TICK);
	}

	/**
	 * Called every interval while the run lasts.
	 *
	 * @param millisUntilFinished
	 *            the time left in the run, in ms
	 */
	public abstract void onTick(long millisUntilFinished);

	/**
	 * Called when the run has ended.
	 */
	public abstract void onFinish();
}
