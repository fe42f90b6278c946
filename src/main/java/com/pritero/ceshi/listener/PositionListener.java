/*
 * Callback interface that receives an int position from its caller.
 */
package com.pritero.ceshi.listener;

public interface PositionListener {
	public void onPositionChanged(int pos);
}
