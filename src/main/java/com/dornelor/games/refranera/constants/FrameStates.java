/*
 * Names four states: standby, thinking and two advice stages.
 */
package com.dornelor.games.refranera.constants;

public enum FrameStates {
	STANDBY, THINKING, ADVICE1, ADVICE2
}
