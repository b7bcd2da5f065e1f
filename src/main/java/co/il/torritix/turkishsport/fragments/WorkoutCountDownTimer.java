/*
 * Drives exercise timing by updating the counters, progress bars and time labels held in its
 * owning fragment on each tick. When the countdown ends, it either advances to the next exercise
 * or restarts for the seconds still left.
 */
package co.il.torritix.turkishsport.fragments;

import co.il.torritix.turkishsport.timers.CountDownTimerBase;
import co.il.torritix.turkishsport.utils.TimeUtils;

/**
 * Counts exercise seconds only on ticks where the exercise player exists and is not playing.
 */
class WorkoutCountDownTimer extends CountDownTimerBase {

	final OnDemandExerciseFragment owner;

	public WorkoutCountDownTimer(OnDemandExerciseFragment owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		int exerciseTime = owner.currentExercise.getTimeInSeconds();
		// lastStopTime holds the seconds already counted in this exercise. For example, a
		// 30-second exercise with 20 counted leaves 10, so the timer reruns for 10000 ms; 0 moves
		// on.
		int remainingTime = exerciseTime - owner.lastStopTime;
		if (remainingTime == 0) {
			owner.goToNext(true);
		} else {
			// Restart the timer for the time still left in the exercise
			setMillisInFuture(remainingTime * 1000);
			start();
		}
	}

	@Override
	public void onTick(long millisecondsLeft) {
		if (owner.exercisePlayer != null && owner.exercisePlayer.isPlaying() == false) {
			// Three counters advance together: whole-session seconds, seconds in this exercise,
			// and seconds across the workout.
			owner.totalTrainingSeconds++;
			owner.lastStopTime++;
			owner.lastGlobalStopTime++;
			// The vertical bar counts down, showing its max minus the seconds counted in this
			// exercise.
			owner.verticalProgress.setProgress(owner.verticalProgress.getMax() - owner.lastStopTime);
			owner.trainingProgress.setProgress(owner.lastGlobalStopTime);

			int remainingTime = owner.currentExercise.getTimeInSeconds() - owner.lastStopTime;
			// Once counted seconds pass the exercise length, the labels and the power count stop
			// updating.
			if (remainingTime >= 0) {

				owner.currentTimeText.setText(TimeUtils.formatShort(remainingTime * 1000));
				owner.timePassedText.setText(TimeUtils.formatLong(owner.lastGlobalStopTime * 1000));

				switchStepsIfNeeded(remainingTime);
				if (owner.currentExercise.isIsPower()) {
					// Power seconds grow only on ticks counted for power exercises.
					owner.totalPowerSeconds++;
				}
			}

		}
	}

	private void switchStepsIfNeeded(int remainingTime) {
		// For two-sided exercises the intro sound cues the switch at the halfway point. A
		// 30-second exercise triggers at 15 remaining; integer division makes 31 trigger at 15
		// too.
		if (owner.currentExercise.isTwoSides() && remainingTime == owner.currentExercise.getTimeInSeconds() / 2) {
			if (owner.exercisePlayer.isPlaying() == false) {
				owner.playIntroSound();
			}
		}
	}

}
