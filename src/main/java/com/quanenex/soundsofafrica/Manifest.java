/*
 * Constant naming this package's C2D_MESSAGE permission string.
 */
package com.quanenex.soundsofafrica;

public final class Manifest
{
	public static final class permission
	{
		public static final String C2D_MESSAGE = "com.quanenex.soundsofafrica.permission.C2D_MESSAGE";
	}
}
