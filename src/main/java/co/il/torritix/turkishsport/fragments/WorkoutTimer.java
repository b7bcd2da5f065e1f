/*
 * Drives the active exercise's clock. Each tick, unless the fragment's player is missing or
 * playing, advances the fragment's second counters and updates its progress bars and time texts.
 * When the countdown ends, onFinish either moves to the next exercise or restarts for the seconds
 * not yet counted.
 */
package co.il.torritix.turkishsport.fragments;

import co.il.torritix.turkishsport.timers.CountDownTimerBase;
import co.il.torritix.turkishsport.utils.TimeUtils;

class WorkoutTimer extends CountDownTimerBase {

	final ExerciseActiveFragment fragment;
	
	public WorkoutTimer(ExerciseActiveFragment fragment, long startTime, long interval) {
		super(startTime, interval);
		this.fragment = fragment;
	}
	
	@Override
	public void onFinish() {
		// Ticks skipped while the player was playing leave seconds uncounted; for example, a 30 s
		// exercise with 25 counted restarts for 5000 ms.
		int currentValue = fragment.currentExercise.getTimeInSeconds() - fragment.lastStopTime;
		if (currentValue == 0) {
			// no time left, go on to the next exercise (past the last one the workout finishes)
			fragment.advanceExercise(false);
		} else {
			// restart with the remaining time
			setMillisInFuture(currentValue * 1000);
			start();
		}
	}
	
	@Override
	public void onTick(long timeInMiliseconds) {
		if (fragment.exercisePlayer == null || fragment.exercisePlayer.isPlaying())
			return;
		
		fragment.totalTrainingTime++;
		fragment.lastStopTime++;
		fragment.lastGlobalStopTime++;
		
		// The vertical bar shows time remaining, falling from its max as lastStopTime rises.
		int progressValue = fragment.verticalProgress.getMax() - fragment.lastStopTime;
		fragment.verticalProgress.setProgress(progressValue);
		fragment.trainingProgress.setProgress(fragment.lastGlobalStopTime);
		
		int leftTime = fragment.currentExercise.getTimeInSeconds() - fragment.lastStopTime;
		// Past the exercise length nothing more is displayed and power time stops accruing.
		if (leftTime < 0)
			return;
		
		fragment.currentTimeText.setText(TimeUtils.formatShort(leftTime * 1000));
		fragment.timePassedText.setText(TimeUtils.formatLong(fragment.lastGlobalStopTime * 1000));			

		// For a 30 s two-sided exercise this fires when 15 s are left.
		if (fragment.currentExercise.isTwoSides() && leftTime == (int)fragment.currentExercise.getTimeInSeconds()/2 && !fragment.exercisePlayer.isPlaying()) {
			// halfway through a two-sided exercise while the player is idle
			fragment.playStartSound();
		}
		
		if (fragment.currentPart.isPower()) {
			fragment.totalPowerTime++;
		}
	}	
}
