/*
 * Main Cocos2d-x activity: it loads the native libraries, runs FMOD audio with the activity's
 * start and stop, and hands SDK work to an SDKDelegate. onCreate builds the delegate, starts its
 * initialization and registers it with Cocos2dxSDKHelper so native calls reach it. Each lifecycle
 * override calls the framework method and forwards the event to the delegate.
 */
package org.dravirel.clientapp;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxPlayVideo;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.fmod.FMODAudioDevice;

public class clientapp  extends Cocos2dxActivity { 
	/**
	 * Read by SDKDelegate.callMethodString; it stays empty until some code assigns it.
	 */
	public static String getuiCID 		= "";
    public static String mServicesAction = "org.jieyou.clientapp.NotifitionService";

	private FMODAudioDevice mFMODAudioDevice = new FMODAudioDevice();
	private SDKDelegate mSdkDelegate;
	/**
	 * Static handle to the most recently created activity, set in onCreate.
	 */
	public static clientapp clientappObj = null;

	static {
		// Runs once per process when the class loads, before any of the activity's native game
		// code. A library that fails to load throws UnsatisfiedLinkError here.
		System.loadLibrary("BDVoiceRecognitionClient_V1");
        System.loadLibrary("fmodex");
		System.loadLibrary("game");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{   
		super.onCreate(savedInstanceState);
		clientappObj = this;

		Cocos2dxPlayVideo.shareInstance();
		Cocos2dxPlayVideo.SetActivity(this);

		mSdkDelegate = new SDKDelegate();
		// Init only posts SDK setup to the UI thread, so the SDK instance exists only after
		// onCreate returns. Until then the delegate's lifecycle forwards do nothing.
		mSdkDelegate.Init(this);
		Cocos2dxSDKHelper.Init(mSdkDelegate);
	}

	 @Override  
    protected void onPause()
    { 
		super.onPause();
		mSdkDelegate.onPause();
    }

    @Override
    protected void onResume()
    {  
    	super.onResume();
		mSdkDelegate.onResume();
    }  

    @Override
    protected void onDestroy()
    {   
        super.onDestroy();
        mSdkDelegate.onDestroy();
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mSdkDelegate.onNewIntent(intent);
	}

	@Override
    protected void onStart()
    {   
        super.onStart();
		// FMOD output starts on every onStart and is stopped in onStop, following the activity's
		// visible lifetime.
		mFMODAudioDevice.start();
		mSdkDelegate.onStart();
    }

    @Override  
    protected void onRestart() {
		super.onRestart();
		mSdkDelegate.onRestart();
	}
    
  	@Override
  	public void onStop() {
  		// Audio stops before the framework's onStop, the reverse of the order used in onStart.
  		mFMODAudioDevice.stop();
  		super.onStop(); 
  		mSdkDelegate.onStop();
  	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mSdkDelegate.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data); 
		mSdkDelegate.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		mSdkDelegate.onRequestPermissionsResult(requestCode,permissions,grantResults);
	}
}
