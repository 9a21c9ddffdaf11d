package com.alrevel.topdesconto.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Redraws the wheel on message 0 and, while it spins, moves it on by the spin speed and asks for
 * the next step after the delay.
 */
public class SpinHandler extends Handler {
	private final ProgressWheel wheel;

	public SpinHandler(ProgressWheel wheel) {
		this.wheel = wheel;
	}

	@Override
	public void handleMessage(Message msg) {
		wheel.invalidate();
		if (wheel.spinning) {
			wheel.progress += ProgressWheel.readSpinSpeed(wheel);
			if (wheel.progress > 360) {
				wheel.progress = 0;
			}
			ProgressWheel.readSpinHandler(wheel).sendEmptyMessageDelayed(0, ProgressWheel.readDelayMillis(wheel));
		}
	}
}
