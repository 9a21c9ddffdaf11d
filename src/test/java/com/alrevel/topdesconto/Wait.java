package com.alrevel.topdesconto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.DealsServer;

/** Test helper: starts the stub service and waits for background work by idling the main looper. */
public final class Wait {
	private Wait() {}

	public static void service() throws Exception {
		DealsServer.start();
	}

	public static void until(Callable<Boolean> done) throws Exception {
		long deadline = System.currentTimeMillis() + 20000;
		while (!done.call()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out");
			}
			// moves the clock on too, for messages delayed on background loopers
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
