// Stands in for SweetBlue's BleTransaction (com.cyritro.sweetblue, not served by any registry).
package com.cyritro.sweetblue;

/**
 * A step of the connection: once services are discovered the device runs its Auth transaction, then
 * its Init transaction, and reports the connection only after both succeed.
 */
public abstract class BleTransaction implements P_ITransaction {
	private BleDevice mDevice;
	private boolean mRunning;

	BleTransaction() {
	}

	protected abstract void start();

	public BleDevice getDevice() {
		return mDevice;
	}

	protected void succeed() {
		end(true);
	}

	protected void fail() {
		end(false);
	}

	final void begin(BleDevice device) {
		mDevice = device;
		mRunning = true;
		start();
	}

	/** Only the first succeed() or fail() of a run counts. */
	private void end(boolean success) {
		if (!mRunning) {
			return;
		}
		mRunning = false;
		final BleDevice device = mDevice;
		P_Utils.runOnMain(() -> device.onTransactionEnded(this, success));
	}

	public abstract static class Auth extends BleTransaction {
		@Override
		public Type getTransactionType() {
			return Type.AUTH;
		}
	}

	public abstract static class Init extends BleTransaction {
		@Override
		public Type getTransactionType() {
			return Type.INIT;
		}
	}
}
