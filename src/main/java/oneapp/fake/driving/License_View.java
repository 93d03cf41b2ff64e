/*
 * Shows a finished license card. onCreate fills seven text views from string extras of the
 * launching intent and fills the image view from the shared Utill.bitthree bitmap. When ads are
 * switched on, it also loads a banner and an interstitial that shows itself once loaded. Tapping
 * the save row renders the screenroot layout into a bitmap with loadBitmapFromView and writes it
 * as a JPEG through saveImage. Only if that succeeds does it open Connect_Mycreation, while the
 * new row opens MainActivity.
 */
package oneapp.fake.driving;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class License_View extends Activity {
	LinearLayout ll_save,ll_new;
	String name,dob,mno,add,country,issdate,expdate;
	ImageView iv1;
	TextView t4,t5,t6,t7,t8,t9,t10;
	/**
	 * The activity itself, used as the Toast context inside the click listeners.
	 */
	Context context=this;
	LinearLayout ly;
	Button btn2,ibtn3,ibtn2;
	RelativeLayout rl;
	/**
	 * bit is the picture taken from Utill; bitsave is the most recent screen capture made by the
	 * save row.
	 */
	Bitmap bit,bitsave,myBitmap;
	/**
	 * File name without extension, rebuilt from the clock on every save.
	 */
	String path;
	 ProgressDialog progressDialog;
	 private InterstitialAd interstitialAd;
	    private AdView adView;
	  @Override
	protected void onCreate(Bundle savedInstanceState) 
	  {
		  super.onCreate(savedInstanceState);
			setContentView(R.layout.new_licence_view);
			if(oneapp_const.isActive_adMob){
	        interstitialAd = new InterstitialAd(this, oneapp_const.FB_INTRESTITIAL_AD_PUB_ID);
	        interstitialAd.loadAd();
	        try{
	        interstitialAd.setAdListener(new InterstitialAdListener() {
	            @Override
	            public void onInterstitialDisplayed(Ad ad) {
	            }

	            @Override
	            public void onInterstitialDismissed(Ad ad) {
	                interstitialAd = null;
	            }

	            @Override
	            public void onError(Ad ad, AdError adError) {
	            }

	            @Override
	            public void onAdLoaded(Ad ad) {
	                // Shows the interstitial as soon as it finishes loading, with no user action
	                // needed.
	                interstitialAd.show();
	            }

	            @Override
	            public void onAdClicked(Ad ad) {
	            }
	        });
	        }catch (Exception e)
	        {
	        	
	        }
	        // The layout must contain a RelativeLayout with id adView to host the 320x50 banner.
	        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adView);
	        adView = new AdView(this, oneapp_const.FB_BANNER_PUB_ID, AdSize.BANNER_320_50);
	        adViewContainer.addView(adView);
	        adView.loadAd();
			}
			t4=(TextView)findViewById(R.id.textView4);
			t5=(TextView)findViewById(R.id.textView5);
			t6=(TextView)findViewById(R.id.textView6);
			t7=(TextView)findViewById(R.id.textView7);
			t8=(TextView)findViewById(R.id.textView8);
			t9=(TextView)findViewById(R.id.textView9);
			t10=(TextView)findViewById(R.id.textView10);
			iv1=(ImageView)findViewById(R.id.imageView1);
			ll_save=(LinearLayout)findViewById(R.id.ll_save);
			ll_new=(LinearLayout)findViewById(R.id.ll_new);
			rl=(RelativeLayout)findViewById(R.id.screenroot);
			ly=(LinearLayout)findViewById(R.id.ly);
			
			Intent it=getIntent();
			// getStringExtra returns null for a missing key, and calling toString on null throws a
			// NullPointerException, so the launching activity has to supply all seven extras.
			name=it.getStringExtra("name").toString();
			dob=it.getStringExtra("dob").toString();
			mno=it.getStringExtra("mno").toString();
			add=it.getStringExtra("add").toString();
			country=it.getStringExtra("country").toString();
			issdate=it.getStringExtra("issdate").toString();
			expdate=it.getStringExtra("expdate").toString();
			
			
			
			t4.setText(name);
			t5.setText(dob);
			// add goes to textView6 and mno to textView7, the reverse of the order in which they
			// were read.
			t6.setText(add);
			t7.setText(mno);
			t8.setText(country);
			t9.setText(issdate);
			t10.setText(expdate);
			// The bitmap comes from a static field set elsewhere; if it is still null, the image
			// view shows no picture.
			bit=Utill.bitthree;
			
			iv1.setImageBitmap(bit);
			ll_save.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					bitsave=loadBitmapFromView();
		    		// On failure the user stays on this screen with a toast, so the next screen
		    		// opens only after the file is written.
		    		if(!saveImage(bitsave)){
		    			Toast.makeText(context, "Not saved", Toast.LENGTH_SHORT).show();
		    			return;
		    		}
					Intent i1=new Intent(License_View.this,Connect_Mycreation.class);
					  startActivity(i1);
				}
			});
			ll_new.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(License_View.this,MainActivity.class);
					startActivity(intent);
				}
			});
			
	  }
	  
	  /**
	   * Captures the screenroot layout as an RGB_565 bitmap, so any transparency is lost. If the
	   * view's measured height is zero or less, it is measured and laid out at the origin first;
	   * otherwise its current size and position are reused.
	   */
	  public Bitmap loadBitmapFromView() {

			View v = rl;

			Bitmap b;

			// Not laid out yet: measure it first
			if (v.getMeasuredHeight() <= 0) {
				v.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				try {
					b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Config.RGB_565);
				}

				catch (OutOfMemoryError e) {
					// A quarter-size bitmap instead; the canvas scale below fits the view to it.
					b = Bitmap.createBitmap(v.getMeasuredWidth() / 4, v.getMeasuredHeight() / 4, Config.RGB_565);
				}

				Canvas c = new Canvas(b);
				// The scale is 1 for a full-size bitmap. After the fallback, a 1080x1920 view
				// gives a 270x480 bitmap and a scale of 0.25 on both axes.
				c.scale(b.getWidth() / (float) v.getMeasuredWidth(), b.getHeight() / (float) v.getMeasuredHeight());
				v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
				v.draw(c);
			} else {
				try {
					b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Config.RGB_565);
				} catch (OutOfMemoryError e) {
					b = Bitmap.createBitmap(v.getWidth() / 4, v.getHeight() / 4, Config.RGB_565);
				}

				Canvas c = new Canvas(b);
				c.scale(b.getWidth() / (float) v.getWidth(), b.getHeight() / (float) v.getHeight());

				v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

				v.draw(c);
			}
			return b;
		}
		/**
		 * The file name has one-second resolution, so two saves within the same second share a
		 * name and the later one overwrites the earlier.
		 */
		private boolean saveImage(Bitmap bmSave) {

			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			path=timeStamp+"_Image";
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();

			// The whole JPEG, at quality 100, is encoded into memory before the file is opened.
			bmSave.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			File dir = new File("/sdcard/Fake_DrivingLicenece_ONEAPP/");
			// The result of mkdirs is ignored; if the directory is missing, the file calls below
			// throw an IOException and the method returns false.
			dir.mkdirs();
			File f = new File(dir, path + ".jpg");

			// An IOException is printed and returns false, so the caller stays on this screen.
			try {
				f.createNewFile();
				// try-with-resources closes the stream even when the write throws.
				try (FileOutputStream fo = new FileOutputStream(f)) {
					fo.write(bytes.toByteArray());
				}
				return true;
			} catch (IOException e) {

				e.printStackTrace();

			}
			return false;
		}
	}
