/*
 * Shows both people's photos and names, blinks a row of ten bulbs, loads an interstitial ad and
 * shows it once ready, and offers three tests that each open a "Calculating" dialog before moving
 * to Compatibility, KissTest or Babies. Photo and name data come from static fields on Glob: photo
 * and photo1 decide whether an icon or the result and result1 bitmaps appear. The loading
 * animation Anim is built once in onCreate and shared by every dialog the three listeners create,
 * and each listener writes its new dialog into the single progress field. Back leads to Splash.
 */
package com.dorralin.lovecalculatormachine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ResultActivity extends Activity {
protected static final String ScaleType = null;
ImageView imgMale,imgFemale,imgKiss,imgBabies,imgCompatibility,imgProgress;
ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10;
TextView txtFemale,txtMale;
float pivX, pivY;
float angle;
AnimationDrawable Anim,Anim1,Anim2,Anim3,Anim4,Anim5,Anim6,Anim7,Anim8,Anim9,Anim10;
Animation.AnimationListener listener;
/**
 * Holds the most recent dialog from any of the three listeners; each worker uses its own final
 * copy, not this field.
 */
ProgressDialog progress;
Bitmap rotate;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.result_activity);
    imgCompatibility = (ImageView)this.findViewById(R.id.imgCompatibility);
    imgKiss   = (ImageView)this.findViewById(R.id.imgKiss);
    imgBabies   = (ImageView)this.findViewById(R.id.imgBabies);
    imgMale  = (ImageView)this.findViewById(R.id.imgMale);
    imgFemale   = (ImageView)this.findViewById(R.id.imgFemale);
    txtMale   = (TextView)this.findViewById(R.id.txtMale);
    txtFemale   = (TextView)this.findViewById(R.id.txtFemale);
    
	// Declared final so the listener below can check and show it once loading finishes.
	final InterstitialAd interstitialAd = new InterstitialAd(this);
	interstitialAd.setAdUnitId(Glob.AD_UNIT_ID);
    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
	interstitialAd.loadAd(adRequest);
	// This immediate check shows the ad only if it is already loaded; otherwise the listener set
	// next shows it from onAdLoaded.
	if (interstitialAd.isLoaded()) {
		interstitialAd.show();
	}
	interstitialAd.setAdListener(new AdListener()
	{	public void onAdLoaded() {
			if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			}
		}

		// A failed load is ignored, so the screen simply runs without the interstitial.
		public void onAdFailedToLoad(int errorCode) 
		{
		}
	});
    
    
    // Four cases by which of photo and photo1 is null: a null side gets the icon, a non-null side
    // gets result or result1. For example photo null and photo1 set puts the icon on the male side
    // and result1 on the female side. Names are set the same way in every branch.
    if(Glob.photo==null && Glob.photo1!=null)
    {	imgMale.setImageResource(R.drawable.icon);
        imgFemale.setImageBitmap(Glob.result1);
        txtMale.setText(Glob.get1);
        txtFemale.setText(Glob.get2);
    }
    else if(Glob.photo1==null && Glob.photo!=null)
    {	imgFemale.setImageResource(R.drawable.icon);
        imgMale.setImageBitmap(Glob.result);
        txtMale.setText(Glob.get1);
        txtFemale.setText(Glob.get2);
    }
    else if(Glob.photo==null && Glob.photo1==null)
    {	imgMale.setImageResource(R.drawable.icon);
        imgFemale.setImageResource(R.drawable.icon);
        txtMale.setText(Glob.get1);
        txtFemale.setText(Glob.get2);
    }
    else
    {	imgMale.setImageBitmap(Glob.result);
        imgFemale.setImageBitmap(Glob.result1);
        txtMale.setText(Glob.get1);
        txtFemale.setText(Glob.get2);
    }
    
    // Anim drives the dialogs' loading animation; Anim1 to Anim10 each blink one bulb.
    Anim = new AnimationDrawable();
    Anim1 = new AnimationDrawable();
    Anim2 = new AnimationDrawable();
    Anim3 = new AnimationDrawable();
    Anim4 = new AnimationDrawable();
    Anim5 = new AnimationDrawable();
    Anim6 = new AnimationDrawable();
    Anim7 = new AnimationDrawable();
    Anim8 = new AnimationDrawable();
    Anim9 = new AnimationDrawable();
    Anim10 = new AnimationDrawable();
    
    txtMale.setText(Glob.get1);
    txtFemale.setText(Glob.get2);
    
    img1 = (ImageView)this.findViewById(R.id.imgBulb1);
    img2 = (ImageView)this.findViewById(R.id.imgBulb2);
    img3 = (ImageView)this.findViewById(R.id.imgBulb3);
    img4 = (ImageView)this.findViewById(R.id.imgBulb4);
    img5 = (ImageView)this.findViewById(R.id.imgBulb5);
    img6 = (ImageView)this.findViewById(R.id.imgBulb6);
    img7 = (ImageView)this.findViewById(R.id.imgBulb7);
    img8 = (ImageView)this.findViewById(R.id.ImgBulb8);
    img9 = (ImageView)this.findViewById(R.id.ImgBulb9);
    img10 = (ImageView)this.findViewById(R.id.ImgBulb10);
    
    // Odd-numbered bulbs start on led_on and even-numbered ones on led_off, each frame 150 ms and
    // looping. Neighbours therefore alternate: at 0 ms bulbs 1, 3, 5, 7 and 9 are lit, at 150 ms
    // bulbs 2, 4, 6, 8 and 10, and the pattern repeats every 300 ms.
    Anim1.addFrame(getResources().getDrawable(R.drawable.led_on), 150);
    Anim1.addFrame(getResources().getDrawable(R.drawable.led_off), 150);
    Anim1.setOneShot(false);
    // Each animation is set as its bulb's background and started right away, so the blinking
    // begins with the screen.
    img1.setBackgroundDrawable(Anim1);
    Anim1.start();
    
    Anim2.addFrame(getResources().getDrawable(R.drawable.led_off), 150);
    Anim2.addFrame(getResources().getDrawable(R.drawable.led_on), 150);
    Anim2.setOneShot(false);
    img2.setBackgroundDrawable(Anim2);
    Anim2.start();
    
    Anim3.addFrame(getResources().getDrawable(R.drawable.led_on), 150);
    Anim3.addFrame(getResources().getDrawable(R.drawable.led_off), 150);
    Anim3.setOneShot(false);
    img3.setBackgroundDrawable(Anim3);
    Anim3.start();
    
    Anim4.addFrame(getResources().getDrawable(R.drawable.led_off), 150);
    Anim4.addFrame(getResources().getDrawable(R.drawable.led_on), 150);
    Anim4.setOneShot(false);
    img4.setBackgroundDrawable(Anim4);
    Anim4.start();
    
    Anim5.addFrame(getResources().getDrawable(R.drawable.led_on), 150);
    Anim5.addFrame(getResources().getDrawable(R.drawable.led_off), 150);
    Anim5.setOneShot(false);
    img5.setBackgroundDrawable(Anim5);
    Anim5.start();
    
    Anim6.addFrame(getResources().getDrawable(R.drawable.led_off), 150);
    Anim6.addFrame(getResources().getDrawable(R.drawable.led_on), 150);
    Anim6.setOneShot(false);
    img6.setBackgroundDrawable(Anim6);
    Anim6.start();
    
    Anim7.addFrame(getResources().getDrawable(R.drawable.led_on), 150);
    Anim7.addFrame(getResources().getDrawable(R.drawable.led_off), 150);
    Anim7.setOneShot(false);
    img7.setBackgroundDrawable(Anim7);
    Anim7.start();
    
    Anim8.addFrame(getResources().getDrawable(R.drawable.led_off), 150);
    Anim8.addFrame(getResources().getDrawable(R.drawable.led_on), 150);
    Anim8.setOneShot(false);
    img8.setBackgroundDrawable(Anim8);
    Anim8.start();
    
    Anim9.addFrame(getResources().getDrawable(R.drawable.led_on), 150);
    Anim9.addFrame(getResources().getDrawable(R.drawable.led_off), 150);
    Anim9.setOneShot(false);
    img9.setBackgroundDrawable(Anim9);
    Anim9.start();
    
    Anim10.addFrame(getResources().getDrawable(R.drawable.led_off), 150);
    Anim10.addFrame(getResources().getDrawable(R.drawable.led_on), 150);
    Anim10.setOneShot(false);
    img10.setBackgroundDrawable(Anim10);
    Anim10.start();
    
    // Three 150 ms frames, looped, give a 450 ms cycle; this one drawable is passed to every
    // dialog as its indeterminate drawable.
    Anim.addFrame(getResources().getDrawable(R.drawable.loading1), 150);
    Anim.addFrame(getResources().getDrawable(R.drawable.loading2), 150);
    Anim.addFrame(getResources().getDrawable(R.drawable.loading3), 150);
    Anim.setOneShot(false);
    
 
    // Compatibility, Kiss and Babies follow one pattern: a new cancelable dialog stored in the
    // progress field, a worker that waits about 2000 ms, then dismisses its own dialog and starts
    // the target activity, unless that dialog was cancelled meanwhile. show() runs on the UI thread
    // just after the worker starts.
    imgCompatibility.setOnClickListener(new View.OnClickListener() 
	{	public void onClick(View v) 
		{	progress = new ProgressDialog(v.getContext());
			progress.setCancelable(true);
			progress.setProgressStyle(3);
			progress.setMessage("Calculating.....");
			progress.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			progress.setIndeterminateDrawable(Anim);
			// The final copy ties this worker to this click's dialog, so a second click that
			// overwrites progress does not make the first worker dismiss the second dialog.
			final ProgressDialog dialog = progress;
			new Thread(){
				public void run(){
					try{
						sleep(2000);
					}
					catch(Exception e ){
						
					}
					// isShowing is false if the user cancelled within the 2000 ms, so the worker
					// returns without opening Compatibility; an interrupted sleep is swallowed and
					// only shortens the wait.
					if (!dialog.isShowing()) return;
					dialog.dismiss();
					
					// startActivity resolves to this activity's method and is called from the
					// worker thread.
					Intent intent = new Intent(getApplicationContext(), Compatibility.class);
					startActivity(intent);
				}
				
			}.start();
			progress.show();
		}
	});

  
    imgKiss.setOnClickListener(new View.OnClickListener() 
	{	public void onClick(View v) 
		{	progress = new ProgressDialog(v.getContext());
			progress.setCancelable(true);
			progress.setProgressStyle(3);
			progress.setMessage("Calculating.....");
			progress.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			progress.setIndeterminateDrawable(Anim);
			final ProgressDialog dialog = progress;
			new Thread(){
				public void run(){
					try{
						sleep(2000);  
					}
					catch(Exception e ){
						
					}
					// Same cancel check as above; a dialog still showing leads to KissTest.
					if (!dialog.isShowing()) return;
					dialog.dismiss();
					Intent intent = new Intent(getApplicationContext(), KissTest.class);
					startActivity(intent);
				}
				
			}.start();
			progress.show();
		}
	});
    
    
   
    
    imgBabies.setOnClickListener(new View.OnClickListener() 
	{	public void onClick(View v) 
		{	progress = new ProgressDialog(v.getContext());
			progress.setCancelable(true);
			progress.setProgressStyle(3);
			progress.setMessage("Calculating.....");
			progress.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			progress.setIndeterminateDrawable(Anim);
			final ProgressDialog dialog = progress;
			new Thread(){
				public void run(){
					try{
						sleep(2000);  
					}
					catch(Exception e ){
						
					}
					// Same cancel check; a dialog still showing leads to Babies.
					if (!dialog.isShowing()) return;
					dialog.dismiss();
					Intent ie = new Intent(getApplicationContext(), Babies.class);
					startActivity(ie);
				}
				
			}.start();
			progress.show();
		}
	});
}
/**
 * Back leaves for Splash, not the previous screen. CLEAR_TOP finishes everything above an existing
 * Splash in the task, and the two custom animations play on the switch; lint's API-level warning
 * for the options Bundle calls is suppressed.
 */
@SuppressLint("NewApi")
public void onBackPressed() 
{
	Intent i = new Intent(getApplicationContext(),Splash.class);
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    Bundle options = ActivityOptions.makeCustomAnimation(getApplicationContext(),R.anim.animation3,R.anim.animation4).toBundle();
	startActivity(i, options);  
}}
