/*
 * Names source signal states: supported, no signal, unsupported and unstable.
 */
package com.talrarex.sdk3.Source;

public enum EnumSourceStatus {

	SUPPORT,
	NOSIGNAL,
	UNSUPPORT,
	UNSTABLE,
}
