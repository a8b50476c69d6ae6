package jp.co.cylaro.interactive.domain.model;

/**
 * Settings of a V log for one identity, read by VrInteractiveTracking.loadConfig. "a" is the
 * account the V log is sent for.
 */
public class VConfigParams {
	private String a;

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}
}
