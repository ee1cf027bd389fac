/*
 * Runs the fortune-telling sequence that follows a tap. schedule shows the thinking frame and may
 * play a sound. A timer later swaps in one of two advice frames, and later still opens one
 * RefranDialog that is reused on every run. Timer tasks run on the timer's background thread, so
 * each one posts its view work through a Handler.
 */
package com.dornelor.games.refranera.gui;

import android.media.MediaPlayer;
import android.os.Handler;

import com.dornelor.games.refranera.Hall;
import com.dornelor.games.refranera.R;
import com.dornelor.games.refranera.constants.Consts;
import com.dornelor.games.refranera.constants.FrameStates;
import com.dornelor.games.refranera.logic.Refranera;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Animation extends Timer {

	private Refranera main = null;
	private RefranDialog refranDialog = null;
	private MediaPlayer mediaPlayer = null;
	
	public Animation(Refranera main) {
		super();
		this.main = main;
		this.refranDialog = new RefranDialog(main);
		this.mediaPlayer = MediaPlayer.create(main, R.raw.thinking1);
	}
	
	public void schedule() {
		main.setImageState(FrameStates.THINKING);
		if (Hall.soundEnabled) {
			mediaPlayer.start();
		}
		// Handler() binds to the calling thread's looper. That is the UI thread when the click
		// listener calls schedule, so the posted runnables may touch views.
		final Handler handler = new Handler();
		
		schedule (new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						main.setImageState(getAdvice());
					}
				});
			};
		} , Consts.TIME_THINKING);
		
		// Both delays count from this call, not from each other. The dialog opens after the advice
		// frame only while TIME_ADVICE exceeds TIME_THINKING.
		schedule (new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					public void run() {
					refranDialog.mostrar();
					}
				});
			};
		} , Consts.TIME_ADVICE);
		
	}

	/** Drops the tasks still queued and releases the thinking sound. */
	@Override
	public void cancel() {
		super.cancel();
		mediaPlayer.release();
	}

	private FrameStates getAdvice() {
		Random rnd = new Random();
		// nextDouble()*10 lies in [0,10). Truncating gives 0..9, and %2 keeps the parity: 7.3
		// gives 7, then 1, then ADVICE2.
		Double aleat = rnd.nextDouble() * 10;
		int eleccion = aleat.intValue() % 2;
		return eleccion == 0 ? FrameStates.ADVICE1 : FrameStates.ADVICE2;
	}
}
