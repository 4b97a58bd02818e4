/*
 * Pairs a component id with a c version and a t version, and isSame reports whether the two floats
 * are exactly equal.
 */
package com.gartevia.bean;

public class ComponentBean {

	private float tVersion;

	private float cVersion;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public float getcVersion() {
		return cVersion;
	}

	public void setcVersion(float cVersion) {
		this.cVersion = cVersion;
	}

	public boolean isSame() {
		boolean isSame = false;
		// Unset versions stay at 0, so 0 against 0 counts as the same.
		if (cVersion == tVersion) {
			isSame = true;
		}
		return isSame;
	}

	public void settVersion(float tVersion) {
		this.tVersion = tVersion;
	}

	public float gettVersion() {
		return tVersion;
	}

}
