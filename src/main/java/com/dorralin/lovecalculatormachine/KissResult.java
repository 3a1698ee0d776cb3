/*
 * Shows a randomly chosen kiss result image beside one person's photo and name, shows a banner ad
 * only when a network is up, and lets the user share the chosen image or go back to
 * ResultActivity. onCreate picks the drawable and stores its resource id in id1, which the share
 * listener later decodes, so the image shared is the one on screen. Both the back image and the
 * back key lead to ResultActivity.
 */
package com.dorralin.lovecalculatormachine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.util.Random;

public class KissResult extends Activity {
ImageView imgMale4,imgKissBack,imgKissShare,imgkissResult;
TextView txtMale4;
Random rnd = new Random();
/**
 * n is the count of k_ drawables to pick from; id1 keeps the resource id chosen in onCreate for
 * the share listener.
 */
int n=12,id1;
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.kiss_result);

    imgkissResult = (ImageView) this.findViewById(R.id.imgKissResult);
    imgMale4 = (ImageView) this.findViewById(R.id.imgMale4);
    imgKissBack = (ImageView) this.findViewById(R.id.imgKissBack);
    imgKissShare = (ImageView) this.findViewById(R.id.imgKissShare);
  
    txtMale4 = (TextView) this.findViewById(R.id.txtMale4);
    
    // pick one of the kiss result drawables k_1 .. k_12
    int rndInt = rnd.nextInt(n) + 1;
    String imgName="k_"+rndInt;
    // Resolved by name at runtime: a draw of 4 from nextInt(12) becomes rndInt 5 and the name
    // "k_5", so the drawables must keep the k_<number> naming for every value from 1 to n.
    id1 = getResources().getIdentifier(imgName, "drawable", getPackageName());
    imgkissResult.setImageResource(id1);

    // Glob.photo only decides which branch runs; the bitmap shown comes from Glob.result, and the
    // name text is the same in both branches.
    if(Glob.photo==null){
        imgMale4.setImageResource(R.drawable.icon);
        txtMale4.setText(Glob.get1);
    }
    else{
        imgMale4.setImageBitmap(Glob.result);
        txtMale4.setText(Glob.get1);
    }
    
    // The banner is built in code and added to the adView container only when isOnline reports a
    // network; otherwise the container is set to GONE so it takes no layout space.
    if(isOnline())
    {	
    	AdView adview = new AdView(this);
		adview.setAdSize(AdSize.SMART_BANNER);
		adview.setAdUnitId(Glob.BANNER_AD_PUB_ID);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
		layout.addView(adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
    }
    else
    {
    	findViewById(R.id.adView).setVisibility(View.GONE);
    }
    
    imgKissBack.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // Starts ResultActivity without the clear-top flag or custom animation that
            // onBackPressed uses.
            Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
            startActivity(intent);
        }
    });
    
    imgKissShare.setOnClickListener(new View.OnClickListener() 
    {	public void onClick(View v) 
		{	 
    		Bitmap b = BitmapFactory.decodeResource(getResources(), id1);
    		Intent share = new Intent(Intent.ACTION_SEND);
    		share.setType("image/jpeg");
		
    		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    		b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
    		// Each tap inserts another copy of the image into the media store. The returned
    		// content URI string is what gets attached as the stream; null means the insert failed.
    		String path = MediaStore.Images.Media.insertImage(getContentResolver(), b,"Title", null);
    		if (path == null) {
    			Toast.makeText(getApplicationContext(), "Could not save the image", Toast.LENGTH_SHORT).show();
    			return;
    		}
    		// The content URI string from insertImage is parsed back into a Uri for EXTRA_STREAM,
    		// and the chooser lets the user pick the receiving app.
    		Uri imageUri = Uri.parse(path);
    		share.putExtra(Intent.EXTRA_STREAM,imageUri);
    		share.putExtra(Intent.EXTRA_TEXT, Glob.app_name+ " Create By : "+ Glob.packge_name);
			startActivity(Intent.createChooser(share, "Select"));
		}
	});

}

/**
 * Returns true only when there is an active network that is connected or connecting; no active
 * network, which gives null, counts as offline.
 */
public boolean isOnline() {
	ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo netInfo = cm.getActiveNetworkInfo();
	if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	    return true;
	}
	return false;
}
/**
 * Suppresses lint's API-level warning for the options Bundle calls. CLEAR_TOP finishes any
 * activities above an existing ResultActivity in the task, such as this one and KissTest, so they
 * do not pile up; the two custom animations play on the switch.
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
