/*
 * Names power-on source choices: a selected source, the last source, or ERROR_SOURCE.
 */
package com.talrarex.sdk3.Source;

public enum EnumSourcePowerOnSource {
	SELECT_SOURCE,
	LAST_SOURCE,
	ERROR_SOURCE
}
