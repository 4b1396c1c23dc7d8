/*
 * Counts a score shown as "score/max" in a TextView up from an old value to a new one over about
 * one second. The first frame runs at once on the caller's thread. Each frame then reposts itself
 * on the view every 10 ms until less than one frame remains, and writes the final value.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.widget.TextView;

public class ScoreAnimationUtils {

	private static final long DEFAULT_ANIM_DURATION_MILLIS = 1000L;
	private static final long FRAME_TIME_MILLIS = 10;

	public static void animIncrease(int scoreOld, int scoreNew, int scoreMax, TextView txtScore) {
		// When the score does not rise, the new value is shown at once without animating.
		if (scoreOld >= scoreNew) {
			txtScore.setText(String.valueOf(scoreNew) + "/" + scoreMax);
			return;
		}
		long initTime = System.currentTimeMillis();
		Runnable animTask = new Runnable() {
			@Override
			public void run() {
				try {
					long actualTime = System.currentTimeMillis();
					long restMillisToFinish = DEFAULT_ANIM_DURATION_MILLIS - (actualTime - initTime);
					if (restMillisToFinish < FRAME_TIME_MILLIS) {
						txtScore.setText(String.valueOf(scoreNew) + "/" + scoreMax);
						return;
					}

					double percentAnimFinished = Long.valueOf(actualTime - initTime).doubleValue() / Long.valueOf(DEFAULT_ANIM_DURATION_MILLIS).doubleValue();
					// Linear interpolation truncated to int: going from 40 to 80, after 250 ms the
					// fraction is 0.25, giving 40 * 0.25 + 40 = 50.
					int actualScoreAnim = (int) ((scoreNew - scoreOld) * percentAnimFinished + scoreOld);
					txtScore.setText(String.valueOf(actualScoreAnim) + "/" + scoreMax);
					txtScore.postDelayed(this, FRAME_TIME_MILLIS);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		animTask.run();
	}

}
