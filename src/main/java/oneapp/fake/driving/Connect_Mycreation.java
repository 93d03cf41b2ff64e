/*
 * Shows every saved JPEG from one fixed folder as a vertical gallery, decoding each file on the
 * main thread and adding one ImageView per image.
 */
package oneapp.fake.driving;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

public class Connect_Mycreation extends Activity {
	LinearLayout ll_images;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connect_mycreation);
		ll_images=(LinearLayout)findViewById(R.id.ll_images);
		// listFiles gives null when the folder is missing or is a plain file, so the null check
		// leaves the gallery empty.
		File[] files=new File("/sdcard/Fake_DrivingLicenece_ONEAPP/").listFiles();
		if(files!=null)
		for(File f:files)
		{
			// The match is case-sensitive, so a name ending in ".JPG" is skipped.
			if(f.getName().endsWith(".jpg"))
			{
				ImageView iv=new ImageView(this);
				iv.setImageBitmap(BitmapFactory.decodeFile(f.getPath()));
				ll_images.addView(iv);
			}
		}
	}
}
