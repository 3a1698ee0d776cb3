/*
 * Shows one person's photo and name with an animated caption. A long press on the kiss image swaps
 * in another image, shows a cancelable "Calculating" dialog with a looping three-frame animation,
 * and after a short wait opens KissResult.
 */
package com.dorralin.lovecalculatormachine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class KissTest extends Activity {
	
ImageView imgKiss,imgMale3;
ProgressDialog progress;
AnimationDrawable Anim;
TextView txtMale3,txtMove;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.kiss);

    imgKiss = (ImageView)this.findViewById(R.id.imgKiss);
    imgMale3 = (ImageView)this.findViewById(R.id.imgMale3);
    txtMale3 = (TextView)this.findViewById(R.id.txtMale3);
    txtMove = (TextView)this.findViewById(R.id.txtMove);
    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
    txtMove.startAnimation(a);
    // The photo check picks the icon or Glob.result; the name is set after the branch so both
    // cases get it.
    if(Glob.photo==null){
        imgMale3.setImageResource(R.drawable.icon);
    }
    else{
        imgMale3.setImageBitmap(Glob.result);
    }
    txtMale3.setText(Glob.get1);
    
    // Three 150 ms frames looped with setOneShot(false) repeat every 450 ms; built once here and
    // reused by every dialog that later long presses create.
    Anim = new AnimationDrawable();
	Anim.addFrame(getResources().getDrawable(R.drawable.loading1), 150);
	Anim.addFrame(getResources().getDrawable(R.drawable.loading2), 150);
	Anim.addFrame(getResources().getDrawable(R.drawable.loading3), 150);
	Anim.setOneShot(false);
	imgKiss.setOnLongClickListener(new View.OnLongClickListener() 
	{	public boolean onLongClick(View v) 
		{	imgKiss.setImageResource(R.drawable.beso_on);
			// A new dialog is built on each long press and replaces the one held in progress.
			progress = new ProgressDialog(v.getContext());
			progress.setCancelable(true);
			progress.setProgressStyle(3);
			progress.setMessage("Calculating.....");
			progress.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			progress.setIndeterminateDrawable(Anim);
			// The worker waits about 2000 ms, then dismisses the dialog and opens KissResult,
			// unless the dialog was cancelled meanwhile.
			// show() below runs right after start().
			final ProgressDialog dialog = progress;
			new Thread(){
				public void run(){
					try{
						sleep(2000);
					}
					catch(Exception e ){
						
					}
					if (!dialog.isShowing()) return;
					dialog.dismiss();
					
					// startActivity here is the enclosing activity's method, called from the
					// worker thread once the dialog is dismissed.
					Intent i = new Intent(getApplicationContext(), KissResult.class);
					startActivity(i);
				}
				
			}.start();
			progress.show();
	
			// Returning false leaves the long press unconsumed.
			return false;
		}
		
	});

}
/**
 * Back returns to ResultActivity with clear-top, finishing this activity when ResultActivity is
 * below it in the task, and plays the two custom animations.
 */
@SuppressLint("NewApi")
public void onBackPressed() 
{
	Intent i = new Intent(getApplicationContext(),ResultActivity.class);
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    Bundle options = ActivityOptions.makeCustomAnimation(getApplicationContext(),R.anim.animation3,R.anim.animation4).toBundle();
	startActivity(i, options);  
}



}
