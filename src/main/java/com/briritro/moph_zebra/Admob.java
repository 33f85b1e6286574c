/*
 * An ad listener that overrides no callbacks, so ad events get AdListener's default handling; it
 * only keeps the given context.
 */
package com.briritro.moph_zebra;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class Admob extends AdListener{

	 private Context mContext = null;

	 public Admob(Context con) { 
       super();
       mContext  = con;
	 }
	 
}
